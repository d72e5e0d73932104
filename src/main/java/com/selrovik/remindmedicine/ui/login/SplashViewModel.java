/*
 * Splash view model inheriting everything from UserInfoViewModel, including the getUserInfo call
 * SplashActivity makes.
 */
package com.selrovik.remindmedicine.ui.login;

import android.app.Application;

import com.selrovik.remindmedicine.ui.me.UserInfoViewModel;

public class SplashViewModel extends UserInfoViewModel {


    public SplashViewModel(Application application) {
        super(application);
    }
}
