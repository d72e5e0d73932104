/*
 * Number picker whose range comes from the pv_min and pv_max XML attributes, with values padded to
 * two digits. The picker's text field cannot take focus.
 */
package com.selrovik.cymvvm.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.selrovik.cymvvm.R;

import java.util.Locale;

/**
 * Number wheel from app:pv_min to app:pv_max (defaults 0 and 59), shown with two digits.
 */
public class PickerView extends NumberPicker {

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PickerView);
        setMinValue(a.getInt(R.styleable.PickerView_pv_min, 0));
        setMaxValue(a.getInt(R.styleable.PickerView_pv_max, 59));
        // The TypedArray must be recycled once read.
        a.recycle();
        // Locale.US keeps ASCII digits; 5 shows as "05", while 100 stays "100".
        setFormatter(value -> String.format(Locale.US, "%02d", value));
        // Keeps the picker's inner text field from taking focus, so a tap does not open the
        // keyboard to edit the value.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }
}
