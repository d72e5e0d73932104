/*
 * Concrete binding for item_medicine_layout that writes a DrugsBean's name into tvMedicineName and
 * its nums into tvNum. setData registers the bean in observed slot 0, sets dirty bit 0x1 and
 * requests a rebind. Later property changes on the bean arrive through onFieldChange, which sets
 * bit 0x1, 0x2 or 0x4 according to the field id. executeBindings takes and clears the flags under
 * the lock, calls only the getters whose bits are set, and writes each TextView only when its mask
 * matches.
 */
package com.selrovik.remindmedicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovik.cymvvm.views.ImageViewPlus;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;

public class ItemMedicineLayoutBindingImpl extends ItemMedicineLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_medicine needs an id entry; the root takes slot 0 and the two TextViews take
        // slots 1 and 2, giving 4 slots.
        sViewsWithIds.put(R.id.iv_medicine, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMedicineLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMedicineLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that setData fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (ImageViewPlus) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The mapped TextViews have their tags cleared, as the root's was.
        this.tvMedicineName.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; both text masks, 0xb and 0xd, include it, so a
                // full invalidate rewrites both views.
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
        // Moves the slot-0 listener from the previous bean to the new one, so edits to the old
        // bean stop marking this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the data variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object: the bean passed to setData.
        switch (localFieldId) {
            case 0 :
                return onChangeData((RemindMedicineInfo.DrugsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(RemindMedicineInfo.DrugsBean Data, int fieldId) {
        // fieldId 0 marks the whole bean as changed; 8 and 10 set the bits that the flag table
        // names data.name and data.nums. Returning true asks for a rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNums = null;
        java.lang.String dataName = null;
        RemindMedicineInfo.DrugsBean data = mData;

        // 0xf covers every flag, so no getter runs when nothing is pending.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the data, nums and invalidate-all bits. For example, a callback with fieldId
            // 10 gives flags 0x4, which passes 0xd but not 0xb, so only getNums runs and only
            // tvNum is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                if (data != null) {
                    // read data.nums
                    dataNums = data.getNums();
                }
            }
            // 0xb is the data, name and invalidate-all bits; a name-only change (0x2) skips
            // getNums.
            if ((dirtyFlags & 0xbL) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
            }
        }
        // Uses the same mask as the read, so the view gets dataName only in a pass that read it. A
        // null bean leaves it null and sets null text.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvMedicineName, dataName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvNum, dataNums);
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
