package com.selrovik.remindmedicine.ui.beans;

/**
 * A notice package: type "1" SMS, "2" call; amount is the monthly price in yuan.
 */
public class NotifyPackageBean {
    public String type;
    public String amount;
}
