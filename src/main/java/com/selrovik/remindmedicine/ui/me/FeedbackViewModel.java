/*
 * Sends the user's feedback text to the server on the IO scheduler and handles the reply on the
 * main thread. A success code is announced on the RxBus under the feedback code so that a
 * listening screen can react. Any other code shows the server's own message in a toast, and a
 * thrown error shows a generic failure string instead.
 */
package com.selrovik.remindmedicine.ui.me;

import android.app.Application;

import com.selrovik.cymvvm.base.BaseViewModel;
import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FeedbackViewModel extends BaseViewModel {

    public FeedbackViewModel(Application application) {
        super(application);
    }

    public void sumbitFeedback(String content) {
        HttpClient.Builder.getService().addMessageBoard(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only the success code posts the bus event; every other code ends in a toast
                    // and posts nothing.
                    if (response.code == BaseResponse.CODE_SUCCESS) {
                        RxBus.getDefault().post(RxCodeConstants.FEEDBACK_SUMBIT, true);
                    } else {
                        ToastUtil.showToast(response.message);
                    }
                }, throwable -> ToastUtil.showToast(mContext.getString(R.string.feedback_sumbit_failed)));
    }
}
