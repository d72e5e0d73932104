/*
 * Reads the SSID of the connected Wi-Fi network and builds a deduplicated list of the last scan
 * results with signal levels turned into 0 to 4 buckets. Both methods get WifiManager through the
 * application context of the Activity passed in.
 */
package com.selrovik.cymvvm.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WiFiUtil {

    private static String TAG = "WiFiUtil";

    /**
     * 获取当前链接wifi名
     *
     * @param mActivty
     * @return
     */
    public static String getWifiName(Activity mActivty) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(mActivty);
        Activity mActivity = activityWeakReference.get();
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // When no connection info is returned, null is logged and returned.
        String wifiName = wifiInfo == null ? null : wifiInfo.getSSID();

        //注意得到的结果是包括双引号的，所以如果想知道ssid的准确结果，要自己去除双引号
        if (wifiName != null && wifiName.length() > 1 && wifiName.startsWith("\"") && wifiName.endsWith("\""))
            wifiName = wifiName.substring(1, wifiName.length() - 1);
        KLog.d(TAG, "getWifiState: " + wifiName);
        return wifiName;
    }

    /**
     * Works on the results of the last scan; this method does not start a new one.
     */
    public static List<ScanResult> getWifiList(Activity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifiManager.getScanResults();
        List<ScanResult> wifiList = new ArrayList<>();
        if (scanResults != null && scanResults.size() > 0) {
            // Used only as a seen-set; the stored index is never read.
            HashMap<String, Integer> signalStrength = new HashMap<>();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scanResult = scanResults.get(i);
                // Networks with an empty SSID are skipped.
                if (!scanResult.SSID.isEmpty()) {
                    // The same name with different security counts as a separate network; for
                    // duplicates the first result is kept.
                    String key = scanResult.SSID + " " + scanResult.capabilities;
                    if (!signalStrength.containsKey(key)) {
                        signalStrength.put(key, i);
                        // Overwrites level in place on the returned objects, so callers see a
                        // bucket from 0 to 4, not dBm.
                        scanResult.level = WifiManager.calculateSignalLevel(scanResult.level, 5);
                        wifiList.add(scanResult);
                    }
                }
            }
        }
        // Empty, not null, when the scan returned nothing.
        return wifiList;
    }

}
