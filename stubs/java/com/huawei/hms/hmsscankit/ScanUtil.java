package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * Scanner stand-in (Huawei scan kit is not served): startScan opens the stand-in's ScanActivity
 * for a result; the scanned code comes back as an HmsScan extra under RESULT.
 */
public final class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;

    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanActivity.class), requestCode);
        return SUCCESS;
    }
}
