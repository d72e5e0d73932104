/*
 * Request body for logging in with a phone number and verification code.
 */
package com.selrovik.remindmedicine.http.beans;

import com.selrovik.cymvvm.http.HttpUtils;

/**
 * 描述：手机号登录请求
 */

public class PhoneLoginRequest {

    /**
     * 验证码
     */
    @HttpUtils.ParamNames(value = "msgcode")
    public String msgcode;
    /**
     * 手机号
     */
    public String phone;
    /**
     * android
     */
    public String platform = "android";
    /**
     * 4
     */
    public int source = 4;

    /**
     * Only the code and phone are supplied; platform and source keep their field initializer
     * values.
     */
    public PhoneLoginRequest(String msgcode, String phone) {
        this.msgcode = msgcode;
        this.phone = phone;
    }
}
