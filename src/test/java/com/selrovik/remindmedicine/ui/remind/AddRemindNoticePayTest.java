/*
 * Exercises the paid SMS and call notices on the add and edit screen, and the WeChat pay result
 * screen, against a RemindBackend started for each test with one login. Every test collects the
 * RxBusPayBean events posted under bus code 1009 into payEvents and asserts their type and
 * payload. startAdd waits until the view model has loaded two notice packages and the SMS expiry.
 * confirmPay drives whichever PayDialog is showing, and the backend's own SMS expiry is read back
 * through the HTTP service to see whether an order changed it.
 */
package com.selrovik.remindmedicine.ui.remind;

import static com.selrovik.remindmedicine.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.views.dialogs.ConfirmDialog;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusPayBean;
import com.selrovik.remindmedicine.ui.views.dialog.PayDialog;
import com.selrovik.remindmedicine.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.RemindBackend;
import io.reactivex.rxjava3.disposables.Disposable;

/** SMS/call notice subscription on the add screen, WeChat and Alipay orders, the pay result screen. */
@RunWith(RobolectricTestRunner.class)
public class AddRemindNoticePayTest {
    private RemindBackend backend;
    private AddRemindActivity activity;
    private AddRemimdViewModel vm;
    /**
     * CopyOnWriteArrayList lets events be added from another thread while the test iterates or
     * streams the list.
     */
    private final List<RxBusPayBean> payEvents = new CopyOnWriteArrayList<>();
    private Disposable payBus;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        AppTestSupport.login(backend, "13800000010");
        // Subscribed before any activity is built, so no pay event of the test is missed; the
        // subscription is disposed in tearDown.
        payBus = RxBus.getDefault().toObservable(1009, RxBusPayBean.class).subscribe(payEvents::add);
    }

    @After
    public void tearDown() {
        payBus.dispose();
        backend.stop();
    }

    private void startAdd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRemindActivity.class)
                .putExtra(AddRemindActivity.PARAM_IS_ADD, true);
        activity = Robolectric.buildActivity(AddRemindActivity.class, intent).setup().get();
        // Given the activity as owner, ViewModelProvider returns the activity's existing
        // AddRemimdViewModel rather than a new one.
        vm = new ViewModelProvider(activity).get(AddRemimdViewModel.class);
        // Loading is asynchronous, and both values must be present before a checkbox click is
        // tested.
        waitFor(() -> vm.mNotifyPackageBean.size() == 2 && vm.mSmsExpireDate.get() != null);
    }

    private String smsExpireOnStandIn() {
        // Blocking read of the logged-in user's SMS expiry from the backend, independent of what
        // the screen shows.
        return HttpClient.Builder.getService().getNotifyExpireDate(RootApplication.getToken()).blockingFirst().data.smsExpireDate;
    }

    /** Confirms the latest PayDialog, choosing Alipay first when asked. */
    private PayDialog confirmPay(boolean alipay) {
        // Drains the looper so the dialog opened by the click is shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayDialog);
        if (alipay) dialog.findViewById(R.id.ll_alipay_pay).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        return (PayDialog) dialog;
    }

    @Test
    public void freeFirstSmsMonthSetsTheDateAndTicksTheBox() {
        startAdd();
        // The expiry starts as an empty string, not null, for a user with no SMS notice yet.
        assertEquals("", vm.mSmsExpireDate.get());
        CheckBox sms = activity.findViewById(R.id.cb_sms_notify);
        sms.performClick();
        PayDialog dialog = confirmPay(false);
        // The payment method group is hidden for this order, and confirming alone grants the
        // month.
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.rg_pay).getVisibility());
        waitFor(sms::isChecked);

        // The expected expiry is today in UTC+8 plus one month; both the backend and the view
        // model must hold it.
        String expected = LocalDate.now(ZoneOffset.ofHours(8)).plusMonths(1).toString();
        assertEquals(expected, smsExpireOnStandIn());
        assertEquals(expected, vm.mSmsExpireDate.get());
        // This order posts a pay event of type 13.
        assertEquals(13, payEvents.get(0).type);
    }

    @Test
    public void wechatOrderWithoutWechatOffersTheDownload() {
        startAdd();
        // confirmPay(false) leaves the method unchanged, and the WeChat download dialog below
        // shows the order went through WeChat.
        activity.findViewById(R.id.cb_phone_notify).performClick();
        confirmPay(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, payEvents.get(0).type);
        // The event reports WeChat as not installed, so the screen offers the download instead of
        // paying.
        assertFalse(payEvents.get(0).isInstallApp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.wechat_uninstall_goto_download),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The box stays unticked because nothing was paid.
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_phone_notify)).isChecked());
    }

    @Test
    public void alipayRenewalIsHandedToPayTaskAndComesBackUnpaid() {
        // Edit mode with an SMS notice that ended yesterday, as the list hands it over: renewal is offered.
        RemindMedicineInfo bean = new RemindMedicineInfo();
        bean.id = "1";
        bean.remindTime = "08:30";
        bean.week = "1,2,3";
        bean.drugs = new ArrayList<>();
        bean.smsExpireDate = LocalDate.now().minusDays(1).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRemindActivity.class)
                .putExtra(AddRemindActivity.PARAM_IS_ADD, false).putExtra(AddRemindActivity.PARAM_BEAN, bean);
        activity = Robolectric.buildActivity(AddRemindActivity.class, intent).setup().get();
        vm = new ViewModelProvider(activity).get(AddRemimdViewModel.class);
        waitFor(() -> vm.mNotifyPackageBean.size() == 2);
        android.view.View renew = activity.findViewById(R.id.tv_sms_re_pay);
        // Both conditions are required: the renewal button is visible on screen and can be
        // clicked.
        assertTrue(renew.isShown() && renew.isEnabled());
        renew.performClick();
        confirmPay(true);
        // isContinuePay is already set while the renewal order is in progress.
        assertTrue(vm.isContinuePay);

        // The Alipay result arrives asynchronously as an event of type 12, so the test waits for
        // it before draining the looper.
        waitFor(() -> payEvents.stream().anyMatch(e -> e.type == 12));
        shadowOf(Looper.getMainLooper()).idle();
        RxBusPayBean result = payEvents.stream().filter(e -> e.type == 12).findFirst().get();
        assertEquals(1, result.orderType);
        // With a resultStatus other than "9000", the following checks expect isContinuePay reset,
        // no pay_success toast and the backend's SMS expiry still empty.
        assertNotEquals("9000", result.alipayResult.get("resultStatus"));
        assertFalse(vm.isContinuePay);
        assertNotEquals(activity.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", smsExpireOnStandIn());
    }

    private WXPayEntryActivity payResult(int errCode) {
        // The screen is built with setup(), then onResp is called directly with a response that
        // carries only errCode.
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        screen.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        // PayResp reports type 5.
        assertEquals(5, resp.getType());
        // The screen forwards the very response object on the bus, checked by identity rather than
        // equality.
        assertTrue(payEvents.get(payEvents.size() - 1).wxPayResult == resp);
        return screen;
    }

    /**
     * Checks the result text and that the icon was created from the expected drawable resource.
     */
    private void assertResult(WXPayEntryActivity screen, int text, int icon) {
        assertEquals(screen.getString(text), ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
        ImageView iv = screen.findViewById(R.id.iv_succ);
        assertEquals(icon, shadowOf(iv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void payResultScreenShowsSuccessFailureOrCancelAndCloses() {
        WXPayEntryActivity ok = payResult(BaseResp.ErrCode.ERR_OK);
        assertResult(ok, R.string.pay_success, R.drawable.icon_pay_succ);
        // Failure and cancel share the failure icon but show different text.
        assertResult(payResult(BaseResp.ErrCode.ERR_COMM), R.string.pay_failed, R.drawable.icon_pay_fail);
        assertResult(payResult(BaseResp.ErrCode.ERR_USER_CANCEL), R.string.pay_cancel, R.drawable.icon_pay_fail);
        // payResult posts events of type 11, the same type the WeChat order posted.
        assertEquals(11, payEvents.get(0).type);
        ok.findViewById(R.id.bt_finish).performClick();
        assertTrue(ok.isFinishing());
    }
}
