/*
 * Integer event codes for the RxBus, grouped by module under the 1000-plus-module-plus-code
 * scheme, e.g. 1101 to 1103 for reminders; every value is distinct, so a receiver can tell events
 * apart by code alone.
 */
package com.selrovik.cymvvm.bus.rxbus;

public class RxCodeConstants {

    //编码格式：默认1000，模块编号,code
    public static final int TIMER_COUNTDOWN = 1001;
    public static final int LOGIN_RESULT = 1002;
    public static final int PAY_RESULT_CODE = 1009;
    public static final int UPLOAD_IMG_SUCCESS = 1008;

    //提醒相关
    public static final int GET_REMIND_LIST = 1101;
    public static final int ADD_UPDATE_REMIND = 1102;
    public static final int REMIND_MEDICINE = 1103;

    //健康档案页相关
    public static final int GET_RECORD_LIST = 1201;

    //用户信息相关
    public static final int GET_USER_INFO = 1301;
    public static final int UPDATE_USER_INFO = 1302;
    public static final int GET_NICKNAME_LIST = 1401;
    public static final int GET_AVATAR_LIST = 1402;

    //意见反馈相关
    public static final int FEEDBACK_SUMBIT = 1601;

    //版本更新
    public static final int UPDATE_APP_VERSION = 1501;


}
