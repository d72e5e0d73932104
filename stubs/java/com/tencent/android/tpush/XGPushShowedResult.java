/*
 * Holds a shown notification's fields, fixed at construction and carried to the receiver as a
 * Serializable extra.
 */
package com.tencent.android.tpush;

import java.io.Serializable;

/** Part of the push service stand-in (Tencent push is not served): a notification that was shown. */
public class XGPushShowedResult implements Serializable {
    private final long msgId;
    private final String title;
    private final String content;
    private final String customContent;
    private final int notificationActionType;

    public XGPushShowedResult(long msgId, String title, String content, String customContent, int notificationActionType) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.notificationActionType = notificationActionType;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", notificationActionType=" + notificationActionType + "]";
    }
}
