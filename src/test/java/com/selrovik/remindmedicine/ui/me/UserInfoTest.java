/*
 * Exercises the Me tab and the user info screens against a local backend that a fresh login sets
 * up for each test. Changes made on screen are checked three ways: on the screens that show them,
 * in the cached UserInfo, and by reading the user back through HttpClient with the current token.
 * It covers picking a suggested nickname or a preset avatar, uploading a picture, logging out and
 * cancelling the account, failed or blank nickname updates, and how NameLayout lays out suggested
 * names.
 */
package com.selrovik.remindmedicine.ui.me;

import static com.selrovik.remindmedicine.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.cymvvm.views.recyclerviews.SwipeRecycleView;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.http.beans.NickNameResBean;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.UserInfo;
import com.selrovik.remindmedicine.ui.login.LoginActivity;
import com.selrovik.remindmedicine.ui.main.MainActivity;
import com.selrovik.remindmedicine.ui.views.NameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.RemindBackend;

/**
 * Me tab and user info against the backend stand-in: nickname from the suggestions seen on the Me
 * tab, a preset avatar, logout and cancel account back to login, and the error branches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoTest {

    /**
     * The default nickname the backend gives this number ends in its last four digits, so tests
     * expect a name ending in 5678.
     */
    private static final String PHONE = "13912345678";

    private RemindBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.login(backend, PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Takes the intent the given activity last started, checks that it targets clz, and builds
     * that activity from it so its extras come through.
     */
    private static <T extends Activity> T open(Class<T> clz, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(clz.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(clz, next).setup().get();
    }

    @Test
    public void nicknameChosenFromSuggestionsIsShownOnMeTab() {
        // Clears the cached user so the Me tab has to fetch the name from the backend.
        UserInfo.saveUserInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View me = main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        TextView name = me.findViewById(R.id.tv_user_name);
        // The name arrives asynchronously; until then the text view holds something else.
        waitFor(() -> "用户5678".equals(name.getText().toString()));
        assertEquals(PHONE, ((TextView) me.findViewById(R.id.tv_user_phone)).getText().toString());

        me.findViewById(R.id.iv_head).performClick();
        UserInfoActivity info = open(UserInfoActivity.class, main);
        info.findViewById(R.id.cl_nickname).performClick();
        NickNameListActivity nick = open(NickNameListActivity.class, info);
        NameLayout names = nick.findViewById(R.id.ll_content);
        // Waits for all twelve suggestions from the backend to be laid out before picking one.
        waitFor(() -> names.getChildCount() == 12);
        View item = names.getChildAt(5);
        String chosen = ((TextView) item.findViewById(R.id.tv_nickname)).getText().toString();
        // Tapping a suggestion copies its text into the edit box, which is checked next.
        item.performClick();
        assertEquals(chosen, ((EditText) nick.findViewById(R.id.et_nickname)).getText().toString());
        nick.findViewById(R.id.tv_sure).performClick();

        // Waiting for the Me tab to change shows that the update travels back to the main screen
        // after the list screen confirms.
        waitFor(() -> chosen.equals(name.getText().toString()));
        assertTrue(nick.isFinishing());
        // Child 1 of the nickname row is the text view holding its value.
        TextView infoName = (TextView) ((ViewGroup) info.findViewById(R.id.cl_nickname)).getChildAt(1);
        assertEquals(chosen, infoName.getText().toString());
        // Read back from the backend with the current token, so the change was saved on the server
        // as well as on screen.
        assertEquals(chosen, HttpClient.Builder.getService().getUserInfo(RootApplication.getToken()).blockingFirst().data.nickname);
    }

    @Test
    public void presetAvatarChosenAfterTheEmptySelectionIsRefused() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.cl_head).performClick();
        Dialog picture = ShadowDialog.getLatestDialog();
        // Choosing the default-image option closes the picture dialog and starts
        // AvatarListActivity.
        picture.findViewById(R.id.tv_default_img).performClick();
        assertFalse(picture.isShowing());
        AvatarListActivity avatars = open(AvatarListActivity.class, info);
        RecyclerView.LayoutManager grid = ((SwipeRecycleView) avatars.findViewById(R.id.recyclerview)).getLayoutManager();
        // Six preset avatars; position 2 must also be laid out before it can be clicked.
        waitFor(() -> grid.getItemCount() == 6 && grid.findViewByPosition(2) != null);

        // With nothing selected, confirming is refused with a toast and the screen stays open.
        avatars.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        assertFalse(avatars.isFinishing());

        grid.findViewByPosition(2).performClick();
        // Drains the looper so the adapter rebinds the row and its checkbox shows the selection.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) grid.findViewByPosition(2).findViewById(R.id.cb_select)).isChecked());
        avatars.findViewById(R.id.tv_sure).performClick();
        waitFor(avatars::isFinishing);
        // Position 2 is the third avatar, so its file name ends in 3.
        String url = backend.baseUrl() + "avatars/avatar_3.png";
        waitFor(() -> url.equals(UserInfo.getUserInfo().headImgUrl));
        assertEquals(url, HttpClient.Builder.getService().getUserInfo(RootApplication.getToken()).blockingFirst().data.headImgUrl);
        ImageView head = (ImageView) ((ViewGroup) info.findViewById(R.id.cl_head)).getChildAt(1);
        // The shown image must be a decoded bitmap whose sampled colour matches the chosen avatar.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && topColor(head) == Color.parseColor("#2196F3"));
    }

    /** The colour near the top of the shown avatar (the preset avatars are discs of one colour). */
    private static int topColor(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the horizontal middle, one sixteenth of the way down, so the point lies inside
        // the disc; for a 64-pixel-high bitmap that is row 4.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 16);
    }

    @Test
    public void logoutConfirmedClearsUserAndTokenAndOpensLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // Registering push stores a token in the xg_push_stub preferences; logout must remove it.
        RootApplication.initTPush(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("xg_push_stub", Context.MODE_PRIVATE).contains("token"));
        // Kept so the backend can be asked after logout whether this old token still works.
        String token = RootApplication.getToken();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // Confirming starts the logout request; the screen finishes once it returns.
        confirm.findViewById(R.id.tv_confirm).performClick();

        waitFor(info::isFinishing);
        assertEquals("", RootApplication.getToken());
        assertNull(UserInfo.getUserInfo());
        assertFalse(app.getSharedPreferences("xg_push_stub", Context.MODE_PRIVATE).contains("token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // The old token now gets code 3 back instead of the user.
        assertEquals(3, HttpClient.Builder.getService().getUserInfo(token).blockingFirst().code);
    }

    @Test
    public void cancelAccountConfirmedEndsTheSession() {
        String token = RootApplication.getToken();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.tv_cancel_account).performClick();
        // The confirm dialog's text is not checked here, only that confirming ends the session
        // like logout does.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        waitFor(info::isFinishing);
        assertEquals("", RootApplication.getToken());
        assertNull(UserInfo.getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, HttpClient.Builder.getService().getUserInfo(token).blockingFirst().code);
    }

    @Test
    public void failedUpdateKeepsNicknameAndSaysSo() {
        NickNameListActivity nick = Robolectric.buildActivity(NickNameListActivity.class).setup().get();
        EditText edit = nick.findViewById(R.id.et_nickname);
        // The edit box opens prefilled with the current nickname.
        assertEquals("用户5678", edit.getText().toString());
        // A single space counts as blank, so the update is refused before reaching the backend.
        edit.setText(" ");
        nick.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));

        // With the backend stopped, a non-blank name gets as far as the request, which then fails.
        backend.stop();
        edit.setText("新名字");
        nick.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nick.isFinishing());
        // The cached user keeps the old nickname because the failed update changes nothing
        // locally.
        assertEquals("用户5678", UserInfo.getUserInfo().nickname);
    }

    @Test
    public void pickedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        File picture = File.createTempFile("head", ".png");
        // A few bytes are enough; only the upload and the returned URL are checked.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        new ViewModelProvider(info).get(UserInfoViewModel.class).uploadImgAndUpdateHead(picture);
        // The temp file's name starts with head, so the stored URL starts with the backend's files
        // path plus head.
        waitFor(() -> UserInfo.getUserInfo().headImgUrl.startsWith(backend.baseUrl() + "files/head"));
        assertEquals(UserInfo.getUserInfo().headImgUrl,
                HttpClient.Builder.getService().getUserInfo(RootApplication.getToken()).blockingFirst().data.headImgUrl);
    }

    @Test
    public void suggestedNamesTakeTheRowsTheyNeedSpreadOverTheWidth() {
        // A bare NameLayout in a plain activity, measured by hand without the rest of the screen.
        NameLayout names = new NameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        NickNameResBean bean = new NickNameResBean();
        bean.threeWords = List.of("张小明", "李小红", "王小刚", "赵小强", "孙小丽");
        bean.fourWords = List.of();
        bean.fiveWords = List.of();
        names.setBean(bean);
        // Exactly 1000 pixels wide with unlimited height, so the measured height shows how many
        // rows the names need.
        names.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        names.layout(0, 0, 1000, names.getMeasuredHeight());

        View first = names.getChildAt(0);
        // Five names in two rows: the height equals two item heights.
        assertEquals(2 * first.getMeasuredHeight(), names.getMeasuredHeight());
        int line = 0;
        // Width of the first four names, which the assertions treat as sharing the first row.
        for (int i = 0; i < 4; i++) line += names.getChildAt(i).getMeasuredWidth();
        assertTrue(line < 1000);
        // The leftover width on the first row is split into three gaps between four names, so the
        // second name starts one gap after the first one ends.
        assertEquals(first.getMeasuredWidth() + (1000 - line) / 3, names.getChildAt(1).getLeft());
    }
}
