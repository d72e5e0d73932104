/*
 * Drives the feedback form, the Me tab rows, the user info rows and the About and Contact screens
 * under Robolectric, with a local RemindBackend started and logged in before each test and stopped
 * after it. Feedback tests read what the backend stored, and page tests follow the intent each row
 * click starts and build the target activity from it. The final test checks how a screen's view
 * model behaves across recreation and destruction.
 */
package com.selrovik.remindmedicine.ui.me;

import static com.selrovik.remindmedicine.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.selrovik.cymvvm.utils.AppManagerUtil;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.WebViewActivity;
import com.selrovik.remindmedicine.ui.base.Constant;
import com.selrovik.remindmedicine.ui.main.MainActivity;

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

import java.util.Collections;

import backend.RemindBackend;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Feedback stored on the backend stand-in; the web page screen opened from the Me tab and the user
 * info rows with its title and URL; the Me tab's update and arrow rows; About and Contact screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndPagesTest {

    /**
     * The logged-in phone number, which the backend also uses as the prefix of each stored
     * feedback entry.
     */
    private static final String PHONE = "13712345678";

    private RemindBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend and login for every test, so stored feedback from one test never shows
        // up in the next.
        backend = AppTestSupport.startBackend();
        AppTestSupport.login(backend, PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void feedbackCountedSubmittedStoredAndFormCleared() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.et_content);
        TextView sum = feedback.findViewById(R.id.tv_sum);
        // Five characters of text, so the counter below must read 5/100.
        content.setText("提醒很准时");
        assertEquals("5/100", sum.getText().toString());
        feedback.findViewById(R.id.tv_submit).performClick();

        // Submission runs off the main thread, so the test polls until the success dialog is up
        // before reading the backend.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Exactly one entry is stored, formatted as phone, colon and space, then the text.
        assertEquals(Collections.singletonList(PHONE + ": 提醒很准时"), backend.feedbacks());
        Dialog success = ShadowDialog.getLatestDialog();
        // Confirming the success dialog closes it and resets the form, which puts the counter back
        // to 0/100.
        success.findViewById(R.id.addirm).performClick();
        assertFalse(success.isShowing());
        assertEquals("", content.getText().toString());
        assertEquals("0/100", sum.getText().toString());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的反馈", ShadowToast.getTextOfLatestToast());
        // Waits and then drains the main looper, so any asynchronous submit would have finished
        // before the test asserts that nothing was stored.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.feedbacks().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Clicks a row and checks that it started WebViewActivity, that the page shows the given title
     * and loaded the given URL, and that its back button finishes it.
     */
    private static WebViewActivity openPage(Activity from, View row, String title, String url) {
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only what the
        // row click just started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the captured intent, so the title and URL it shows are the ones
        // the row sent.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        return page;
    }

    @Test
    public void meTabAndUserInfoRowsOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the Me tab and draining the looper attaches the fragment tagged f2, whose view
        // holds the rows used below.
        main.findViewById(R.id.rb_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View me = main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        openPage(main, me.findViewById(R.id.tv_about), "关于我们", Constant.ABOUT_US_URL);
        openPage(main, me.findViewById(R.id.tv_contact), "联系我们", Constant.CONTACT_US_URL);
        me.findViewById(R.id.tv_update).performClick();
        assertEquals(UpdateVersionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        me.findViewById(R.id.iv_arrow).performClick();
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Built directly rather than from the arrow's intent, since that intent was only checked
        // for its target class.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        openPage(info, info.findViewById(R.id.tv_user_agreement), "用户协议", Constant.User_Agreement_URL);
        openPage(info, info.findViewById(R.id.tv_policy), "隐私政策", Constant.Privacy_Policy_URL);
        info.findViewById(R.id.tv_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutAndContactScreensOpenAndGoBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        contact.findViewById(R.id.iv_back).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void screenKeepsItsModelOnRecreateAndLeavesTheOpenListWhenDestroyed() {
        // a model may show and hide progress before any screen observes it
        AboutViewModel early = new AboutViewModel(RuntimeEnvironment.getApplication());
        // Called before any activity exists; the test passes as long as these calls do not throw.
        early.showProgressDialog();
        early.dismissProgressDialog();

        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        // The model is scoped to the activity through the ViewModelProvider, which is what lets it
        // outlive recreation.
        AboutViewModel model = new ViewModelProvider(controller.get()).get(AboutViewModel.class);
        Disposable work = Disposable.empty();
        model.addSubscribe(work);
        // Recreation keeps the activity's model store, so the same instance comes back and its
        // subscriptions stay live.
        controller.recreate();
        assertSame(model, new ViewModelProvider(controller.get()).get(AboutViewModel.class));
        assertFalse(work.isDisposed());

        AboutActivity about = controller.get();
        // Destroying the activity clears the model, which disposes the subscription added above.
        controller.pause().stop().destroy();
        assertTrue(work.isDisposed());
        // The destroyed activity must no longer be the current one in AppManagerUtil.
        assertNotSame(about, AppManagerUtil.getInstance().currentActivity());
    }
}
