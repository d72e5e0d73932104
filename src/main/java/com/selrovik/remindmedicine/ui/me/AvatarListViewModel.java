/*
 * Fetches the default avatar URLs for the current token and keeps them in avatars, which
 * AvatarListActivity and its adapter read directly. The request runs on the IO scheduler and its
 * result is handled on the main thread. Success replaces the list and posts GET_AVATAR_LIST true,
 * a failure code shows the server's message, and an error is only logged.
 */
package com.selrovik.remindmedicine.ui.me;

import android.app.Application;

import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.KLog;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.ui.base.RootApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AvatarListViewModel extends UserInfoViewModel {

    /**
     * Package-private and filled in place with clear and addAll, so the adapter holding this same
     * object sees the new contents.
     */
    List<String> avatars = new ArrayList<>();

    public AvatarListViewModel(Application application) {
        super(application);
    }

    public void getAvatarList(boolean isShowProgress) {
        // The dialog is dismissed on every outcome, whether or not it was shown.
        if (isShowProgress)
            showProgressDialog();

        addSubscribe(HttpClient.Builder.getService().getAvatarList(RootApplication.getToken()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseResponse -> {
                    dismissProgressDialog();
                    KLog.d("获取默认头像列表：" + listBaseResponse);
                    dismissProgressDialog();

                    if (listBaseResponse.code == BaseResponse.CODE_SUCCESS) {
                        avatars.clear();
                        avatars.addAll(listBaseResponse.data);
                        RxBus.getDefault().post(RxCodeConstants.GET_AVATAR_LIST, true);
                    } else
                        ToastUtil.showToast(listBaseResponse.message);
                }, throwable -> {
                    // On error the list keeps its previous contents and no bus event is posted.
                    dismissProgressDialog();
                    KLog.e("获取默认头像异常：" + throwable);
                }));
    }
}
