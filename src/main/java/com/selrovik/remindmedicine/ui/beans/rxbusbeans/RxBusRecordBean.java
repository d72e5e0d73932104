/*
 * Record-list event payload whose overloaded constructors fill type, then success flag, page and
 * message, in that order, leaving the rest at defaults.
 */
package com.selrovik.remindmedicine.ui.beans.rxbusbeans;

public class RxBusRecordBean {
    public static final int GET_LIST_TYPE = 0x01;

    public int type;
    public boolean isSuccess;
    /**
     * Zero when built by a constructor without a page argument.
     */
    public int page;
    public String msg;

    public RxBusRecordBean() {
    }

    public RxBusRecordBean(int type) {
        this.type = type;
    }

    public RxBusRecordBean(int type, boolean isSuccess) {
        this.type = type;
        this.isSuccess = isSuccess;
    }

    public RxBusRecordBean(int type, boolean isSuccess, int page) {
        this.type = type;
        this.isSuccess = isSuccess;
        this.page = page;
    }

    public RxBusRecordBean(int type, boolean isSuccess, int page, String msg) {
        this.type = type;
        this.isSuccess = isSuccess;
        this.page = page;
        this.msg = msg;
    }
}
