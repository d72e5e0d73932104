/*
 * Holds the selected main tab as LiveData, starting at 0 (the remind tab), and the index constants
 * MainActivity uses, which follow the order of its fragment list.
 */
package com.selrovik.remindmedicine.ui.main;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selrovik.remindmedicine.ui.me.UserInfoViewModel;

public class MainViewModel extends UserInfoViewModel {

    public MutableLiveData<Integer> index = new MutableLiveData<>(0);

    public static final int REMIND_TAB_INDEX = 0;
    public static final int RECORD_TAB_INDEX = 1;
    public static final int MY_TAB_INDEX = 2;

    public MainViewModel(Application application) {
        super(application);
    }
}
