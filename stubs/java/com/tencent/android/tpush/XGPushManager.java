package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

/**
 * Push service stand-in (Tencent push is not served): registration, account bind/unbind and
 * unregistration succeed on this machine. Each answer comes on the main thread: first the
 * callback (if any), then a broadcast of the result to the app's own XGPushBaseReceiver.
 * deliver() also brings notifications and messages to that receiver, as the service would.
 */
public final class XGPushManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private XGPushManager() {
    }

    /** Registers this device; the callback's data is the token (XGPushConfig.getToken). */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        answer(context, callback, token, XGPushBaseReceiver.TYPE_REGISTER, null, new XGPushRegisterResult(token));
    }

    /** Binds the account to this device's token. */
    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        answer(context, callback, account, XGPushBaseReceiver.TYPE_SET_ACCOUNT, account, null);
    }

    /** Unbinds the account from this device's token. */
    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        answer(context, callback, account, XGPushBaseReceiver.TYPE_DELETE_ACCOUNT, account, null);
    }

    public static void unregisterPush(Context context) {
        unregisterPush(context, null);
    }

    /** Unregisters this device; its token is dropped, the next registration makes a new one. */
    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        XGPushConfig.prefs(context).edit().remove("token").apply();
        answer(context, callback, null, XGPushBaseReceiver.TYPE_UNREGISTER, null, null);
    }

    private static void answer(Context context, XGIOperateCallback callback, Object data, int type,
                               String text, Serializable result) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onSuccess(data, 0);
            }
            deliver(context, type, 0, text, result);
        });
    }

    /**
     * Broadcasts an event to the app's receiver: type is an XGPushBaseReceiver.TYPE_*; text is the
     * tag, account or attribute key; result is the event's XGPush* result, if it has one.
     * Notifications and messages go out as ACTION_PUSH_MESSAGE, operation results as ACTION_FEEDBACK.
     */
    public static void deliver(Context context, int type, int errorCode, String text, Serializable result) {
        boolean message = type == XGPushBaseReceiver.TYPE_NOTIFICATION_SHOWED
                || type == XGPushBaseReceiver.TYPE_NOTIFICATION_CLICKED || type == XGPushBaseReceiver.TYPE_TEXT_MESSAGE;
        Intent intent = new Intent(message ? XGPushBaseReceiver.ACTION_PUSH_MESSAGE : XGPushBaseReceiver.ACTION_FEEDBACK)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, type)
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, errorCode)
                .putExtra(XGPushBaseReceiver.EXTRA_TEXT, text)
                .putExtra(XGPushBaseReceiver.EXTRA_RESULT, result);
        context.sendBroadcast(intent);
    }
}
