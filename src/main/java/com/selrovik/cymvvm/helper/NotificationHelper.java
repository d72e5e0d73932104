/*
 * Static helpers for Android notifications that share one Context stored by init.
 * createNotification, createNotificationChannel and getNotificationManager read that stored
 * Context and return null until init has run, so init must be called first. The permission check
 * and the settings-intent builder take their own Context instead. The channel method registers its
 * channel with the system service before returning it.
 */
package com.selrovik.cymvvm.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper {

    /**
     * Shared by the static factories here and null until init is called.
     */
    public static Context mContext;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so the static field does not
        // keep an Activity alive.
        mContext= context.getApplicationContext().getApplicationContext();
    }

    /**
     * 创建通知
     *
     * @param title  标题
     * @param text   内容
     * @param smallIcon 小图标
     */
    public static Notification.Builder createNotification(String title, String text, int smallIcon){
        if (mContext == null) {
            return null;
        }
        // The builder is returned unbuilt and unposted; setAutoCancel(false) keeps the
        // notification showing after the user taps it.
        return (new Notification.Builder(mContext))
                .setAutoCancel(false)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon); //设置APP小图标


    }


    /**
     * 创建兼容8.0的属性渠道
     */
    public  static NotificationChannel createNotificationChannel(
            final String channelID, final String mChannelName, final String mChannelDescription, int  mImportance){
        if (mContext == null) {
            return null;
        }
        NotificationChannel mNotificationChannel = null;
        // Below API 26 no channel is created and null is returned, so callers must handle null on
        // older devices as well as before init.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager  mNotificationManager = (NotificationManager) mContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            mNotificationChannel = new NotificationChannel(channelID, mChannelName, mImportance);

            // Configure the notification channel.
            mNotificationChannel.setDescription(mChannelDescription);

            // The channel asks to sound through Do Not Disturb and is hidden on the lock screen.
            mNotificationChannel.setBypassDnd(true);
            mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            mNotificationChannel.canShowBadge();
            mNotificationChannel.getAudioAttributes();
            mNotificationChannel.getGroup();
            // The system keeps a channel's settings once it is created, so later changes to these
            // values do not reach an existing channel.
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }
        return mNotificationChannel;
    }

    /**
     * 获取通知服务
     */
    public static NotificationManager getNotificationManager(){
        if (mContext == null) {
            return null;
        }
        return (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

    }
    /**
     * 获取通知权限是否开启
     */
    public static boolean isAreNotificationEnable(Context appContent) {
        // Reports whether the user has blocked notifications for the whole app.
        return NotificationManagerCompat.from(appContent)
                        .areNotificationsEnabled();
    }


    /**
     * 进入APP设置里通知
     */
    public static Intent getGotoSettingIntent(Context appContent) {
        Intent localIntent = new Intent();
        try {
            // Picks the settings screen by API level: the app notification page with the extras
            // each level reads, or the app details page by package URI below Lollipop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE",  appContent.getPackageName());
                localIntent.putExtra("android.provider.extra.CHANNEL_ID",  appContent.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("app_package",  appContent.getPackageName());
                localIntent.putExtra("app_uid",  appContent.getApplicationInfo().uid);
            } else {
                 localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package",  appContent.getPackageName(), null));
            }

        } catch (Exception e) {
            e.printStackTrace();
            /**
             * 出现异常则按包名跳转到应用详情设置
             */
             localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package",  appContent.getPackageName(), null));
        }
        // NEW_TASK lets the intent be started from a non-Activity Context such as the application
        // context.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return localIntent;
    }

}
