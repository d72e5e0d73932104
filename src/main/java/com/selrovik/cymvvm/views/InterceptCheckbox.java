package com.selrovik.cymvvm.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box that a tap does not toggle: the click listener decides and calls setChecked itself.
 */
public class InterceptCheckbox extends AppCompatCheckBox {

    public InterceptCheckbox(Context context) {
        super(context);
    }

    public InterceptCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
    }
}
