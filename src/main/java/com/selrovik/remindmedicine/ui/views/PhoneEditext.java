/*
 * A phone-number field that always accepts digits only and at most 11 characters, whatever the
 * layout sets.
 */
package com.selrovik.remindmedicine.ui.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框：只能输入数字，最多11位
 */
public class PhoneEditext extends AppCompatEditText {

    public PhoneEditext(Context context) {
        this(context, null);
    }

    public PhoneEditext(Context context, AttributeSet attrs) {
        // Falls back to the platform's editTextStyle, so it looks like a plain EditText when
        // inflated without a style.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces every existing filter, so a maxLength set in the layout is
        // overridden by this limit of 11.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }
}
