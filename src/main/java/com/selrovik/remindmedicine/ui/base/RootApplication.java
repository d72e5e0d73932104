/*
 * Sets up the app-wide helpers when the process starts, and keeps the login token and the push
 * registration state in static members that any screen can reach. The push calls chain:
 * registering the device can go on to bind an account, and unregistering resets both success flags
 * so the next login registers and binds again. Every static method uses mContext, so they work
 * only after onCreate has run.
 */
package com.selrovik.remindmedicine.ui.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.selrovik.cymvvm.helper.NotificationHelper;
import com.selrovik.cymvvm.utils.AndroidUtils;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.SPUtil;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

/**
 * The application: initialises the static helpers, keeps the login token in SPUtil and runs the
 * push registration, account binding and unregistration.
 */
public class RootApplication extends Application {
    /**
     * The same key is used to read and to write the token in SPUtil.
     */
    private static final String TOKEN_KEY = "token";

    /**
     * Set once in onCreate and used by the push calls, which need a Context.
     */
    private static Context mContext;
    //提醒列表需要刷新
    public static boolean isNeedRefreshRemind = false;
    //有新版本
    public static boolean isNeedAppUpdate = false;
    //推送注册成功
    public static boolean isInitTpushSuccess = false;
    //推送账号绑定成功
    public static boolean isBindTpushAccountSuccess = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the helpers are initialised, so the static methods can use it from here
        // on.
        mContext = getApplicationContext();
        SPUtil.init(this);
        ToastUtil.init(this);
        AndroidUtils.init(this);
        NotificationHelper.init(this);
    }

    public static Context getContext() {
        return mContext;
    }

    public static String getToken() {
        // Returns "" when no token has been stored, so callers check for an empty string, not for
        // null.
        return (String) SPUtil.get(TOKEN_KEY, "");
    }

    public static void setToken(String token) {
        // A null token is stored as "", which is what getToken returns when logged out.
        SPUtil.put(TOKEN_KEY, token == null ? "" : token);
    }

    /**
     * 注册推送；注册成功后若给了账号则绑定账号
     */
    public static void initTPush(String account) {
        XGPushManager.registerPush(mContext, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                KLog.d("TPush", "注册成功，token：" + data);
                isInitTpushSuccess = true;
                // The account is bound only after registration succeeds; an empty account skips
                // binding. On failure only a log line is written and the flags stay false, so
                // calling again retries.
                if (!TextUtils.isEmpty(account)) doBindTpushAccount(account);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                KLog.e("TPush", "注册失败，错误码：" + errCode + "，" + msg);
            }
        });
    }

    /**
     * 绑定推送账号；已绑定时不做处理
     */
    public static void doBindTpushAccount(String account) {
        // The flag is set only in onSuccess, so two calls made before the first succeeds both send
        // a bind request.
        if (isBindTpushAccountSuccess || TextUtils.isEmpty(account)) return;
        XGPushManager.bindAccount(mContext, account, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                KLog.d("TPush", "绑定账号成功：" + account);
                isBindTpushAccountSuccess = true;
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                KLog.e("TPush", "绑定账号失败，错误码：" + errCode + "，" + msg);
            }
        });
    }

    /**
     * 注销推送（退出登录）
     */
    public static void unResigerTPush() {
        XGPushManager.unregisterPush(mContext);
        // Both flags go back to false so a later initTPush and doBindTpushAccount run again rather
        // than being skipped.
        isInitTpushSuccess = false;
        isBindTpushAccountSuccess = false;
    }
}
