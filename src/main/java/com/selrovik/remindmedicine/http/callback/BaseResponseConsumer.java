/*
 * Screens each wrapped server response before the subclass sees it: a token-invalid code shows the
 * server message, closes every activity AppManagerUtil tracks and opens the login screen, while
 * any other code goes to acceptSub. Subclasses therefore never receive token-invalid responses.
 */
package com.selrovik.remindmedicine.http.callback;

import android.content.Intent;

import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.AppManagerUtil;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.login.LoginActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 描述：统一处理返回异常（3:Token过期）
 */
public abstract class BaseResponseConsumer<T> implements Consumer<BaseResponse<T>> {

    @Override
    public void accept(BaseResponse<T> tBaseResponse) throws Throwable {
        if (tBaseResponse.code == BaseResponse.TOKEN_INVAIL) {
            //退出token
            ToastUtil.showToast(tBaseResponse.message);
            AppManagerUtil.getInstance().finishAllActivity();
            Intent intent = new Intent(RootApplication.getContext(), LoginActivity.class);
            // The start uses the application context, not an activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RootApplication.getContext().startActivity(intent);

        } else {
            acceptSub(tBaseResponse);
        }
    }

    public abstract void acceptSub(BaseResponse<T> tBaseResponse) throws Throwable;
}
