/*
 * Renders one RemindMedicineInfo row of item_remind_list. The item's state decides which views
 * show and what tvCurrentState says, and its delay flag decides the checkbox, the enabled state
 * and the text of tvTime. isModify shows or hides one container. Setters and change notifications
 * only record bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the view groups whose masks match.
 */
package com.selrovik.remindmedicine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

public class ItemRemindListBindingImpl extends ItemRemindListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no bound expressions are located by id into slots 8 to 12. Slots 0 to 7 are
        // the root and the views that carry expressions, giving 13 slots.
        sViewsWithIds.put(R.id.tv_add_ten, 8);
        sViewsWithIds.put(R.id.tv_week, 9);
        sViewsWithIds.put(R.id.medicine_recycler, 10);
        sViewsWithIds.put(R.id.tv_modify, 11);
        sViewsWithIds.put(R.id.tv_delete, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ItemRemindListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns all 13 views indexed by slot after a single walk of the inflated
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRemindListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only data is observed, because isModify is a plain Boolean and is
        // never registered.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.ivState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCurrentState.setTag(null);
        this.tvJump.setTag(null);
        this.tvMedicine.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues a full refresh, so every view is set once even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is included in all three masks 0xd, 0x9 and
                // 0xa.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this returns true from construction until the
            // first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 1 is data and 6 is isModify. Any other id returns false.
        if (1 == variableId) {
            setData((com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo) variable);
        }
        else if (6 == variableId) {
            setIsModify((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo Data) {
        // Moves the observer to the new item as local field 0, so its whole-item and delay
        // notifications reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 1 (data) to this binding's listeners.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsModify(@Nullable java.lang.Boolean IsModify) {
        // Unlike setData, there is no updateRegistration here, because a Boolean cannot notify;
        // only another call to this setter triggers a rebind.
        this.mIsModify = IsModify;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property 6 (isModify) to this binding's listeners.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo Data, int fieldId) {
        // Field 0 is a whole-bean change and dirties everything tied to data. Field 2 is
        // data.delay (BR.delay) and sets only 0x4, which lies in mask 0xd but not 0x9. So a delay
        // notification redoes ivState and tvTime, the only views that read it. data.state is a
        // plain field with no notification of its own, so its views follow a data change (0x1).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so bits that a setter sets during this pass
        // schedule a new pass instead of vanishing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo data = mData;
        java.lang.Boolean isModify = mIsModify;
        int dataState = 0;
        boolean dataStateInt2 = false;
        boolean dataStateInt0 = false;
        int dataStateInt2ViewGONEViewVISIBLE = 0;
        int dataStateInt0ViewVISIBLEViewGONE = 0;
        java.lang.String dataStateInt0TvCurrentStateAndroidStringNowStrTvCurrentStateAndroidStringNextStr = null;
        boolean dataIsDelay = false;
        boolean dataIsDelayInt0 = false;
        boolean safeUnboxIsModify = false;
        int isModifyViewVISIBLEViewGONE = 0;
        java.lang.String dataRemindTime = null;
        java.lang.String dataTimeDesc = null;
        java.lang.String dataIsDelayDataTimeDescDataRemindTime = null;

        // 0xd covers data, data.delay and full refresh. 0x9 covers data and full refresh only. 0xa
        // covers isModify and full refresh.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    // Null data leaves state at 0, which is treated like state 0: mboundView1 is
                    // shown, tvJump and tvMedicine are shown, and tvCurrentState gets now_str.
                    if (data != null) {
                        // read data.state
                        dataState = data.state;
                    }


                    // read data.state == 2
                    dataStateInt2 = (dataState) == (2);
                    // read data.state == 0
                    dataStateInt0 = (dataState) == (0);
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataStateInt2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataStateInt0) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read data.state == 2 ? View.GONE : View.VISIBLE
                    dataStateInt2ViewGONEViewVISIBLE = ((dataStateInt2) ? (View.GONE) : (View.VISIBLE));
                    // read data.state == 0 ? View.VISIBLE : View.GONE
                    dataStateInt0ViewVISIBLEViewGONE = ((dataStateInt0) ? (View.VISIBLE) : (View.GONE));
                    // read data.state == 0 ? @string/now_str : @string/next_str
                    dataStateInt0TvCurrentStateAndroidStringNowStrTvCurrentStateAndroidStringNextStr = ((dataStateInt0) ? (tvCurrentState.getResources().getString(R.string.now_str)) : (tvCurrentState.getResources().getString(R.string.next_str)));
            }

                // isDelay is read outside the 0x9 block, so a delay-only notification (0x4) still
                // refreshes it. With null data it stays false.
                if (data != null) {
                    // read data.isDelay()
                    dataIsDelay = data.isDelay();
                }
            // 0x20 marks a delayed item and 0x10 one that is not delayed. Only these local bits
            // decide below whether timeDesc or remindTime is read, and the other value stays null.
            if((dirtyFlags & 0xdL) != 0) {
                if(dataIsDelay) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !data.isDelay()
                dataIsDelayInt0 = !dataIsDelay;
        }
        // isModify has its own mask, 0xa, so a data change never recomputes it and a flag change
        // never touches the data views.
        if ((dirtyFlags & 0xaL) != 0) {



                // read isModify
                safeUnboxIsModify = androidx.databinding.ViewDataBinding.safeUnbox(isModify);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxIsModify) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isModify ? View.VISIBLE : View.GONE
                isModifyViewVISIBLEViewGONE = ((safeUnboxIsModify) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

                // Read only when the item is not delayed. Example: isDelay false sets 0x10, so
                // remindTime is loaded while timeDesc stays null.
                if (data != null) {
                    // read data.remindTime
                    dataRemindTime = data.remindTime;
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (data != null) {
                    // read data.timeDesc
                    dataTimeDesc = data.timeDesc;
                }
        }

        // Example: isDelay true yields timeDesc and isDelay false yields remindTime. With null
        // data, isDelay stays false, remindTime stays null, and tvTime gets null text.
        if ((dirtyFlags & 0xdL) != 0) {

                // read data.isDelay() ? data.timeDesc : data.remindTime
                dataIsDelayDataTimeDescDataRemindTime = ((dataIsDelay) ? (dataTimeDesc) : (dataRemindTime));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Checked and enabled both mean the item is not delayed; a delayed item clears ivState
            // and disables tvTime.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivState, dataIsDelayInt0);
            this.tvTime.setEnabled(dataIsDelayInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataIsDelayDataTimeDescDataRemindTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: state 2 hides the whole mboundView1 block. State 1 shows it with tvJump and
            // tvMedicine hidden and next_str in tvCurrentState. State 0 shows all of them with
            // now_str.
            this.mboundView1.setVisibility(dataStateInt2ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentState, dataStateInt0TvCurrentStateAndroidStringNowStrTvCurrentStateAndroidStringNextStr);
            this.tvJump.setVisibility(dataStateInt0ViewVISIBLEViewGONE);
            this.tvMedicine.setVisibility(dataStateInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null isModify unboxes to false, so the container stays hidden until
            // setIsModify(true) is called.
            this.mboundView7.setVisibility(isModifyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): isModify
        flag 2 (0x4L): data.delay
        flag 3 (0x8L): null
    flag mapping end*/
}
