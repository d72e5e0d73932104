/*
 * Shows a one-button notice dialog whose message comes from the optional constructor string, and
 * reports the confirm tap to the listener inherited from BaseDialog.
 */
package com.selrovik.remindmedicine.ui.views.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.selrovik.cymvvm.views.BaseDialog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.DialogKnowLayoutBinding;

public class KnowDialog extends BaseDialog<DialogKnowLayoutBinding> {

    private String contentStr;

    public KnowDialog(Context context) {
        super(context);
    }

    public KnowDialog(Context context, String contentStr) {
        super(context);
        this.contentStr = contentStr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_know_layout;
    }

    @Override
    protected void setContent() {
        super.setContent();

        // A null or empty string leaves the layout's own text in place.
        if(!TextUtils.isEmpty(contentStr)){
            mBinding.tvContent.setText(contentStr);
        }

        // The dialog closes before the listener runs, and the listener gets an empty string
        // because there is no choice to report.
        mBinding.tvConfirm.setOnClickListener(view -> {
            dismiss();
            if(mOnClickConfirmListener != null){
                mOnClickConfirmListener.onConfirm("");
            }
        });
    }
}
