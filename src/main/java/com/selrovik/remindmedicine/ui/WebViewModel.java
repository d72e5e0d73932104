/*
 * Empty view model paired with WebViewActivity; it only passes the Application up to
 * BaseViewModel.
 */
package com.selrovik.remindmedicine.ui;

import android.app.Application;

import com.selrovik.cymvvm.base.BaseViewModel;

/**
 * 描述：静态网页
 */

public class WebViewModel extends BaseViewModel {
    public WebViewModel(Application application) {
        super(application);
    }
}
