/*
 * Holds the fields of one received push notification. It has setters only, and its values are read
 * back through toString, which prints all six fields in one line.
 */
package com.selrovik.remindmedicine.ui.beans;

/**
 * 收到的推送通知
 */
public class XGNotification {
    /**
     * The message id is a long, while update_time is kept as text in whatever form the setter is
     * given.
     */
    private long msg_id;
    private String title;
    private String content;
    private String customContent;
    private int notificationActionType;
    private String update_time;

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // String fields are quoted and a null prints as 'null'; the id and action type print as
        // bare numbers.
        return "XGNotification{msg_id=" + msg_id + ", title='" + title + "', content='" + content
                + "', customContent='" + customContent + "', notificationActionType=" + notificationActionType
                + ", update_time='" + update_time + "'}";
    }
}
