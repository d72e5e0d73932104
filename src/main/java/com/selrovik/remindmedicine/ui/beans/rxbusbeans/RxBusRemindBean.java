/*
 * Reminder event payload where type picks the operation, such as a list fetch, delete or status
 * update; constructors fill type, success and message step by step.
 */
package com.selrovik.remindmedicine.ui.beans.rxbusbeans;

public class RxBusRemindBean {
    public static final int GET_LIST_TYPE = 0x01;
    public static final int DELETE_LIST_TYPE = 0x02;
    public static final int UPDATE_STATUS_TYPE = 0x03;
    public static final int REMIND_EAT_MEDICINE = 0x04;//提醒吃药回调获取状态

    public int type;
    public boolean isSuccess;
    /**
     * Null unless the three-argument constructor is used.
     */
    public String msg;

    public RxBusRemindBean() {
    }

    public RxBusRemindBean(int type) {
        this.type = type;
    }

    public RxBusRemindBean(int type, boolean isSuccess) {
        this.type = type;
        this.isSuccess = isSuccess;
    }

    public RxBusRemindBean(int type, boolean isSuccess, String msg) {
        this.type = type;
        this.isSuccess = isSuccess;
        this.msg = msg;
    }
}
