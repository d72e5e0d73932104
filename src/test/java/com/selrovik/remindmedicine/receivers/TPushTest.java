/*
 * Tests push handling under Robolectric against an in-process RemindBackend. Push results are fed
 * to the app through XGPushManager.deliver, and the main looper is then idled so broadcasts and
 * posted work run. The tests check the badge count, which is kept both in SPUtil and in
 * XGPushConfig, along with the broadcasts sent, the remind tab reloading, and
 * TPushMessageReceiver's log lines. Login-driven push registration and account binding are checked
 * through RootApplication's static flags, which setUp resets before each test.
 */
package com.selrovik.remindmedicine.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.selrovik.cymvvm.utils.SPUtil;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.login.LoginActivity;
import com.selrovik.remindmedicine.ui.main.MainActivity;
import com.selrovik.remindmedicine.ui.remind.RemindFragment;
import com.selrovik.remindmedicine.ui.remind.RemindViewModel;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import backend.RemindBackend;

/** Push registration and account bind at login; the receiver's badge count and remind tab. */
@RunWith(RobolectricTestRunner.class)
public class TPushTest {
    private RemindBackend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // This also points the app's base URL at the new backend, so service calls and activities
        // reach it.
        backend = AppTestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
        // These are static fields, so they are reset here rather than left over from an earlier
        // test.
        RootApplication.isInitTpushSuccess = false;
        RootApplication.isBindTpushAccountSuccess = false;
        RootApplication.isNeedRefreshRemind = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Adds a daily reminder through the service with the token that login stored, so it must be
     * called after AppTestSupport.login.
     */
    private static void addRemind(String time) {
        RemindMedicineInfo info = new RemindMedicineInfo();
        info.week = "1,2,3,4,5,6,7";
        info.remindTime = time;
        RemindMedicineInfo.DrugsBean drug = new RemindMedicineInfo.DrugsBean();
        drug.setName("阿莫西林");
        drug.setNums("1");
        info.drugs = Collections.singletonList(drug);
        assertEquals(1, HttpClient.Builder.getService().addRemind(RootApplication.getToken(), info).blockingFirst().code);
    }

    private void deliver(int type, java.io.Serializable result) {
        // Hands the result to the app as a push of the given type. The looper is then idled so the
        // receiver's main-thread work completes before assertions.
        XGPushManager.deliver(app, type, 0, null, result);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void shownNotificationRaisesBadgeAndShowsReloadedRemindTab() {
        AppTestSupport.login(backend, "13800001111");
        addRemind("08:00");
        // PARAM_INDEX 1 opens MainActivity on page 1, which the next assertion confirms.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra(MainActivity.PARAM_INDEX, 1)).setup().get();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        Fragment remind = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RemindFragment).findFirst().get();
        // A ViewModelProvider scoped to the fragment returns the RemindViewModel the fragment
        // itself uses, so datas shows what the tab loaded.
        RemindViewModel remindModel = new ViewModelProvider(remind).get(RemindViewModel.class);
        // Waits for the first load, holding only the 08:00 reminder, before a second reminder is
        // added on the server alone.
        AppTestSupport.waitFor(() -> remindModel.datas.size() == 1);
        addRemind("21:00");

        // A shown notification is expected to raise the badge by one in both stores and send both
        // broadcasts, while the pager stays on page 1 for now.
        deliver(XGPushBaseReceiver.TYPE_NOTIFICATION_SHOWED, new XGPushShowedResult(7, "吃药提醒", "该吃药了", null, 0));
        assertEquals(1, (int) SPUtil.get("sp_badge_num", 0));
        assertEquals(1, XGPushConfig.getBadgeNum(app));
        List<String> sent = shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
        assertTrue(sent.toString(), sent.contains(TPushMessageReceiver.TEST_ACTION) && sent.contains(TPushMessageReceiver.UPDATE_LISTVIEW_ACTION));
        assertEquals(1, pager.getCurrentItem());

        // After a second of looper time, the app is expected to switch to page 0, reload the list
        // with both reminders, and clear isNeedRefreshRemind.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        AppTestSupport.waitFor(() -> remindModel.datas.size() == 2);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(remind.isResumed());
        assertFalse(RootApplication.isNeedRefreshRemind);
    }

    @Test
    public void clickResetsAndTextMessageRaisesBadge() {
        // The badge starts at 3 in both stores, and a notification click is expected to reset both
        // to 0.
        SPUtil.put("sp_badge_num", 3);
        XGPushConfig.setBadgeNum(app, 3);
        deliver(XGPushBaseReceiver.TYPE_NOTIFICATION_CLICKED,
                new XGPushClickedResult("吃药提醒", "该吃药了", "{\"key\":\"remind\"}", NotificationAction.clicked.getType(), 100));
        assertEquals(0, (int) SPUtil.get("sp_badge_num", -1));
        assertEquals(0, XGPushConfig.getBadgeNum(app));

        // Two text messages each raise the badge, one with JSON custom content and one without, so
        // content that is not JSON must not stop the count.
        deliver(XGPushBaseReceiver.TYPE_TEXT_MESSAGE, new XGPushTextMessage("消息", "内容", "{\"key\":\"remind\"}"));
        deliver(XGPushBaseReceiver.TYPE_TEXT_MESSAGE, new XGPushTextMessage("消息", "内容", "不是JSON"));
        assertEquals(2, (int) SPUtil.get("sp_badge_num", 0));
        assertEquals(2, XGPushConfig.getBadgeNum(app));
        // The receiver is expected to log the key value read from the JSON custom content.
        assertTrue(ShadowLog.getLogsForTag(TPushMessageReceiver.LogTag).stream()
                .anyMatch(l -> l.msg.equals("get custom value:remind")));
    }

    @Test
    public void loginRegistersPushAndBindsAccount() {
        // Sets the same consent flag that the launch tests check after the privacy dialog is
        // accepted.
        SPUtil.put("is_agree_use", true);
        String phone = "13800002222";
        // The code is requested through the service so that backend.lastCode can fill it into the
        // form.
        HttpClient.Builder.getService().getSmsCode(phone, 4).blockingFirst();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_code)).setText(backend.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();

        // Binding completes asynchronously after login, so the flag is polled while the looper
        // runs.
        AppTestSupport.waitFor(() -> RootApplication.isBindTpushAccountSuccess);
        assertTrue(RootApplication.isInitTpushSuccess);
        // The user id fetched with the stored token is the account expected at the end of the bind
        // log line.
        String userId = HttpClient.Builder.getService().getUserInfo(RootApplication.getToken()).blockingFirst().data.id;
        List<String> logs = ShadowLog.getLogsForTag(TPushMessageReceiver.LogTag).stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logs.toString(), logs.contains("注册成功1. token：" + XGPushConfig.getToken(app)));
        assertTrue(logs.toString(), logs.stream().anyMatch(l -> l.startsWith("设置账号回调 errorCode:0") && l.endsWith("account:" + userId)));
    }
}
