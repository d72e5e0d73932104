/*
 * View model with no state of its own; the about and contact screens both use it.
 */
package com.selrovik.remindmedicine.ui.me;

import android.app.Application;

import com.selrovik.cymvvm.base.BaseViewModel;

public class AboutViewModel extends BaseViewModel {
    public AboutViewModel(Application application) {
        super(application);
    }
}
