package com.tencent.android.tpush;

import java.io.Serializable;

/** Part of the push service stand-in (Tencent push is not served): a registration's result. */
public class XGPushRegisterResult implements Serializable {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
