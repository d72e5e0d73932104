/*
 * Each broadcast's EXTRA_TYPE picks one abstract callback. A missing error code reads as 0, and a
 * type outside 1 to 12 is dropped without any call. Result extras are cast to the class their type
 * expects.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Push service stand-in (Tencent push is not served): the app's receiver base. It turns the
 * broadcasts that XGPushManager sends (ACTION_PUSH_MESSAGE, ACTION_FEEDBACK) into callbacks; the
 * extras say which (EXTRA_TYPE), the error code (0 is success), the tag/account/attribute key and
 * the result object. The app's manifest registers its subclass for both actions.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    public static final String EXTRA_TYPE = "xg_type";
    public static final String EXTRA_ERROR_CODE = "xg_error_code";
    /** The tag, account or attribute key; for TYPE_QUERY_TAGS the tags. */
    public static final String EXTRA_TEXT = "xg_text";
    /** The XGPush* result object (Serializable). */
    public static final String EXTRA_RESULT = "xg_result";

    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_UNREGISTER = 2;
    public static final int TYPE_SET_TAG = 3;
    public static final int TYPE_DELETE_TAG = 4;
    public static final int TYPE_QUERY_TAGS = 5;
    public static final int TYPE_SET_ACCOUNT = 6;
    public static final int TYPE_DELETE_ACCOUNT = 7;
    public static final int TYPE_SET_ATTRIBUTE = 8;
    public static final int TYPE_DELETE_ATTRIBUTE = 9;
    public static final int TYPE_NOTIFICATION_SHOWED = 10;
    public static final int TYPE_NOTIFICATION_CLICKED = 11;
    public static final int TYPE_TEXT_MESSAGE = 12;

    @Override
    public final void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String text = intent.getStringExtra(EXTRA_TEXT);
        Object result = intent.getSerializableExtra(EXTRA_RESULT);
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case TYPE_REGISTER: onRegisterResult(context, code, (XGPushRegisterResult) result); break;
            case TYPE_UNREGISTER: onUnregisterResult(context, code); break;
            case TYPE_SET_TAG: onSetTagResult(context, code, text); break;
            case TYPE_DELETE_TAG: onDeleteTagResult(context, code, text); break;
            // The tags callback gets its token from XGPushConfig.getToken, which creates and
            // stores a new token if none is kept yet.
            case TYPE_QUERY_TAGS: onQueryTagsResult(context, code, text, XGPushConfig.getToken(context)); break;
            case TYPE_SET_ACCOUNT: onSetAccountResult(context, code, text); break;
            case TYPE_DELETE_ACCOUNT: onDeleteAccountResult(context, code, text); break;
            case TYPE_SET_ATTRIBUTE: onSetAttributeResult(context, code, text); break;
            case TYPE_DELETE_ATTRIBUTE: onDeleteAttributeResult(context, code, text); break;
            case TYPE_NOTIFICATION_SHOWED: onNotificationShowedResult(context, (XGPushShowedResult) result); break;
            case TYPE_NOTIFICATION_CLICKED: onNotificationClickedResult(context, (XGPushClickedResult) result); break;
            case TYPE_TEXT_MESSAGE: onTextMessage(context, (XGPushTextMessage) result); break;
            default: break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String tags, String token);

    public abstract void onSetAccountResult(Context context, int errorCode, String accountName);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String accountName);

    public abstract void onSetAttributeResult(Context context, int errorCode, String key);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String key);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);
}
