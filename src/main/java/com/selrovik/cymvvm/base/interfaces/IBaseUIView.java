/*
 * UI actions a base screen offers: showing and hiding a progress dialog, and starting an activity
 * with an optional Bundle.
 */
package com.selrovik.cymvvm.base.interfaces;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface IBaseUIView {

    void showProgressDialog();
    void dismissProgressDialog();

    void startActivity(Class<?> clz, @Nullable Bundle bundle);

}
