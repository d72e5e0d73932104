package com.selrovik.remindmedicine.ui.beans;

/**
 * Expiry dates ("yyyy-MM-dd") of the user's SMS and call notices; empty when never opened.
 */
public class NotifyExpireBean {
    public String smsExpireDate;
    public String callExpireDate;
}
