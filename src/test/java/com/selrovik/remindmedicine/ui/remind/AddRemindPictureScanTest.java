/*
 * Tests a medicine's picture and a scanned barcode on the add screen against a RemindBackend
 * started for each test. grantAndStart can grant camera and storage permission, then builds the
 * add activity and keeps its AddRemimdViewModel. Picture tests open PictureSelectDialog, choose
 * the album and feed a LocalMedia straight into PictureSelectionConfig.listener; scan tests answer
 * the ScanActivity request with an HmsScan result. Uploads and lookups run asynchronously, so
 * results are awaited with waitFor before they are checked against the view model, the backend's
 * files or a toast.
 */
package com.selrovik.remindmedicine.ui.remind;

import static com.selrovik.remindmedicine.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selrovik.cymvvm.views.dialogs.PermissionReqDialog;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.views.GlideEngine;
import com.selrovik.remindmedicine.ui.views.PictureSelectDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import backend.RemindBackend;

/** A medicine's picture from the album, uploaded to the stand-in; a scanned barcode's name. */
@RunWith(RobolectricTestRunner.class)
public class AddRemindPictureScanTest {
    private RemindBackend backend;
    private AddRemindActivity activity;
    private AddRemimdViewModel vm;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.login(backend, "13800000009");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void grantAndStart(boolean grant) {
        // Without the grant, the permission request leads to the dialog tested in
        // deniedPermissionShowsTheToastAndNoScan.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRemindActivity.class)
                .putExtra(AddRemindActivity.PARAM_IS_ADD, true);
        activity = Robolectric.buildActivity(AddRemindActivity.class, intent).setup().get();
        vm = new ViewModelProvider(activity).get(AddRemimdViewModel.class);
        // Drains the work queued during setup so later clicks find a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts one medicine into the list through the inline form and returns the list's first row. */
    private android.view.View addRow() {
        ((EditText) activity.findViewById(R.id.include_add_medicine).findViewById(R.id.et_medicine_name)).setText("阿莫西林");
        ((EditText) activity.findViewById(R.id.include_add_medicine).findViewById(R.id.et_medicine_num)).setText("2");
        activity.findViewById(R.id.tv_add_medicine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(R.id.medicine_recycler);
        // A RecyclerView creates its rows only during layout, so it is measured and laid out at a
        // fixed size before getChildAt(0) can return the new row.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return recycler.getChildAt(0);
    }

    private File pictureFile() throws Exception {
        // A temp file with short, fixed byte content, enough for the upload to be compared byte
        // for byte.
        File file = File.createTempFile("medicine", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4});
        return file;
    }

    private void pickAlbum() {
        // The picture click opens PictureSelectDialog, and tv_album chooses the album.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PictureSelectDialog);
        dialog.findViewById(R.id.tv_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumPictureIsUploadedAndItsKeyStoredOnTheRow() throws Exception {
        grantAndStart(true);
        // Clicks the picture of the listed row, not of the inline form, so the result must land in
        // vm.datas.
        addRow().findViewById(R.id.iv_medicine).performClick();
        pickAlbum();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is configured with the app's GlideEngine.
        assertTrue(PictureSelectionConfig.imageEngine instanceof GlideEngine);

        File file = pictureFile();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        // Calls the picker's result listener directly, as if the user had chosen this one file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The local path is set at once; the upload key arrives later.
        assertEquals(file.getPath(), vm.datas.get(0).getFilePath());
        waitFor(() -> vm.datas.get(0).getImgUrl() != null);

        String key = vm.datas.get(0).getImgUrl();
        // The key starts with the file name with its dots turned into underscores, so
        // "medicine123.png" gives a key starting with "medicine123_png".
        assertTrue(key.startsWith(file.getName().replace(".", "_")));
        // Downloads the file from the backend's files/ path under that key; its bytes must equal
        // the local file's.
        try (InputStream in = new URL(backend.baseUrl() + "files/" + key).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
        // The inline form's bean is untouched, because the picture belongs to the row only.
        assertNull(vm.mAddDrugBean.getImgUrl());
    }

    @Test
    public void formPictureWithoutUploadTokenShowsTheMessage() throws Exception {
        grantAndStart(true);
        // With a token the backend does not accept, the upload request fails.
        RootApplication.setToken("expired");
        // This time the inline form's picture is clicked.
        activity.findViewById(R.id.include_add_medicine).findViewById(R.id.iv_medicine).performClick();
        pickAlbum();
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(pictureFile().getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The expected toast text comes back from the failed request, and the form's bean gets no
        // key.
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(vm.mAddDrugBean.getImgUrl());
    }

    @Test
    public void scannedCodeFillsTheMedicineName() {
        grantAndStart(true);
        // With permissions granted, the scan button starts ScanActivity for a result.
        activity.findViewById(R.id.include_add_medicine).findViewById(R.id.iv_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // Returns an HmsScan as ScanActivity would; the code is looked up on the backend and the
        // name it returns fills the form.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(ScanUtil.RESULT, new HmsScan("6900000000031")));
        EditText name = activity.findViewById(R.id.include_add_medicine).findViewById(R.id.et_medicine_name);
        waitFor(() -> "维生素C片".equals(name.getText().toString()));
    }

    @Test
    public void unknownCodeShowsTheStandInsMessage() {
        grantAndStart(true);
        activity.findViewById(R.id.include_add_medicine).findViewById(R.id.iv_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(ScanUtil.RESULT, new HmsScan("1234567890123")));
        // For a code the backend does not know, its message is shown as a toast and the name stays
        // empty.
        waitFor(() -> "未找到该药品".equals(ShadowToast.getTextOfLatestToast()));
        EditText name = activity.findViewById(R.id.include_add_medicine).findViewById(R.id.et_medicine_name);
        assertEquals("", name.getText().toString());
    }

    @Test
    public void deniedPermissionShowsTheToastAndNoScan() {
        grantAndStart(false);
        activity.findViewById(R.id.include_add_medicine).findViewById(R.id.iv_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers every requested permission with denied.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionReqDialog);
        ((PermissionReqDialog) dialog).getNegativeButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.perssiom_is_lack), ShadowToast.getTextOfLatestToast());
        // Drains every started intent; none may target ScanActivity.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains(ScanActivity.class.getName()));
        }
    }
}
