/*
 * Supplies a custom PermissionX rationale dialog backed by the dialog_permission_req layout. The
 * constructors and chained setters store the permission list and optional texts. onCreate inflates
 * the binding, sizes the window and applies the texts once. PermissionX reads the two button views
 * and the permission list through the overridden getters, and the button getters rely on the
 * binding made in onCreate.
 */
package com.selrovik.cymvvm.views.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.selrovik.cymvvm.R;
import com.selrovik.cymvvm.databinding.DialogPermissionReqBinding;
import com.permissionx.guolindev.request.RationaleDialog;

import java.util.List;

public class PermissionReqDialog extends RationaleDialog {
    private Context mContext;
    private List<String> permissons;
    private String cancel;
    private String positive;
    private String content;
    private DialogPermissionReqBinding mBinding;
    public PermissionReqDialog(Context context, List<String> permissons) {
        super(context);
        this.mContext = context;
        this.permissons = permissons;
    }

    public PermissionReqDialog(Context context, List<String> permissons, String content) {
        super(context);
        this.mContext = context;
        this.permissons = permissons;
        this.content = content;
    }

    public PermissionReqDialog(Context context, List<String> permissons, String cancel, String positive, String content) {
        super(context);
        this.mContext = context;
        this.permissons = permissons;
        this.cancel = cancel;
        this.positive = positive;
        this.content = content;
    }

    public PermissionReqDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public PermissionReqDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /**
     * Like the other setters, this only changes a field; once onCreate has run, the text on screen
     * is not updated.
     */
    public PermissionReqDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        // The binding is inflated without a parent and set as the content view next; setWindowSize
        // and initViewData need the window content and the binding, so they come after.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_permission_req, null, false);
        setContentView(mBinding.getRoot());
        setWindowSize();
        initViewData();
    }

    private void initViewData(){
        if(!TextUtils.isEmpty(positive)){
            mBinding.tvSure.setText(positive);
        }
        if(!TextUtils.isEmpty(cancel)){
            mBinding.tvCancel.setText(cancel);
        }
        if(!TextUtils.isEmpty(content)){
            mBinding.tvContent.setText(content);
        }
    }

    private void setWindowSize() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 86% of the screen width, truncated: a 1080-pixel display gives 928.8,
        // stored as 928 pixels; the height keeps the window's existing value.
        int width = (int) (dm.widthPixels * 0.86);
        params.width = width;
        getWindow().setAttributes(params);
    }

    /**
     * Returns a view from the binding, so it is valid only after onCreate has inflated it.
     */
    @Override
    public View getPositiveButton() {
        return mBinding.tvSure;
    }

    @Override
    public View getNegativeButton() {
        return mBinding.tvCancel;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        return permissons;
    }
}
