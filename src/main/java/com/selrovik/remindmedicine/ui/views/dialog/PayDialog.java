/*
 * Builds a confirm/cancel dialog that can also offer a choice between two payment methods, with
 * optional coloured words inside the message. Constructors and the chainable setters store the
 * texts, and setContent applies them to the binding and wires the clicks. The chosen method lives
 * in isWechatPay, which the two option rows flip and the confirm button reads to pass TYPE_WECHAT
 * or TYPE_ALIPAY to the confirm listener.
 */
package com.selrovik.remindmedicine.ui.views.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.selrovik.cymvvm.views.BaseDialog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.DialogPayBinding;

public class PayDialog extends BaseDialog<DialogPayBinding> {

    public static final String TYPE_ALIPAY = "alipay";
    public static final String TYPE_WECHAT = "wechat";

    /**
     * Starts as true, so confirming without tapping a row reports TYPE_WECHAT.
     */
    public ObservableField<Boolean> isWechatPay = new ObservableField<>(true);

    private String contentStr;
    private String colorText;
    private String positiveButton;
    private String negativeButton;
    private boolean isShowPay = true;

    public PayDialog(Context context) {
        super(context);
    }

    public PayDialog(Context context, String contentStr) {
        super(context);
        this.contentStr = contentStr;
    }

    public PayDialog(Context context,
                     String contentStr,
                     String colorText,
                     boolean isShowPay) {
        super(context);
        this.contentStr = contentStr;
        this.colorText = colorText;
        this.isShowPay = isShowPay;
    }

    public PayDialog setPositiveButton(String positiveButton){
        this.positiveButton = positiveButton;
        return this;
    }

    public PayDialog setNegativeButton(String negativeButton){
        this.negativeButton = negativeButton;
        return this;
    }

    /**
     * Unlike the other setters this writes to mBinding at once, so the binding must already exist
     * when it is called.
     */
    public PayDialog setShowPay(boolean showPay){
        this.isShowPay = showPay;
        mBinding.rgPay.setVisibility(isShowPay ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    protected void setContent() {
        super.setContent();

        // Applied again here so a value passed to the constructor also takes effect.
        mBinding.rgPay.setVisibility(isShowPay ? View.VISIBLE : View.GONE);

        if(!TextUtils.isEmpty(contentStr)){
            // With colorText set, that part of contentStr is drawn in text_red_color; otherwise
            // the whole message is plain.
            if(!TextUtils.isEmpty(colorText)){
                mBinding.tvContent.setSpecifiedTextsColor(contentStr, R.color.text_red_color, colorText);
            }
            else {
                mBinding.tvContent.setText(contentStr);
            }
        }

        if(!TextUtils.isEmpty(negativeButton)){
            mBinding.tvCancel.setText(negativeButton);
        }

        if(!TextUtils.isEmpty(positiveButton)){
            mBinding.tvConfirm.setText(positiveButton);
        }

        // Each row sets the flag, checks its own box and unchecks the other, so exactly one method
        // stays selected.
        mBinding.llAlipayPay.setOnClickListener(v->{
           isWechatPay.set(false);
           mBinding.cbAlipay.setChecked(true);
           mBinding.cbWechat.setChecked(false);
        });

        mBinding.llWechatPay.setOnClickListener(v->{
            isWechatPay.set(true);
            mBinding.cbAlipay.setChecked(false);
            mBinding.cbWechat.setChecked(true);
        });

        mBinding.tvCancel.setOnClickListener(view -> {
            dismiss();
            if(mCancelListener != null){
                mCancelListener.onCancel("");
            }
        });

        // The flag is read at tap time; after tapping the Alipay row, for example, the listener
        // gets "alipay".
        mBinding.tvConfirm.setOnClickListener(view -> {
            dismiss();
            if(mOnClickConfirmListener != null){
                mOnClickConfirmListener.onConfirm(isWechatPay.get() ? TYPE_WECHAT : TYPE_ALIPAY);
            }
        });
    }
}
