/*
 * Phone and SMS-code login screen bound to LoginViewModel. The code button checks the phone format
 * before it starts a 60-second countdown and requests a code. The login button requires the policy
 * checkbox. Countdown ticks and login failures come back over RxBus on the main thread. They drive
 * the view model's codeText and codeBtnClick values and a red tip that hides itself. Tapping the
 * agreement or policy words opens WebViewActivity with the matching title and URL.
 */
package com.selrovik.remindmedicine.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.other.TimerCount;
import com.selrovik.cymvvm.utils.StringUtils;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.cymvvm.utils.statusutils.StatusBarUtil;
import com.selrovik.cymvvm.views.ClickTextView;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivityLoginBinding;
import com.selrovik.remindmedicine.ui.WebViewActivity;
import com.selrovik.remindmedicine.ui.base.Constant;
import com.selrovik.remindmedicine.ui.beans.rxbusbeans.RxBusLoginBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    private static final String TAG = "LoginActivity";

    /**
     * Created on the first code request and reused for later ones; cancelled and cleared in
     * onDestroy.
     */
    private TimerCount mTimerCount;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        //设置状态栏图标文字模式
        StatusBarUtil.setIconTextMode(this, false);
    }

    @Override
    public void initData() {
        //绑定xml中的ViewModel
        mBinding.setViewModel(mViewModel);
        //配置协议文字的颜色与点击
        String[] agreeNames = {getString(R.string.agree_str), getString(R.string.policy_str)};
        // Colors the agreement and policy names inside the tip text so that each becomes a
        // tappable span handled by mOnClickSpanListener.
        mBinding.tvPolicy.setSpecifiedTextsColor(getString(R.string.policy_str_tip), R.color.text_green_color, agreeNames);
        mBinding.tvPolicy.setOnClickSpanListener(mOnClickSpanListener);
    }

    @Override
    public void initRxBus() {
        super.initRxBus();
        //接收获取验证码倒计时消息
        Disposable disposable = RxBus.getDefault().toObservable(RxCodeConstants.TIMER_COUNTDOWN, Long.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The tick is divided by 1000 for display, so a tick of 45000 puts 45 in the
                    // label. Zero restores the get-code label and re-enables the button.
                    if (aLong == 0) {
                        mViewModel.codeText.setValue(getString(R.string.get_sms_code));
                        mViewModel.codeBtnClick.setValue(true);
                    } else {
                        mViewModel.codeText.setValue(getString(R.string.s_after_again_get_str, String.valueOf(aLong / 1000)));
                        mViewModel.codeBtnClick.setValue(false);
                    }
                });
        mViewModel.addSubscribe(disposable);
        //接收登录确认消息
        Disposable disposable1 = RxBus.getDefault().toObservable(RxCodeConstants.LOGIN_RESULT, RxBusLoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBusLoginBean -> {
                    // Only code 4 failures reach this screen: the view model shows other failure
                    // codes as toasts, and on success it navigates away instead.
                    if (!rxBusLoginBean.isSuccess) {
                        if (rxBusLoginBean.code == 4) {
                            toastRedTip(getString(R.string.code_error_str));
                        }
                    }
                });
        mViewModel.addSubscribe(disposable1);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.tvCode.setOnClickListener(v -> {
            // Validation runs before the timer starts, so an invalid number neither starts the
            // countdown nor sends a request.
            if (!StringUtils.isMobile(mViewModel.phone.getValue())) {
                toastRedTip(getString(R.string.phone_error));
                return;
            }
            //倒计时60s
            if (mTimerCount == null) {
                mTimerCount = new TimerCount(60000L, 1000L);
            }
            // The countdown starts before the request is sent and keeps running whatever the
            // request's outcome.
            mTimerCount.start();
            //获取验证码
            mViewModel.getSmsCode(mViewModel.phone.getValue());
        });
        mBinding.tvLogin.setOnClickListener(v -> {
            // The checkbox gate lives here and not in the view model, whose phoneLogin only checks
            // that phone and code are non-empty.
            if (!mBinding.checkbox.isChecked()) {
                ToastUtil.showToast(getString(R.string.agree_policy_tip));
                return;
            }
            //登录操作
            mViewModel.phoneLogin();
        });
    }

    /**
     * 显示错误消息
     */
    private void toastRedTip(String msgStr) {
        // Each call sets the text, shows the tip and posts its own hide after 2000 ms on a Handler
        // bound to the calling thread's looper.
        mBinding.tvRedTip.setText(msgStr);
        mBinding.tvRedTip.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //2秒后自动隐藏提示
                mBinding.tvRedTip.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * 点击事件监听
     */
    ClickTextView.OnClickSpanListener mOnClickSpanListener = tagStr -> {
        Bundle bundle = new Bundle();
        // The tag is the tapped span text: the agreement name and the policy name each select a
        // title and URL. Any other tag still starts WebViewActivity, with an empty bundle.
        if (tagStr.equals(getString(R.string.agree_str))) {
            bundle.putString(WebViewActivity.PARAM_TITLE, getString(R.string.agreement_str));
            bundle.putString(WebViewActivity.PATH_URL, Constant.User_Agreement_URL);
        } else if (tagStr.equals(getString(R.string.policy_str))) {
            bundle.putString(WebViewActivity.PARAM_TITLE, getString(R.string.priv_policy_str));
            bundle.putString(WebViewActivity.PATH_URL, Constant.Privacy_Policy_URL);
        }
        startActivity(WebViewActivity.class, bundle);
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and drops the reference when the screen is destroyed.
        if (mTimerCount != null) {
            mTimerCount.cancel();
            mTimerCount = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
