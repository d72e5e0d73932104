package com.hjq.language;

import android.content.Context;

/**
 * Replacement for the MultiLanguages library (not served by any registry), holding only what the
 * code calls. No language is ever chosen in the app, so the system's language stays in force.
 */
public final class MultiLanguages {

    private MultiLanguages() {
    }

    /** Returns the given context as is: the system's language applies. */
    public static Context attach(Context context) {
        return context;
    }
}
