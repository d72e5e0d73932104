/*
 * Login result payload posted by LoginViewModel on code 4 and read by LoginActivity.
 */
package com.selrovik.remindmedicine.ui.beans.rxbusbeans;

public class RxBusLoginBean {
    public boolean isSuccess;
    public int code;
    public String msg;

    public RxBusLoginBean(boolean isSuccess, int code) {
        this.isSuccess = isSuccess;
        this.code = code;
    }
}
