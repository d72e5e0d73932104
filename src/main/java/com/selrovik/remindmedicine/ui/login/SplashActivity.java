/*
 * Entry screen that checks, one second after start, whether the user has agreed to the policy
 * stored as is_agree_use. Without agreement it shows a confirm dialog. Agreeing saves the flag,
 * initializes push and continues. Declining shows an explanation dialog whose confirm also
 * continues, without saving agreement or starting push. With prior agreement it initializes push
 * and continues at once. Continuing opens LoginActivity when no token is stored; otherwise it
 * requests user info and opens MainActivity.
 */
package com.selrovik.remindmedicine.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.selrovik.cymvvm.base.BaseActivity;
import com.selrovik.cymvvm.utils.AppManagerUtil;
import com.selrovik.cymvvm.utils.SPUtil;
import com.selrovik.cymvvm.views.ClickTextView;
import com.selrovik.cymvvm.views.dialogs.ConfirmDialog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.ActivitySplashBinding;
import com.selrovik.remindmedicine.ui.WebViewActivity;
import com.selrovik.remindmedicine.ui.base.Constant;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.main.MainActivity;
import com.selrovik.remindmedicine.ui.views.dialog.KnowDialog;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {
    private ConfirmDialog mPolicyDialog;
    private KnowDialog mKnowDialog;
    /**
     * Created with the activity on the main thread, so the delayed check runs on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void initData() {
        // One-second splash delay before the policy check; dropped at onDestroy if the splash ends
        // first.
        mHandler.postDelayed(() -> showPolicyDiolog(), 1000);
    }

    /**
     * 显示用户协议与隐私政策
     */
    private void showPolicyDiolog() {
        String[] agreeNames = {getString(R.string.agree_str), getString(R.string.policy_str)};
        // Defaults to false, so the first launch shows the dialog.
        boolean note = (boolean) SPUtil.get("is_agree_use", false);
        if (!note) {
            mPolicyDialog = new ConfirmDialog(SplashActivity.this, getString(R.string.privacy_title_str), getString(R.string.provicy_word_dec),
                    R.color.text_main_color, R.color.text_green_color);
            mPolicyDialog.setAtsNames(agreeNames, mOnClickSpanListener);
            mPolicyDialog.setNegativeButton(getString(R.string.pause_no_use));
            mPolicyDialog.setPositiveButton(getString(R.string.agree));
            mPolicyDialog.setOnClickConfirmListener(msg -> {
                // The flag is saved before push starts, so LoginViewModel later sees it and can
                // bind the push account after login.
                SPUtil.put("is_agree_use", true);
                //初始化推送
                RootApplication.initTPush(null);
                //进入下一步
                doNextPage();
            });
            // Declining leaves the flag unsaved, so the policy dialog shows again on the next
            // launch.
            mPolicyDialog.setCancelListener(msg -> {
                //取消显示用户协议提示框
                showDescDialog();
            });
            mPolicyDialog.show();
        } else {
            //初始化推送
            RootApplication.initTPush(null);
            //进入下一步
            doNextPage();
        }
    }

    /**
     * 根据条件进入对应界面
     */
    private void doNextPage() {
        // A null or empty token means no login, so the stack is cleared and LoginActivity opened.
        if (TextUtils.isEmpty(RootApplication.getToken())) {
            AppManagerUtil.getInstance().finishAllActivity();
            startActivity(LoginActivity.class);
        } else {
            // User info is requested before the screen switch; the request comes from
            // UserInfoViewModel, which SplashViewModel extends.
            mViewModel.getUserInfo();
            AppManagerUtil.getInstance().finishAllActivity();
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * 显示暂不使用的说明提示
     */
    private void showDescDialog() {
        // Any explanation dialog still showing is dismissed before a new one is built, so repeated
        // declines never stack two.
        if (mKnowDialog != null && mKnowDialog.isShowing())
            mKnowDialog.dismiss();
        mKnowDialog = new KnowDialog(SplashActivity.this, getString(R.string.tip_no_use_notify));
        mKnowDialog.setOnClickConfirmListener(msg -> {
            //进入下一步
            doNextPage();
        });
        mKnowDialog.show();
    }

    /**
     * 点击事件监听
     */
    ClickTextView.OnClickSpanListener mOnClickSpanListener = tagStr -> {
        Bundle bundle = new Bundle();
        // Same tag matching as the login screen: the agreement or policy name picks the title and
        // URL.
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
        // A null token removes every pending callback and message on this Handler, not just the
        // policy check.
        mHandler.removeCallbacksAndMessages(null);
        // Dialogs still showing are dismissed so they do not outlive the activity.
        if (mKnowDialog != null && mKnowDialog.isShowing()) {
            mKnowDialog.dismiss();
        }
        if (mPolicyDialog != null && mPolicyDialog.isShowing()) {
            mPolicyDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
