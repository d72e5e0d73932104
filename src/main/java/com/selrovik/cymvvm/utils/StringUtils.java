/*
 * Checks phone numbers against fixed patterns and compares two version strings segment by segment
 * after stripping stray characters. compareVersion relies on formatVersion to reduce each input to
 * digits and dots before parsing.
 */
package com.selrovik.cymvvm.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static String appVersionRex = "[^0-9.]+";

    /**
     * 手机号验证
     *
     * @param mobiles 手机号码
     * @return 是则返回true，否则返回false
     */
    public static boolean isMobile(String mobiles) {
        // Needs exactly 11 digits, a leading 1 and a second digit from 3 to 9; "13812345678"
        // passes, "12812345678" fails; null throws.
        return mobiles.matches("[1][3-9]\\d{9}");
    }

    /**
     * 手机号码验证
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNum(String mobiles) {
        // Looser check: any 11 digits starting with 1.
        return Pattern.matches("[1]\\d{10}", mobiles);
    }

    /**
     * Removes every character that is not a digit or dot, e.g. "v1.2.3-beta" becomes "1.2.3".
     */
    public static String formatVersion(String versionStr) {
        Pattern p = Pattern.compile(appVersionRex);
        Matcher m = p.matcher(versionStr);
        return m.replaceAll("").trim();
    }

    /**
     * Returns true only when cVersion is strictly newer than sVersion; equal or older gives false.
     */
    public static boolean compareVersion(String cVersion, String sVersion) {
        cVersion = formatVersion(cVersion);
        sVersion = formatVersion(sVersion);
        if (cVersion.equals(sVersion)) {
            return false;
        }

        String[] versionArray1 = cVersion.split("\\.");//注意此处为正则匹配，不能用"."；
        String[] versionArray2 = sVersion.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);//取最小长度值
        int diff = 0;
        // Stops at the first segment that differs, leaving its difference in diff; an empty
        // segment, as from "1..2", makes parseInt throw NumberFormatException.
        while (idx < minLength
                && (diff = Integer.parseInt(versionArray1[idx])
                - Integer.parseInt(versionArray2[idx])) == 0) {//逐段比较数值
            idx++;
        }
        // With an equal common prefix, any non-zero extra segment decides: "1.2.1" vs "1.2" is
        // true, "1.2.0" vs "1.2" is false.
        if (diff == 0) {
            for (int i = idx; i < versionArray1.length; i++) {
                if (Integer.parseInt(versionArray1[i]) > 0) {
                    return true;
                }
            }
            for (int i = idx; i < versionArray2.length; i++) {
                if (Integer.parseInt(versionArray2[i]) > 0) {
                    return false;
                }
            }
            return false;
        } else {
            return diff > 0 ? true : false;
        }

    }

}
