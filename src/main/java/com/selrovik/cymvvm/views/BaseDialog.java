/*
 * Base for dialogs built on a data-binding layout. At first creation it inflates the subclass's
 * layout into mBinding, then sizes and places the window from getAnimInType. After that it hands
 * over to setContent. The two listener fields are only stored here, through the public setters,
 * for subclasses to call.
 */
package com.selrovik.cymvvm.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.R;

/**
 * Data-binding dialog: onCreate inflates getLayoutId(), places the window by getAnimInType() and
 * then calls setContent, so values set after construction still take effect.
 */
public abstract class BaseDialog<V extends ViewDataBinding> extends Dialog {

    /**
     * CENTER: a centred box 80% of the screen wide; BOTTOM: full width, sliding up from the bottom.
     */
    public enum AnimInType {CENTER, BOTTOM}

    /**
     * Receives a result string when the dialog's confirm action fires.
     */
    public interface OnClickConfirmListener {
        void onConfirm(String result);
    }

    public interface OnClickCancelListener {
        void onCancel(String result);
    }

    /**
     * Null until onCreate has run, so subclasses should touch it from setContent or later.
     */
    protected V mBinding;
    protected OnClickConfirmListener mOnClickConfirmListener;
    protected OnClickCancelListener mCancelListener;

    public BaseDialog(Context context) {
        super(context, R.style.CyDialogStyle);
    }

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the window attributes set below decide the dialog's width
        // and position.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Read once here, so overriding getAnimInType after the first show changes nothing.
        if (getAnimInType() == AnimInType.BOTTOM) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            // Animation_InputMethod slides the window in and out from the bottom edge, as the soft
            // keyboard does.
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        } else {
            // Example: a 1080 px wide screen gives 864 px; the int cast drops any fraction.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            params.gravity = Gravity.CENTER;
        }
        window.setAttributes(params);
        // Runs at the first show, so a setCancelTouchOutSide(true) made before then is replaced by
        // false; calls made afterwards still apply.
        setCancelTouchOutSide(false);
        // Called last, so subclasses find mBinding set and the window already sized.
        setContent();
    }

    /**
     * Subclasses override this to get the bottom placement; the default gives the centred box.
     */
    protected AnimInType getAnimInType() {
        return AnimInType.CENTER;
    }

    /**
     * Fills the bound views; runs once the binding exists.
     */
    protected void setContent() {
    }

    public void setCancelTouchOutSide(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        mOnClickConfirmListener = listener;
    }

    public void setCancelListener(OnClickCancelListener listener) {
        mCancelListener = listener;
    }
}
