/*
 * Adds no members to UserInfoViewModel; MeFragment uses it as its view model type.
 */
package com.selrovik.remindmedicine.ui.me;

import android.app.Application;

public class MeViewModel extends UserInfoViewModel {

    public MeViewModel(Application application) {
        super(application);
    }
}
