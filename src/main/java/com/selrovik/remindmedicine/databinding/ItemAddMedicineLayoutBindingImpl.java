/*
 * Keeps an added-medicine row in step with its bound DrugsBean through a bit set of dirty flags.
 * setData registers the bean as observed field 0 and raises the data flag, and the bean's own name
 * and nums changes arrive through onFieldChange and raise their own flags. executeBindings takes
 * and clears the flags under the lock, then rewrites only the fields whose masks match.
 * invalidateAll raises the constant flag, which every mask includes, so a full pass writes both
 * fields.
 */
package com.selrovik.remindmedicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;

/**
 * Writes the bound DrugsBean's name and nums into the two fields. The bean is observed, so the
 * setters called by the adapter's text watchers rebind; setText skips equal text, so typing does
 * not loop.
 */
public class ItemAddMedicineLayoutBindingImpl extends ItemAddMedicineLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two edit fields fill slots 1 and 2 from their binding tags; the rest follow by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_medicine, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemAddMedicineLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAddMedicineLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: the bean that setData registers as local field
        // 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings read to find these views.
        this.etMedicineName.setTag(null);
        this.etMedicineNum.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 lies in both masks below: 0x8 & 0xb and 0x8 & 0xd are both nonzero, so
                // both fields get written.
                mDirtyFlags = 0x8L;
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
        // 1 is the data variable id; any other id returns false, so the caller knows this layout
        // lacks that variable.
        if (1 == variableId) {
            setData((RemindMedicineInfo.DrugsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable RemindMedicineInfo.DrugsBean Data) {
        // Moves observation from the previous bean to this one, so only the current bean's changes
        // trigger rebinds.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several setters in a row share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((RemindMedicineInfo.DrugsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(RemindMedicineInfo.DrugsBean Data, int fieldId) {
        // fieldId 0 means the whole bean changed; 8 and 10 are name and nums.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties, such as imgUrl or filePath, return false, so the base class requests
        // no rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means flags raised while the fields are
            // being written start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNums = null;
        java.lang.String dataName = null;
        RemindMedicineInfo.DrugsBean data = mData;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is data, nums and the constant flag. For example, setName raises 0x2, which
            // misses 0xd and hits 0xb, so only the name field is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.nums
                    dataNums = data.getNums();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
            }
        }
        // With data null the strings stay null, which clears the fields.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.etMedicineName, dataName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etMedicineNum, dataNums);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.name
        flag 2 (0x4L): data.nums
        flag 3 (0x8L): null
    flag mapping end*/
}
