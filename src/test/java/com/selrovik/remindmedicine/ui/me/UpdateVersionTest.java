/*
 * Checks the update screen against a local backend that offers a chosen version: the installed and
 * offered versions, the download button's text through the download, and the install intent for
 * the saved file. Each test sets the offered version through a system property before starting the
 * backend, and the teardown clears it. A separate test stops the backend mid-flow to exercise the
 * failure path.
 */
package com.selrovik.remindmedicine.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.selrovik.cymvvm.utils.FileUtil;
import com.selrovik.cymvvm.views.DownloadProgressButton;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.base.RootApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.RemindBackend;

/** Version check, newer version shown, download with progress into the download folder, install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionTest {
    private RemindBackend backend;

    @After
    public void tearDown() {
        // Cleared so the offered version does not leak into later tests that start their own
        // backend.
        System.clearProperty("backend.version");
        // backend stays null when a test fails before open, so the stop is guarded.
        if (backend != null) backend.stop();
    }

    private UpdateVersionActivity open(String offered) throws Exception {
        // Set before the backend starts so it offers this version to the screen.
        System.setProperty("backend.version", offered);
        backend = AppTestSupport.startBackend();
        return Robolectric.buildActivity(UpdateVersionActivity.class).setup().get();
    }

    private static UpdateVersionViewModel viewModel(UpdateVersionActivity activity) {
        return new ViewModelProvider(activity).get(UpdateVersionViewModel.class);
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // The installed version is 1.0.1, so offering 1.0.2 counts as newer and makes the download
        // button appear.
        UpdateVersionActivity activity = open("1.0.2");
        DownloadProgressButton button = activity.findViewById(R.id.tv_commit);
        // The button becomes visible only after the version check has returned.
        AppTestSupport.waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("V1.0.1", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("发现新版本：1.0.2", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("立即更新", button.getText().toString());

        List<String> shown = new ArrayList<>();
        // Records each text the button shows, so the order of download states can be checked
        // afterwards.
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence t, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence t, int a, int b, int c) {
                shown.add(t.toString());
            }

            public void afterTextChanged(Editable e) {
            }
        });
        button.performClick();
        File apk = new File(FileUtil.getDownloadDir(activity), "remindmedicine-1.0.2.apk");
        Application app = RuntimeEnvironment.getApplication();
        Intent[] install = new Intent[1];
        // Polls the application's started activities; the assignment inside the lambda keeps the
        // intent for the assertions below.
        AppTestSupport.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent points at the downloaded file through the app's FileProvider, under
        // the Download folder.
        assertEquals("content://com.selrovik.remindmedicine.fileProvider/external_files/"
                + "Download/remindmedicine-1.0.2.apk", install[0].getData().toString());
        // The saved file holds the full 256 KiB download, 262144 bytes.
        assertEquals(256 * 1024, apk.length());
        assertEquals("开始下载", shown.get(0));
        // At least one intermediate percentage between 1 and 99 must have been shown between the
        // start and the end.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("进度[1-9][0-9]?%")));
        // The download always ends with 100 percent, then the finished text, then the installing
        // text.
        assertEquals(Arrays.asList("进度100%", "下载完成", "安装中"), shown.subList(shown.size() - 3, shown.size()));
        assertFalse(viewModel(activity).isAppUpdating.get());
        assertTrue(button.isEnabled());
    }

    @Test
    public void sameVersionLeavesDownloadHidden() throws Exception {
        // Preset to true so that waiting for false proves the version check ran and cleared the
        // flag.
        RootApplication.isNeedAppUpdate = true;
        UpdateVersionActivity activity = open("1.0.1");
        AppTestSupport.waitFor(() -> !RootApplication.isNeedAppUpdate);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_commit).getVisibility());
        assertEquals("当前已是最新版本", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void failedDownloadEndsUpdating() throws Exception {
        UpdateVersionActivity activity = open("1.0.3");
        DownloadProgressButton button = activity.findViewById(R.id.tv_commit);
        AppTestSupport.waitFor(() -> button.getVisibility() == View.VISIBLE);
        List<Boolean> updating = new ArrayList<>();
        UpdateVersionViewModel viewModel = viewModel(activity);
        viewModel.isAppUpdating.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updating.add(viewModel.isAppUpdating.get());
            }
        });
        // Stopping the backend after the button appears makes the download request fail.
        backend.stop();
        button.performClick();
        // isAppUpdating must change twice, first to true at the start and then to false after the
        // failure.
        AppTestSupport.waitFor(() -> updating.size() == 2);
        assertEquals(Arrays.asList(true, false), updating);
        // After the failure the button goes back to its start text and no install activity is
        // started.
        assertEquals("开始下载", button.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
