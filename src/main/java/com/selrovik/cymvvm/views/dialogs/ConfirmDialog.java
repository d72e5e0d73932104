/*
 * Shows a confirm dialog from the dialog_confirm layout, with an optional title, a content text,
 * an optional content color and optional button labels. The constructors and the chained setters
 * only store values. The overridden setContent copies those values into the bound views and wires
 * both buttons, so a value must be set before setContent runs to take effect. Either button
 * dismisses the dialog and then calls the matching inherited listener with an empty string.
 */
package com.selrovik.cymvvm.views.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.selrovik.cymvvm.R;
import com.selrovik.cymvvm.databinding.DialogConfirmBinding;
import com.selrovik.cymvvm.views.BaseDialog;
import com.selrovik.cymvvm.views.ClickTextView;

public class ConfirmDialog extends BaseDialog<DialogConfirmBinding> {
    private String negativeButton;
    private String positiveButton;
    private String contentStr;
    private String titleStr;
    private Context mContext;
    /**
     * A color resource id; 0, the int default that the first constructor leaves in place, keeps
     * the layout's own text color.
     */
    private int colorRes;
    private int clickColorRes;
    /**
     * Texts within the content that are handed to ClickTextView; setContent uses them only when
     * the array has at least one entry.
     */
    private String[] atsNames;
    private ClickTextView.OnClickSpanListener onClickSpanListener;

    public ConfirmDialog(Context context, String contentStr) {
        super(context);
        this.contentStr = contentStr;
        this.mContext = context;
    }

    public ConfirmDialog(Context context, String contentStr, int colorRes) {
        super(context);
        this.mContext = context;
        this.contentStr = contentStr;
        this.colorRes = colorRes;
    }
    public ConfirmDialog(Context context, String titleStr, String contentStr, int colorRes, int clickColorRes) {
        super(context);
        this.mContext = context;
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        this.colorRes = colorRes;
        this.clickColorRes = clickColorRes;
    }

    public ConfirmDialog setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
        return this;
    }

    public ConfirmDialog setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
        return this;
    }

    /**
     * Only stores both values for setContent; it returns void, so it cannot be chained like the
     * button setters.
     */
    public void setAtsNames(String[] atsNames, ClickTextView.OnClickSpanListener onClickSpanListener) {
        this.atsNames = atsNames;
        this.onClickSpanListener = onClickSpanListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void setContent() {
        super.setContent();
        // Null or empty strings are skipped, so the layout's default texts stay in place.
        if (!TextUtils.isEmpty(titleStr)) {
            mBinding.tvTitle.setText(titleStr);
        }
        if (!TextUtils.isEmpty(contentStr)) {
            mBinding.tvContent.setText(contentStr);
        }
        if (colorRes != 0) {
            mBinding.tvContent.setTextColor(mContext.getResources().getColor(colorRes));
        }
        if (atsNames != null && atsNames.length > 0) {
            // When names are present, the content is left-aligned and passed again, with
            // clickColorRes and the names, to setSpecifiedTextsColor; span clicks go to
            // onClickSpanListener.
            mBinding.tvContent.setGravity(Gravity.LEFT);
            mBinding.tvContent.setSpecifiedTextsColor(contentStr, clickColorRes, atsNames);
            mBinding.tvContent.setOnClickSpanListener(onClickSpanListener);
        }

        if (!TextUtils.isEmpty(negativeButton)) {
            mBinding.tvCancel.setText(negativeButton);
        }
        if (!TextUtils.isEmpty(positiveButton)) {
            mBinding.tvConfirm.setText(positiveButton);
        }
        // The dialog is dismissed before the callback, so it is already closing when the listener
        // runs; a missing listener means the click only dismisses.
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
