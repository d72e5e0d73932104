/*
 * Dialog offering three picture sources, a default image, the album and the camera; each tap
 * dismisses it and then reports the choice to an optional listener.
 */
package com.selrovik.remindmedicine.ui.views;

import android.content.Context;
import android.text.TextUtils;

import com.selrovik.cymvvm.views.BaseDialog;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.databinding.DialogPictureSelectBinding;

public class PictureSelectDialog extends BaseDialog<DialogPictureSelectBinding> {


    public interface OnItemSelectListenter
    {
        /**
         * Values passed to onClickItem, which receives one of these rather than a list position.
         */
        int TYPE_DEFALUT = 0;
        int TYPE_CAMERA = 1;
        int TYPE_ALBUM = 2;
        void onClickItem(int position);
    }

    /**
     * Handed to the layout binding in setContent; defaults to 2.
     */
    private int num = 2;

    private String albumStr;
    private String cameraStr;

    private OnItemSelectListenter mItemSelectListenter;

    public PictureSelectDialog(Context context) {
        super(context);
    }

    public PictureSelectDialog(Context context,int num, String albumStr, String cameraStr) {
        super(context);
        this.num = num;
        this.albumStr = albumStr;
        this.cameraStr = cameraStr;
    }

    @Override
    protected AnimInType getAnimInType() {
        return super.getAnimInType();
    }

    @Override
    protected void setContent() {
        super.setContent();
        setCancelTouchOutSide(true);
        mBinding.setNum(num);
        // A null or empty label keeps the text from the layout.
        if(!TextUtils.isEmpty(albumStr))
        {
            mBinding.tvAlbum.setText(albumStr);
        }
        if(!TextUtils.isEmpty(cameraStr))
        {
            mBinding.tvCamera.setText(cameraStr);
        }
        this.mBinding.tvDefaultImg.setOnClickListener(v -> {
            // The callback runs only after dismiss has been called.
            dismiss();
            if (mItemSelectListenter != null) mItemSelectListenter.onClickItem(OnItemSelectListenter.TYPE_DEFALUT);
        });

        this.mBinding.tvAlbum.setOnClickListener(v -> {
            dismiss();
            if (mItemSelectListenter != null) mItemSelectListenter.onClickItem(OnItemSelectListenter.TYPE_ALBUM);
        });

        this.mBinding.tvCamera.setOnClickListener(v -> {
            dismiss();
            if (mItemSelectListenter != null) mItemSelectListenter.onClickItem(OnItemSelectListenter.TYPE_CAMERA);
        });
    }

    /**
     * Returns this for chaining; handlers read the field at tap time, so it can be set after
     * setContent has run.
     */
    public PictureSelectDialog setItemSelectListenter(OnItemSelectListenter listenter)
    {
         mItemSelectListenter = listenter;
         return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_picture_select;
    }
}
