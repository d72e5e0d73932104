package com.xuexiang.xupdate;

import android.content.Context;

/**
 * Part of the XUpdate replacement (library not served): the entry point the code calls. Needs no
 * initialisation.
 */
public final class XUpdate {

    private XUpdate() {
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
