/*
 * ViewModel base that lets business code ask its view to navigate, or to show or hide a progress
 * dialog, without holding a view reference. Each request is posted on one of three SingleLiveEvent
 * channels inside UIUpdateLiveData, which BaseActivity and BaseFragment observe. It also runs
 * RxJava observables on the io scheduler, delivers their results on the main thread, and collects
 * Disposables that onCleared clears.
 */
package com.selrovik.cymvvm.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.selrovik.cymvvm.base.interfaces.IBaseUIView;
import com.selrovik.cymvvm.bus.SingleLiveEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BaseViewModel extends AndroidViewModel implements IBaseUIView {
    /**
     * 初始页码
     */
    public static final int INIT_PAGE = 1;
    /**
     * 每页行数
     */
    public static final int ROWS_SIZE = 10;
    
    /**
     * 登录异常
     */
    public static final int LOGIN_EXCEPTION = 30001;
    /**
     * 非法设备ID
     */
    public static final int ERROR_INAVAIL_DEVICEID = 40001;
    /**
     * 已绑定
     */
    public static final int ERROR_ALREADY_BIND = 40002;

    
    /**
     * Holds the Application rather than an activity context, so keeping it for the ViewModel's
     * whole life pins no screen.
     */
    protected Context mContext;
    
    /**
     * Created by the first addSubscribe call; stays null if nothing is ever added.
     */
    private CompositeDisposable mCompositeDisposable;
    
    private UIUpdateLiveData mUIUpdateLiveData;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        this.mContext = application;
    }

    /**
     * Map keys for the navigation event; BaseActivity and BaseFragment read the values back with
     * these same keys.
     */
    public final static class ParameterField {
        public static String CLASS = "CLASS";
        public static String BUNDLE = "BUNDLE";
    }

    /**
     * ViewModel通知View更新界面的事件
     */
    public final class UIUpdateLiveData extends SingleLiveEvent {
        /**
         * Each channel is created on first access through its getter, so the sender and the
         * observer share one instance whichever side reaches it first.
         */
        private SingleLiveEvent<Map<String, Object>> startActivityEvent;
        private SingleLiveEvent<String> showProgressDialogEvent;
        private SingleLiveEvent<Void> dismissProgressDialogEvent;

        public UIUpdateLiveData() {
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent = createLiveData(startActivityEvent);
        }

        public SingleLiveEvent<String> getShowProgressDialogEvent() {
            return showProgressDialogEvent = createLiveData(showProgressDialogEvent);
        }

        public SingleLiveEvent<Void> getDismissProgressDialogEvent() {
            return dismissProgressDialogEvent = createLiveData(dismissProgressDialogEvent);
        }

        /**
         * Returns the given event, or a new one when it is null. Each getter stores the result
         * back into its field, which is what makes the creation lazy.
         */
        private <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
            if (liveData == null) {
                liveData = new SingleLiveEvent<>();
            }
            return liveData;
        }
    }

    /**
     * 绑定observable，并进行线程调度
     * @param observable    observable
     * @param observer      observer
     * @param <T>           泛型T
     */
    public <T> void execute(Observable<T> observable, Observer<T> observer){
        // throttleFirst passes the first emission and drops further ones inside the following 500
        // ms window; emissions at 0, 200 and 600 ms give 0 and 600. subscribe(Observer) returns
        // nothing, so for cleanup the observer has to hand its onSubscribe Disposable to
        // addSubscribe.
        observable.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every collected subscription but leaves the container usable.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    public UIUpdateLiveData getUIUpdateLiveData() {
        if (mUIUpdateLiveData == null) {
            mUIUpdateLiveData = new UIUpdateLiveData();
        }
        return mUIUpdateLiveData;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    @Override
    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        // The BUNDLE key is left out for a null bundle; the observer's get then returns null and
        // no extras are added.
        if (bundle != null)
            params.put(ParameterField.BUNDLE, bundle);
        // The getter creates the event if no view has observed it yet. postValue works from any
        // thread, and only the last of several quick posts is delivered.
        getUIUpdateLiveData().getStartActivityEvent().postValue(params);
    }

    @Override
    public void showProgressDialog() {
        // Posts an empty text. The observers in BaseActivity and BaseFragment ignore the text
        // value.
        showProgressDialog("");
    }

    public void showProgressDialog(String text) {
        // postValue may be called from any thread; the value is delivered on the main thread.
        getUIUpdateLiveData().getShowProgressDialogEvent().postValue(text);
    }

    @Override
    public void dismissProgressDialog() {
        // Goes through SingleLiveEvent.call rather than postValue, since the Void channel carries
        // no payload.
        getUIUpdateLiveData().getDismissProgressDialogEvent().call();
    }
}
