/*
 * Upload result payload; res holds SUCCESS or FAILED, and msg stays null because no constructor
 * sets it.
 */
package com.selrovik.remindmedicine.ui.beans.rxbusbeans;

public class RxBusUploadBean {
    public static final boolean FAILED = false;
    public static final boolean SUCCESS = true;

    public boolean res;
    public String keyStr;
    public String msg;

    public RxBusUploadBean(boolean res, String keyStr) {
        this.res = res;
        this.keyStr = keyStr;
    }
}
