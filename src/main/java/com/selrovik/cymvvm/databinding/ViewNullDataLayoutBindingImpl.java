/*
 * Concrete placeholder binding that stores a NullData and, on rebind, copies its image resource,
 * tip text and colour settings into the ImageView and the ClickTextView. setData and invalidateAll
 * set dirty bits under the object lock and request a rebind. executeBindings reads and clears
 * those bits atomically and, if either bit is set, re-reads the NullData and calls its binding
 * adapters.
 */
package com.selrovik.cymvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.cymvvm.BR;

public class ViewNullDataLayoutBindingImpl extends ViewNullDataLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewNullDataLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds three views: index 0 is the ConstraintLayout root, 1 the image and 2
        // the message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewNullDataLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.selrovik.cymvvm.views.ClickTextView) bindings[2]
            );
        this.ivNullImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNullMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 marks a new data value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, which is the id BaseRecyclerAdapter sets the placeholder data
        // under; any other id returns false.
        if (BR.data == variableId) {
            setData((com.selrovik.cymvvm.base.adapter.NullData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.selrovik.cymvvm.base.adapter.NullData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together, so a setData that lands during execution
            // sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataColorRes = 0;
        int dataColorText = 0;
        java.lang.String dataTipStr = null;
        int dataImgRes = 0;
        com.selrovik.cymvvm.base.adapter.NullData data = mData;

        // Mask 0x3 covers both bits, e.g. after invalidateAll and then setData the flags are 0x3
        // and one pass refreshes everything.
        if ((dirtyFlags & 0x3L) != 0) {



					// With null data the locals keep their defaults: image 0, null text, and 0 for
					// both colour values.
					if (data != null) {
						// read data.colorText
						dataColorText = data.colorText;
						// read data.colorRes
						dataColorRes = data.colorRes;
						// read data.tipStr
						dataTipStr = data.tipStr;
                    // read NullData.getImgRes()
                    dataImgRes = data.getImgRes();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.selrovik.cymvvm.base.adapter.NullData.setImageView(this.ivNullImg, dataImgRes);
            // The text is set before the colouring because setColorText reads the message back
            // from the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNullMsg, dataTipStr);
            com.selrovik.cymvvm.base.adapter.NullData.setColorText(this.tvNullMsg, dataColorText, dataColorRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
