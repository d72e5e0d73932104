package com.selrovik.remindmedicine.http.beans;

/**
 * 描述：支付返回的订单
 */

public class PayResBean {
    /**
     * order
     */
    public String order;
}
