/*
 * Shows a simpler confirm dialog from the dialog_confirm2 layout: a content text, an optional
 * content color and optional button labels, with no title and no clickable spans. The constructors
 * and chained setters store values that the overridden setContent copies into the bound views.
 * Both buttons dismiss the dialog before calling the inherited cancel or confirm listener with an
 * empty string.
 */
package com.selrovik.cymvvm.views.dialogs;

import android.content.Context;
import android.text.TextUtils;

import com.selrovik.cymvvm.R;
import com.selrovik.cymvvm.databinding.DialogConfirm2Binding;
import com.selrovik.cymvvm.views.BaseDialog;

public class ConfirmDialog2 extends BaseDialog<DialogConfirm2Binding> {
    private String negativeButton;
    private String positiveButton;
    private String contentStr;
    private Context mContext;
    /**
     * A color resource id; 0, which the two-argument constructor leaves in place, keeps the
     * layout's text color.
     */
    private int colorRes;

    public ConfirmDialog2(Context context, String contentStr) {
        super(context);
        this.contentStr = contentStr;
        this.mContext = context;
    }

    public ConfirmDialog2(Context context, String contentStr, int colorRes) {
        super(context);
        this.mContext = context;
        this.contentStr = contentStr;
        this.colorRes = colorRes;
    }

    public ConfirmDialog2 setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
        return this;
    }

    public ConfirmDialog2 setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm2;
    }

    @Override
    protected void setContent() {
        super.setContent();
        // Null or empty strings are skipped, leaving the layout's default texts.
        if (!TextUtils.isEmpty(contentStr)) {
            mBinding.tvContent.setText(contentStr);
        }
        if (colorRes != 0) {
            mBinding.tvContent.setTextColor(mContext.getResources().getColor(colorRes));
        }
        if (!TextUtils.isEmpty(negativeButton)) {
            mBinding.tvCancel.setText(negativeButton);
        }
        if (!TextUtils.isEmpty(positiveButton)) {
            mBinding.tvConfirm.setText(positiveButton);
        }
        // Each click closes the dialog first; without a listener, nothing else happens.
        mBinding.tvCancel.setOnClickListener(view -> {
            dismiss();
            if (mCancelListener != null) {
                mCancelListener.onCancel("");
            }
        });
        mBinding.tvConfirm.setOnClickListener(view -> {
            dismiss();
            if (mOnClickConfirmListener != null) {
                mOnClickConfirmListener.onConfirm("");
            }
        });
    }
}
