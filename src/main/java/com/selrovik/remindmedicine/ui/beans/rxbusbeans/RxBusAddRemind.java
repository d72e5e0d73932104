/*
 * Pairs a type constant, add or update, with a success flag; the constructor sets both fields.
 */
package com.selrovik.remindmedicine.ui.beans.rxbusbeans;

public class RxBusAddRemind {
    public static final int ADD_SAVA_TYPE = 0x01;
    public static final int UPDATE_SAVA_TYPE = 0x02;

    public int type;
    public boolean isSuccess;

    public RxBusAddRemind(int type, boolean isSuccess) {
        this.type = type;
        this.isSuccess = isSuccess;
    }
}
