/*
 * UI tests for the app's start flow under Robolectric with an in-process RemindBackend. They cover
 * SplashActivity's delayed privacy dialog and its agree, decline and link paths, LoginActivity's
 * input checks and SMS-code login, and MainActivity's notification prompt and bottom-bar tabs.
 * Helpers run the splash for one second until its dialog shows, find the last dialog still open,
 * and pop the next activity Intent a screen started. Outcomes are read from stored preferences,
 * RootApplication's static token and push flags, toasts, red-tip texts and started Intents.
 */
package com.selrovik.remindmedicine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selrovik.cymvvm.utils.SPUtil;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.WebViewActivity;
import com.selrovik.remindmedicine.ui.base.Constant;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.main.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.RemindBackend;

/** Launch (splash, policy dialog, links), login by SMS code, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndLoginTest {
    private static final String PHONE = "13800138000";
    private RemindBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        // The push flags are static and asserted on by the splash tests, so they are cleared
        // before each test.
        RootApplication.isInitTpushSuccess = false;
        RootApplication.isBindTpushAccountSuccess = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SplashActivity splashUntilDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash delay pass, after which the privacy dialog is
        // expected to be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return splash;
    }

    private static TextView dialogText(int id) {
        // the last dialog still open (a page's progress dialog may have come and gone since)
        Dialog open = null;
        // Walks every dialog shown so far and keeps the last one that is still open.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) open = d;
        assertTrue(open != null);
        return open.findViewById(id);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so a second call yields the
        // following start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunAgreeSavesConsentStartsPushAndOpensLogin() {
        SplashActivity splash = splashUntilDialog();
        assertEquals(str(R.string.privacy_title_str), dialogText(com.selrovik.cymvvm.R.id.tv_title).getText().toString());
        // Agreeing is expected to save is_agree_use, initialise push and, with no token stored,
        // open LoginActivity.
        dialogText(com.selrovik.cymvvm.R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((boolean) SPUtil.get("is_agree_use", false));
        assertTrue(RootApplication.isInitTpushSuccess);
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void agreeWithTokenOpensMain() {
        // Logging in first stores a token, which makes the same agree click open MainActivity
        // instead.
        AppTestSupport.login(backend, PHONE);
        SplashActivity splash = splashUntilDialog();
        dialogText(com.selrovik.cymvvm.R.id.tv_confirm).performClick();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void declineExplainsAndGoesOnWithoutConsent() {
        SplashActivity splash = splashUntilDialog();
        // Cancel is expected to open a second dialog that explains the loss of notifications.
        dialogText(com.selrovik.cymvvm.R.id.tv_cancel).performClick();
        assertEquals(str(R.string.tip_no_use_notify), dialogText(R.id.tv_content).getText().toString());
        dialogText(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming that dialog leaves the consent key absent and push not started, yet login
        // still opens.
        assertFalse(SPUtil.containsKey("is_agree_use"));
        assertFalse(RootApplication.isInitTpushSuccess);
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void policyLinksOpenTheWebPages() {
        SplashActivity splash = splashUntilDialog();
        TextView content = dialogText(com.selrovik.cymvvm.R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Links are expected in text order, agreement first, then privacy policy. Each opens
        // WebViewActivity with matching title and path_url extras.
        String[][] expected = {{str(R.string.agreement_str), Constant.User_Agreement_URL},
                {str(R.string.priv_policy_str), Constant.Privacy_Policy_URL}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            // Each click starts one activity, and next pops it, so the loop sees each link's
            // Intent in turn.
            Intent web = next(splash);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(expected[i][0], web.getStringExtra("title"));
            assertEquals(expected[i][1], web.getStringExtra("path_url"));
        }
    }

    @Test
    public void loginBySmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.edit_phone), code = login.findViewById(R.id.edit_code);
        TextView codeBtn = login.findViewById(R.id.tv_code), redTip = login.findViewById(R.id.tv_red_tip);
        View loginBtn = login.findViewById(R.id.tv_login);
        // login refuses an unticked box, then empty fields
        loginBtn.performClick();
        // The unticked agreement box is checked before the phone field, so this toast comes first.
        assertEquals(str(R.string.agree_policy_tip), ShadowToast.getTextOfLatestToast());
        login.<android.widget.CheckBox>findViewById(R.id.checkbox).setChecked(true);
        loginBtn.performClick();
        assertEquals(str(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        // a malformed phone gets the red tip and no code
        phone.setText("1380013");
        // 1380013 has only seven digits, so the code request is refused locally with the red tip.
        codeBtn.performClick();
        assertEquals(View.VISIBLE, redTip.getVisibility());
        assertEquals(str(R.string.phone_error), redTip.getText().toString());
        // a good one gets a code from the stand-in and a 60 s countdown on the button
        phone.setText(PHONE);
        codeBtn.performClick();
        // The code request completes off the main thread, so the test polls until the backend
        // holds a code for this phone.
        AppTestSupport.waitFor(() -> backend.lastCode(PHONE) != null);
        // Right after a request, the button shows the 60-second countdown and cannot be tapped.
        assertEquals(login.getString(R.string.s_after_again_get_str, "60"), codeBtn.getText().toString());
        assertFalse(codeBtn.isEnabled() && codeBtn.isClickable());
        loginBtn.performClick();
        // With a phone but no code entered, the missing-code toast is shown.
        assertEquals(str(R.string.please_input_sms_code), ShadowToast.getTextOfLatestToast());
        // Sixty-one seconds of looper time run out the whole countdown, after which the button
        // shows its original text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(str(R.string.get_sms_code), codeBtn.getText().toString());
        // a wrong code shows the red tip, the right one stores the token and opens main
        String right = backend.lastCode(PHONE);
        // A code certain to differ from the issued one.
        code.setText(right.equals("000000") ? "111111" : "000000");
        loginBtn.performClick();
        AppTestSupport.waitFor(() -> redTip.getVisibility() == View.VISIBLE);
        assertEquals(str(R.string.code_error_str), redTip.getText().toString());
        // A failed login leaves the stored token empty.
        assertEquals("", RootApplication.getToken());
        code.setText(right);
        loginBtn.performClick();
        // The token arrives from the asynchronous login, and the looper is idled once more before
        // the started activity is read.
        AppTestSupport.waitFor(() -> !RootApplication.getToken().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void mainTabsSwitchByTheBottomBarAndNotificationsOffOffersSettings() {
        AppTestSupport.login(backend, PHONE);
        // With notifications disabled, MainActivity is expected to prompt, and its confirm opens
        // the app's notification settings.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(str(R.string.get_notification_open_permission), dialogText(com.selrovik.cymvvm.R.id.tv_content).getText().toString());
        dialogText(com.selrovik.cymvvm.R.id.tv_confirm).performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next(main).getAction());

        androidx.viewpager2.widget.ViewPager2 pager = main.findViewById(R.id.view_pager);
        int[] tabs = {R.id.rb_remind, R.id.rb_record, R.id.rb_my};
        int[][] icons = {{R.drawable.icon_tab_remind_select, R.drawable.icon_tab_remind_unselect},
                {R.drawable.icon_tab_record_select, R.drawable.icon_tab_record_unselect},
                {R.drawable.icon_tab_my_select, R.drawable.icon_tab_my_unselect}};
        // Clicks the tabs at indices 1, 2 and then 0, checking after each that the pager follows.
        for (int t : new int[]{1, 2, 0}) {
            main.findViewById(tabs[t]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(t, pager.getCurrentItem());
            for (int i = 0; i < 3; i++) {
                RadioButton rb = main.findViewById(tabs[i]);
                // Only the clicked tab shows its selected top icon (relative compound drawable
                // index 1), and the other tabs show the unselected one.
                assertEquals(icons[i][i == t ? 0 : 1],
                        shadowOf(rb.getCompoundDrawablesRelative()[1]).getCreatedFromResId());
            }
        }
    }

    @Test
    public void splashLeftWithinTheDelayShowsAndOpensNothing() {
        // Back is pressed and the activity is destroyed before the splash delay ends.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Once the delay would have passed, neither a dialog nor a next activity may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(next(controller.get()));
    }
}
