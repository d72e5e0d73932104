/*
 * Receives push-service callbacks and keeps a badge count in shared preferences under
 * sp_badge_num. Each shown notification and each pass-through text message adds one to the stored
 * count and pushes it to the launcher badge, and a notification click resets both to zero. A shown
 * notification is also copied into an XGNotification for logging and announced through two
 * broadcasts. After a one-second delay it steers the user to the medicine-reminder tab, by an
 * RxBus event if MainActivity is on top or by starting MainActivity otherwise. The unregister,
 * tag, attribute and account-removal callbacks do nothing.
 */
package com.selrovik.remindmedicine.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.utils.AppManagerUtil;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.SPUtil;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.XGNotification;
import com.selrovik.remindmedicine.ui.main.MainActivity;
import com.selrovik.remindmedicine.ui.main.MainViewModel;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class TPushMessageReceiver extends XGPushBaseReceiver {
    /**
     * Tag for every KLog call in this receiver.
     */
    public static final String LogTag = "TPush_Message";
    //#收到通知后刷新列表的广播事件
    public static final String UPDATE_LISTVIEW_ACTION = "com.qq.xgdemo.activity.UPDATE_LISTVIEW";
    //#收到通知的广播事件
    public static final String TEST_ACTION = "com.qq.xgdemo.activity.TEST_ACTION";

    @Override
    //注册结果回调
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        String text = "";
        if (context == null || message == null) {
            return;
        }
        // Zero is success, and the token is logged only then; otherwise the result object and the
        // error code are logged.
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        KLog.d(LogTag, text);
    }

    @Override
    // 反注册结果回调
    public void onUnregisterResult(Context context, int errorCode) {

    }

    @Override
    // 设置标签结果回调
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    // 删除标签结果回调
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    // 查询标签结果回调
    public void onQueryTagsResult(Context context, int errorCode, String tags, String token) {

    }

    @Override
    // 点击通知栏
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Action types other than clicked or delete leave text empty, so the last log line prints
        // an empty string.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == NotificationAction.delete.getType()) {
            text = "通知被清除 :" + message;
        }
        int pushChannel = message.getPushChannel();
        //清空角标
        XGPushConfig.resetBadgeNum(context);
        // The local copy is reset too, so the next shown notification counts from 1 again.
        SPUtil.put("sp_badge_num", 0);
        KLog.d(LogTag, "广播接收到通知被点击:" + message.toString());
        //获取自定义 key-value
        final String customContent = message.getCustomContent();
        // Null or empty custom content skips parsing, and malformed JSON is caught and only
        // printed, so a bad payload does not stop the rest of the handler.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    KLog.d(LogTag, "get custom value:" + value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        KLog.d(LogTag, "pushChannel:" + pushChannel + "(被点击通知的所下发通道标识。\n" +
                "100：TPNS 通道。\n" +
                "101：FCM 通道。\n" +
                "102：华为通道。\n" +
                "103：小米通道。\n" +
                "104：vivo 通道。\n" +
                "105：OPPO 通道。\n" +
                "106：魅族通道。)");
        KLog.d(LogTag, text);
    }

    //通知展示
    @Override
    public void onNotificationShowedResult(final Context context, XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        //#badgeNum在 onNotificationShowedResult 增加
        int badgeNum = (int) SPUtil.get("sp_badge_num", 0) + 1;
        XGPushConfig.setBadgeNum(context, badgeNum);
        //本地同步一份
        SPUtil.put("sp_badge_num", badgeNum);

        XGNotification notific = new XGNotification();
        notific.setMsg_id(notifiShowedRlt.getMsgId());
        notific.setTitle(notifiShowedRlt.getTitle());
        notific.setContent(notifiShowedRlt.getContent());
        notific.setCustomContent(notifiShowedRlt.getCustomContent());
        notific.setNotificationActionType(notifiShowedRlt.getNotificationActionType());
        // Formatted to the second in the device's default time zone.
        notific.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
        KLog.d(LogTag, notific.toString());
        Intent intent = new Intent(TEST_ACTION);
        // A title of exactly localtest sends step 111 and any other title sends 112, so listeners
        // on TEST_ACTION can tell the two apart.
        if (notifiShowedRlt.getTitle().equals("localtest")) {
            intent.putExtra("step", 111);
        } else {
            intent.putExtra("step", 112);
        }
        context.sendBroadcast(intent);
        //收到通知，广播接收到activity
        context.sendBroadcast(new Intent(UPDATE_LISTVIEW_ACTION));
        // Handler() binds to the current thread's looper, so the check below runs on that thread
        // about 1000 ms later, against whichever activity is on top at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With MainActivity in front the tab is switched in place through RxBus; otherwise
                // a static flag is raised and MainActivity is started afresh.
                if (AppManagerUtil.getInstance().currentActivity() instanceof MainActivity) {
                    //切换到用药提醒tab
                    RxBus.getDefault().post(RxCodeConstants.REMIND_MEDICINE, true);
                } else {
                    RootApplication.isNeedRefreshRemind = true;
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//#非Activity上下文启动Activity需要新任务栈
                    Bundle bundle = new Bundle();
                    // The tab index travels as an extra so MainActivity opens straight on the
                    // reminder tab.
                    bundle.putInt(MainActivity.PARAM_INDEX, MainViewModel.REMIND_TAB_INDEX);
                    mainIntent.putExtras(bundle);
                    context.startActivity(mainIntent);
                }
            }
        }, 1000);

    }

    @Override
    // 反设置账号的回调
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {

    }

    @Override
    // 设置属性的回调
    public void onSetAttributeResult(Context context, int errorCode, String key) {

    }

    @Override
    // 删除属性的回调
    public void onDeleteAttributeResult(Context context, int errorCode, String key) {

    }

    @Override
    // 设置账号的回调
    public void onSetAccountResult(Context context, int errorCode, String accountName) {
        String text = "设置账号回调" + " errorCode:" + errorCode + "(0 为成功，其它为错误码)";
        KLog.w(LogTag, text + " , account:" + accountName);
    }

    @Override
    //App自定义的消息回调接口
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        message.getTitle();
        message.getContent();

        // 获取自定义key-value
        String customContent = message.getCustomContent();

        // Same custom-content parsing as the click handler: only a non-null key value is logged,
        // and parse errors are printed and skipped.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    KLog.d(LogTag, "get custom value:" + value);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        KLog.d(LogTag, text);
        //本地同步一份 +1
        int badgeNum = (int) SPUtil.get("sp_badge_num", 0) + 1;
        XGPushConfig.setBadgeNum(context, badgeNum);
        SPUtil.put("sp_badge_num", badgeNum);
    }
}
