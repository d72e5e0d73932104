/*
 * Copies the three known entries of a pay result map into public fields for the caller to check.
 */
package com.selrovik.remindmedicine.ui.beans;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：解析 PayTask.payV2 返回的 resultStatus、result、memo
 */
public class AliPayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        // Any other keys are ignored, and a missing key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Missing fields print as "null".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
