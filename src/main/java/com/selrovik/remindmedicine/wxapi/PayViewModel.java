/*
 * ViewModel for the payment result screen; it only passes the Application to BaseViewModel.
 */
package com.selrovik.remindmedicine.wxapi;

import android.app.Application;

import com.selrovik.cymvvm.base.BaseViewModel;

public class PayViewModel extends BaseViewModel {

    public PayViewModel(Application application) {
        super(application);
    }

}
