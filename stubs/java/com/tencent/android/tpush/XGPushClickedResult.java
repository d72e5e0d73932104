package com.tencent.android.tpush;

import java.io.Serializable;

/**
 * Part of the push service stand-in (Tencent push is not served): a notification that was clicked
 * or cleared. actionType is a NotificationAction type; pushChannel 100 is this service's own.
 */
public class XGPushClickedResult implements Serializable {
    private final String title;
    private final String content;
    private final String customContent;
    private final long actionType;
    private final int pushChannel;

    public XGPushClickedResult(String title, String content, String customContent, long actionType, int pushChannel) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.actionType = actionType;
        this.pushChannel = pushChannel;
    }

    public long getActionType() {
        return actionType;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", content=" + content + ", customContent=" + customContent
                + ", actionType=" + actionType + ", pushChannel=" + pushChannel + "]";
    }
}
