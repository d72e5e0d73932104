/*
 * Formats distances as kilometres with one decimal place.
 */
package com.selrovik.cymvvm.utils;

import java.text.DecimalFormat;

public class DataUtil {



    /**
     * 米转千米
     * @param m   米
     * @return  千米保留一位小数
     */
    public static String changeMtoKm(double m){
        return retainOneNum(m / 1000);
    }



    /**
     * 保留一位小数点
     */
    public static String retainOneNum(double s) {
        // #.0 keeps one decimal and drops a zero integer part, with the default half-even
        // rounding, e.g. 1250 m gives "1.2" and 500 m gives ".5".
        String partern = "#.0";
        DecimalFormat format = new DecimalFormat(partern);
        return format.format(s);
    }
}
