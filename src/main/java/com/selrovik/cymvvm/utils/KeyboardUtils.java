/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager of a view's context.
 */
package com.selrovik.cymvvm.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 类描述：软键盘调用工具类
 */
public class KeyboardUtils {
    // 打开或关闭键盘
    public static void toggleSoftInput(View view){
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            // With flags 0 the toggle is not forced: a shown keyboard is hidden and a hidden one
            // is shown.
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }

    public static void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            // Requests focus first, since showSoftInput acts on the view that has input focus.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }


    public static void hideSoftKeyboard(View windowToken) {
        InputMethodManager inputMethodManager = (InputMethodManager) windowToken.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            // Any view attached to the window works here, because only its window token is used; a
            // detached view has a null token.
            inputMethodManager.hideSoftInputFromWindow(windowToken.getWindowToken(), 0);
        }
    }
}
