package com.tencent.android.tpush;

/**
 * Part of the push service stand-in (Tencent push is not served): the answer to a register,
 * bind, unbind or unregister call. data is the token (register) or the account; flag is 0.
 * The stand-in always succeeds, so onFail is never called here.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
