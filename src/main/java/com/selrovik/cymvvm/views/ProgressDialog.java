/*
 * Dialog showing the dialog_progress layout in the CyProgressDialogStyle theme. A touch outside
 * does not close it, but the back key still cancels it under Dialog's default cancelable setting.
 */
package com.selrovik.cymvvm.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selrovik.cymvvm.R;
import com.selrovik.cymvvm.databinding.DialogProgressBinding;

/**
 * Modal loading indicator without text.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.CyProgressDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DialogProgressBinding.inflate(LayoutInflater.from(getContext())).getRoot());
        setCanceledOnTouchOutside(false);
    }
}
