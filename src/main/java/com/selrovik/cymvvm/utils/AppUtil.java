/*
 * Gathers device and app-environment helpers: reading the device identifier, checking whether
 * location providers are on, opening an app's page in a store, and testing whether a package is
 * installed. launchAppDetail relies on RomUtil and isAppInstalled to pick a store package before
 * it starts the market intent. Except for isOPen, each method catches its own exceptions and fails
 * quietly with a plain return value.
 */
package com.selrovik.cymvvm.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;

public class AppUtil {


    public static String getMeid(Context context) {
        String deviceId = "";
        try {
            TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE, the empty string is returned before any identifier call.
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return deviceId;
            }
            // Picks the call by API level: getMeid from O, getDeviceId(0) from M up to O, and
            // below M a reflective read of the ril.cdma.meid system property.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceId = phoneMgr.getMeid();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                deviceId = phoneMgr.getDeviceId(0);
            } else {
                final Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                final Method get = systemProperties.getMethod("get", String.class, String.class);
                deviceId = (String) get.invoke(phoneMgr, "ril.cdma.meid", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null from the API and any caught exception both end as an empty string.
        return deviceId == null ? "" : deviceId;
    }

    /**
     * 定位服务（GPS或网络定位）是否打开
     *
     * @return true 已打开<br/> false 未打开
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS卫星定位
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // WLAN或移动网络定位
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being enabled is enough.
        return gps || network;
    }


    /**
     * 跳转应用市场
     *
     * @param appPkg      APP包名
     * @param marketPkg   应用商店包名，识别到已知厂商系统时会被替换为对应的应用商店；为空则由系统选择
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            // An empty target package shows a toast and starts nothing.
            if (TextUtils.isEmpty(appPkg)) {
                ToastUtil.showToast("无法跳转，目标APP不能为空");
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A ROM detected by RomUtil replaces the caller's marketPkg with a fixed store
            // package. In one branch a store is used only if isAppInstalled finds one of two
            // candidates, checked in order; otherwise the caller's value stays.
            if (RomUtil.isEmui()) {
                marketPkg = "com.huawei.appmarket";
            } else if (RomUtil.isOppo()) {
                if (isAppInstalled(context, "com.oppo.market")) {
                    marketPkg = "com.oppo.market";
                } else if (isAppInstalled(context, "com.heytap.market")) {
                    marketPkg = "com.heytap.market";
                }
            } else if (RomUtil.isVivo()) {
                marketPkg = "com.bbk.appstore";
            } else if (RomUtil.isMiui()) {
                marketPkg = "com.xiaomi.market";
            } else if (RomUtil.isFlyme()) {
                marketPkg = "com.meizu.mstore";
            }
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // Needed because the context may not be an Activity; starting an activity from a
            // non-Activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app handling the market URI, is only printed.
            e.printStackTrace();
        }
    }

    public static boolean isAppInstalled(Context ctx, String PackageName) {
        try {
            // getPackageInfo throws when the package is absent, and the catch turns that into
            // false.
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(PackageName, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
