/*
 * Setup and permission contract for a base screen: layout id, view model, binding inflation, data,
 * listeners, UI callbacks and RxBus registration, plus checks for missing permissions and a
 * request for them.
 */
package com.selrovik.cymvvm.base.interfaces;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public interface IBaseView {

    int getLayoutId();
    void initData();
    void setListener();
    void registerUIUpdateCallBack();
    void initViewModel();
    void initViewDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void initRxBus();
    boolean lacksPermission(@NonNull String... permissions);
    boolean lacksPermission(List<String> permissions);
    void reqPermissions();
}
