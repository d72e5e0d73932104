/*
 * Concrete binding for item_record_list that copies a RecordInfo's remindDate into tvTime. It also
 * copies isAllEat into both ivCal's checked state and tvTime's enabled state. setData stores the
 * object, sets bit 0x1, notifies property 1 and requests a rebind. No observer is registered, so
 * later edits to the object's fields reach the views only after another setData or invalidateAll.
 * executeBindings takes and clears the flags under the lock, then writes all three view properties
 * together.
 */
package com.selrovik.remindmedicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.beans.RecordInfo;

public class ItemRecordListBindingImpl extends ItemRecordListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an id entry; root 0, ivCal 1, tvTime 2 and recordRecycler 3
        // make the 4 slots.
        sViewsWithIds.put(R.id.record_recycler, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the RecordInfo is stored but never observed.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        // The tags of the mapped views are cleared; the RecyclerView's is left as is.
        this.ivCal.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the mask 0x3 in executeBindings covers both it
                // and the data bit.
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
        if (1 == variableId) {
            setData((RecordInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable RecordInfo Data) {
        // Setting a new object is the only way, besides invalidateAll, to refresh the views, since
        // field edits are not watched.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered, so no field change is ever delivered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRemindDate = null;
        RecordInfo data = mData;
        // Defaults to false: with a null RecordInfo the box is unchecked, tvTime shows null text
        // and is disabled.
        boolean dataIsAllEat = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.remindDate
                    dataRemindDate = data.remindDate;
                    // read data.isAllEat
                    dataIsAllEat = data.isAllEat;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ivCal, dataIsAllEat);
            TextViewBindingAdapter.setText(this.tvTime, dataRemindDate);
            // One flag drives two views; for example, isAllEat false gives an unchecked box and a
            // disabled time label, and true gives a checked box and an enabled label.
            this.tvTime.setEnabled(dataIsAllEat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
