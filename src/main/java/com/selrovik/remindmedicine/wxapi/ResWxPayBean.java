/*
 * Holds the seven payment parameters returned by the server, which WXManager.wxPayInfo copies
 * field by field into a WeChat SDK PayReq.
 */
package com.selrovik.remindmedicine.wxapi;

public class ResWxPayBean {

    public String appId;
    public String nonceStr;
    public String packageValue;
    public String partnerId;
    public String prepayId;
    public String timeStamp;
    public String sign;

    public ResWxPayBean() {
    }

    /**
     * Arguments are stored in the order given; as all seven are strings, a swapped pair still
     * compiles, so callers must keep this order.
     */
    public ResWxPayBean(String appId, String nonceStr, String packageValue, String partnerId,
                        String prepayId, String timeStamp, String sign) {
        this.appId = appId;
        this.nonceStr = nonceStr;
        this.packageValue = packageValue;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.timeStamp = timeStamp;
        this.sign = sign;
    }

    @Override
    public String toString() {
        // Prints every field, sign included, each wrapped in single quotes.
        return "ResPayBean{" +
                "appId='" + appId + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
