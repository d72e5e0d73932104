package com.permissionx.guolindev.request;

import android.content.Context;

/**
 * Shim: the served PermissionX 1.4.1 keeps its rationale dialog in the "dialog" package; the code
 * imports it from "request". This class only forwards to the served one.
 */
public abstract class RationaleDialog extends com.permissionx.guolindev.dialog.RationaleDialog {

    public RationaleDialog(Context context) {
        super(context);
    }
}
