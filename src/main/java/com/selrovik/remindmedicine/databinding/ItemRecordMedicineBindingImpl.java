/*
 * Copies a RecordInfo.TimeDatasBean into the item_record_medicine views: a checkbox and a status
 * text follow the bean's status, and a time text shows its remindTime. setData and change
 * notifications from the bean only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and rewrites the views. The root and the
 * views with expressions are found through their layout tags, and the others through
 * sViewsWithIds.
 */
package com.selrovik.remindmedicine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

public class ItemRecordMedicineBindingImpl extends ItemRecordMedicineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to slots 4 to 6 of the array
        // mapBindings fills. Slots 0 to 3 hold the root and the three bound views, so the array
        // has 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tv_medicine_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecordMedicineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 7 views indexed by slot; the
        // private constructor then casts them into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecordMedicineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only data, which setData registers as
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The layout tags only served to locate these views during mapping; clearing them leaves
        // the tags free for other uses.
        this.ivState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvState.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so the first pass fills every view even if setData
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings treats it like a data change
                // through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit from the constructor,
            // so this stays true until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is data. Any other id returns false, so callers can tell that the variable
        // is not part of this layout.
        if (1 == variableId) {
            setData((com.selrovik.remindmedicine.ui.beans.RecordInfo.TimeDatasBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.selrovik.remindmedicine.ui.beans.RecordInfo.TimeDatasBean Data) {
        // Moves the change listener from the previous bean to this one, so notifications from the
        // new bean reach onFieldChange as local field 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 1 (data) as changed to this binding's listeners; the views themselves
        // are only rewritten later in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.selrovik.remindmedicine.ui.beans.RecordInfo.TimeDatasBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.selrovik.remindmedicine.ui.beans.RecordInfo.TimeDatasBean Data, int fieldId) {
        // Field id 0 is a whole-object notification and triggers a rebind. Notifications for
        // single properties return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags in one locked step. A setData that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTimeDatasBeanRemindTime = null;
        java.lang.String tvStateAndroidStringNoEatMedicineStrTvStateAndroidStringAlreadyTimeEatMedicineStr = null;
        boolean dataStatusBindingInt1 = false;
        int dataStatus = 0;
        com.selrovik.remindmedicine.ui.beans.RecordInfo.TimeDatasBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the defaults remain: status 0, so the checkbox is cleared,
                // tvState shows no_eat_medicine_str and tvTime receives null text.
                if (data != null) {
                    // read data.remindTime
                    dataTimeDatasBeanRemindTime = data.remindTime;
                    // read data.status
                    dataStatus = data.status;
                }


                // read data.status == 1
                dataStatusBindingInt1 = (dataStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataStatusBindingInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.status == 1 ? @string/already_time_eat_medicine_str : @string/no_eat_medicine_str
                tvStateAndroidStringNoEatMedicineStrTvStateAndroidStringAlreadyTimeEatMedicineStr = ((dataStatusBindingInt1) ? (tvState.getResources().getString(R.string.already_time_eat_medicine_str)) : (tvState.getResources().getString(R.string.no_eat_medicine_str)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: status 1 checks ivState and shows already_time_eat_medicine_str, while
            // status 0 or 2 clears it and shows no_eat_medicine_str.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivState, dataStatusBindingInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, tvStateAndroidStringNoEatMedicineStrTvStateAndroidStringAlreadyTimeEatMedicineStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTimeDatasBeanRemindTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.status == 1 ? @string/already_time_eat_medicine_str : @string/no_eat_medicine_str
        flag 3 (0x8L): data.status == 1 ? @string/already_time_eat_medicine_str : @string/no_eat_medicine_str
    flag mapping end*/
}
