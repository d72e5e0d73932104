/*
 * Payment callback payload whose type constant goes with a set of filled fields: the WeChat
 * response, the Alipay result map, a date string with an order type, or an install flag. Fields
 * that a constructor does not set keep their defaults: null references, a zero orderType and a
 * true isInstallApp.
 */
package com.selrovik.remindmedicine.ui.beans.rxbusbeans;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;

public class RxBusPayBean {
    //微信支付回调信息
    public static final int WECHAT_TYPE = 0x0b;
    //支付宝支付回调信息
    public static final int ALIPAY_TYPE = 0x0c;
    //免费兑换
    public static final int FREE_TYPE = 0x0d;
    public int type;

    public BaseResp wxPayResult;
    public Map<String, String> alipayResult;
    public String dateStr;
    public int orderType;
    /**
     * Defaults to true, so only the boolean constructor can record false.
     */
    public boolean isInstallApp = true;

    public RxBusPayBean(int type, BaseResp wxPayResult) {
        this.type = type;
        this.wxPayResult = wxPayResult;
    }

    public RxBusPayBean(int type, String dateStr, int orderType) {
        this.type = type;
        this.dateStr = dateStr;
        this.orderType = orderType;
    }

    public RxBusPayBean(int type, Map<String, String> alipayResult, int orderType) {
        this.type = type;
        this.alipayResult = alipayResult;
        this.orderType = orderType;
    }

    public RxBusPayBean(int type, boolean isInstallApp) {
        this.type = type;
        this.isInstallApp = isInstallApp;
    }
}
