/*
 * Thin static wrappers over NotificationHelper: isOpen reports whether the app's notifications are
 * enabled, and gotoSetting returns the Intent for their settings page.
 */
package com.selrovik.remindmedicine.utils;

import android.content.Context;
import android.content.Intent;

import com.selrovik.cymvvm.helper.NotificationHelper;

public class NotificationUtil {

    public static boolean isOpen(Context appContent){
        return NotificationHelper.isAreNotificationEnable(appContent);
    }

    public static Intent gotoSetting(Context appContent){
        return NotificationHelper.getGotoSettingIntent(appContent);
    }

}
