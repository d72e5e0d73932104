/*
 * Fetches nickname suggestions for the current token and stores the server's bean in
 * mNickNameResBean. It then posts GET_NICKNAME_LIST on the RxBus so that the picker screen can
 * read the bean. A failed response shows the server's message, and a thrown error is only logged.
 * The user info update used to submit the choice is inherited from UserInfoViewModel.
 */
package com.selrovik.remindmedicine.ui.me;

import android.app.Application;

import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.http.beans.NickNameResBean;
import com.selrovik.remindmedicine.ui.base.RootApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NickNameViewModel extends UserInfoViewModel {

    /**
     * Null until the first successful fetch; readers should wait for the GET_NICKNAME_LIST event
     * before using it.
     */
    public NickNameResBean mNickNameResBean;
    public List<String> nickNames = new ArrayList<>();

    public NickNameViewModel(Application application) {
        super(application);
    }

    public void getNickNameList() {
        HttpClient.Builder.getService().getNickNameList(RootApplication.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseResponse -> {
                    dismissProgressDialog();
                    KLog.d("获取默认昵称列表：" + listBaseResponse);
                    dismissProgressDialog();
                    if (listBaseResponse.code == BaseResponse.CODE_SUCCESS) {
                        nickNames.clear();
                        // Assigned before the bus post, because the listener reads this field as
                        // soon as it receives the event.
                        mNickNameResBean = listBaseResponse.data;
                        RxBus.getDefault().post(RxCodeConstants.GET_NICKNAME_LIST, true);
                    } else {
                        ToastUtil.showToast(listBaseResponse.message);
                    }
                }, throwable -> {
                    // A thrown error shows no toast and posts no event, so the suggestion list is
                    // never built.
                    dismissProgressDialog();
                    KLog.e("获取默认昵称异常："+throwable);
                });
    }
}
