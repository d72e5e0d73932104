package com.tencent.android.tpush;

/** Part of the push service stand-in (Tencent push is not served): what was done to a notification. */
public enum NotificationAction {
    clicked(0),
    delete(2);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
