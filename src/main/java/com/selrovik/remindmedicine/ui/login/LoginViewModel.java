/*
 * Holds the login form state as LiveData and runs the two network calls behind the login screen.
 * getSmsCode requests a code for a non-empty phone and reports the result by toast. phoneLogin
 * validates both fields and shows a progress dialog. On success it stores the token and sets up
 * push when the user has agreed to the policy. It then clears the activity stack and opens
 * MainActivity. A code 4 failure is posted on RxBus for LoginActivity to show; any other failure
 * is shown as a toast.
 */
package com.selrovik.remindmedicine.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.selrovik.cymvvm.base.BaseViewModel;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.AppManagerUtil;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.SPUtil;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.http.beans.PhoneLoginRequest;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusLoginBean;
import com.selrovik.remindmedicine.ui.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginViewModel extends BaseViewModel {
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> smsCode = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCheck = new MutableLiveData<>(false);
    /**
     * Starts empty, then the constructor sets the get-code label; LoginActivity rewrites it on
     * every countdown tick.
     */
    public MutableLiveData<String> codeText = new MutableLiveData<>("");
    /**
     * False while a countdown runs, true again once it reaches zero.
     */
    public MutableLiveData<Boolean> codeBtnClick = new MutableLiveData<>(true);

    public LoginViewModel(Application application) {
        super(application);
        codeText.setValue(RootApplication.getContext().getString(R.string.get_sms_code));
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void getSmsCode(String phone) {
        // LoginActivity already checks the format with isMobile; this guard also covers any caller
        // that passes a null or empty phone.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(mContext.getString(R.string.please_input_phone));
            return;
        }
        // The request runs on the io scheduler and its callbacks on the main thread, so the toasts
        // appear on the UI thread.
        HttpClient.Builder.getService().getSmsCode(phone, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    if (res.code == BaseResponse.CODE_SUCCESS) {
                        ToastUtil.showToast(mContext.getString(R.string.sms_code_send_success));
                    } else {
                        KLog.e(res.message);
                        ToastUtil.showToast(mContext.getString(R.string.sms_code_send_fail));
                    }
                }, throwable -> {
                    ToastUtil.showToast(mContext.getString(R.string.sms_code_send_fail));
                    KLog.e("验证码发送失败：" + throwable.getMessage());
                });
    }

    /**
     * 手机登录
     */
    public void phoneLogin() {
        //数据有效性验证
        if (!verifyData()) return;
        // Both the success and the error callback dismiss the dialog, so each finished request
        // closes it.
        showProgressDialog();
        PhoneLoginRequest phoneLoginRequest = new PhoneLoginRequest(smsCode.getValue(), phone.getValue());
        HttpClient.Builder.getService().phoneLogin(phoneLoginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    KLog.d("手机登录成功：" + res);
                    dismissProgressDialog();
                    if (res.code == BaseResponse.CODE_SUCCESS) {
                        // The token is saved before navigation; SplashActivity reads
                        // RootApplication.getToken to choose between the login screen and the main
                        // screen.
                        RootApplication.setToken(res.data.usertoken);
                        // Push is set up only after the user accepted the policy, the same
                        // is_agree_use flag the splash screen writes. If push never initialized,
                        // it is initialized with the user id. If it did but the account bind
                        // failed, only the bind is retried.
                        boolean note = (boolean) SPUtil.get("is_agree_use", false);
                        if (note) {
                            if (!RootApplication.isInitTpushSuccess) {
                                RootApplication.initTPush(res.data.id);
                            } else if (!RootApplication.isBindTpushAccountSuccess) {
                                RootApplication.doBindTpushAccount(res.data.id);
                            }
                        }
                        // The existing activities are finished before MainActivity is started.
                        AppManagerUtil.getInstance().finishAllActivity();
                        startActivity(MainActivity.class);
                    } else if (res.code == 4) {
                        // Posted rather than toasted so that LoginActivity shows it in its red
                        // tip; the bean's msg stays null.
                        RxBus.getDefault().post(RxCodeConstants.LOGIN_RESULT, new RxBusLoginBean(false, res.code));
                    } else {
                        ToastUtil.showToast(res.message);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    KLog.e("手机登录失败：" + throwable);
                    ToastUtil.showToast(mContext.getString(R.string.phone_login_fail));
                });
    }

    /**
     * 数据有效性验证
     */
    private boolean verifyData() {
        // Only emptiness is checked here; TextUtils.isEmpty treats null as empty too.
        if (TextUtils.isEmpty(phone.getValue())) {
            ToastUtil.showToast(mContext.getString(R.string.please_input_phone));
            return false;
        }
        if (TextUtils.isEmpty(smsCode.getValue())) {
            ToastUtil.showToast(mContext.getString(R.string.please_input_sms_code));
            return false;
        }
        return true;
    }
}
