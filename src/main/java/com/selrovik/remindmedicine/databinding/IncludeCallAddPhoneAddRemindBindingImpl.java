/*
 * Keeps the call-phone rows in step with viewModel.callPhoneNum. mapBindings fills nine slots from
 * the id table and from tagged views, and the constructor passes them to the parent. Changes reach
 * executeBindings through three dirty bits: 0x1 when the observed callPhoneNum field changes, 0x2
 * when a new view model is set, and 0x4 on invalidateAll. Any of these bits recomputes whether
 * rows two and three are visible and whether the first add button is enabled. The field is
 * registered again on every pass, so the field of a replaced view model is the one observed.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remindmedicine.R;

public class IncludeCallAddPhoneAddRemindBindingImpl extends IncludeCallAddPhoneAddRemindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 are missing from this table; they hold the views whose tags the constructor
        // clears and whose properties executeBindings writes.
        sViewsWithIds.put(R.id.call_edit_phone1, 4);
        sViewsWithIds.put(R.id.call_edit_phone2, 5);
        sViewsWithIds.put(R.id.call_bt_add2, 6);
        sViewsWithIds.put(R.id.call_edit_phone3, 7);
        sViewsWithIds.put(R.id.call_bt_add3, 8);
    }

    public IncludeCallAddPhoneAddRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots are used. A roots array is passed because the layout's top level can hold
        // more than one view, and roots[0] becomes the binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private IncludeCallAddPhoneAddRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is one observed local field, callPhoneNum at id 0. Argument order follows the
        // parent: bindings[1] is callBtAdd1, bindings[0] is callLayoutEdit1, and bindings[6] is
        // callBtAdd2.
        super(bindingComponent, roots[0], 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (com.selrovik.remindmedicine.ui.views.PhoneEditext) bindings[4]
            , (com.selrovik.remindmedicine.ui.views.PhoneEditext) bindings[5]
            , (com.selrovik.remindmedicine.ui.views.PhoneEditext) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Removes the tags that mapBindings used to find these views.
        this.callBtAdd1.setTag(null);
        this.callLayoutEdit1.setTag(null);
        this.callLayoutEdit2.setTag(null);
        this.callLayoutEdit3.setTag(null);
        // Attaches this binding to every root, not only roots[0].
        setRootTag(roots);
        // Schedules the first pass so the rows reflect the model from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. The 0x7 test in executeBindings still
                // triggers, so a full recompute follows.
                mDirtyFlags = 0x4L;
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
        // 11: id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel ViewModel) {
        // Stores the model before setting bit 0x2, so the next pass reads the new model.
        // notifyPropertyChanged(11) informs listeners of this binding that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is callPhoneNum, registered in executeBindings; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCallPhoneNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCallPhoneNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCallPhoneNum, int fieldId) {
        // Field id 0 is the change notice an ObservableField sends when its value is set. It sets
        // bit 0x1, and returning true lets the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a change arriving mid-pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCallPhoneNum = 0;
        int viewModelCallPhoneNumI2ViewVISIBLEViewGONE = 0;
        int viewModelCallPhoneNumI2ViewModelCallPhoneNumI3ViewVISIBLEViewGONE = 0;
        com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel viewModel = mViewModel;
        boolean viewModelCallPhoneNumI2 = false;
        boolean viewModelCallPhoneNumI2ViewModelCallPhoneNumI3 = false;
        boolean viewModelCallPhoneNumI3 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCallPhoneNum1 = null;

        // With a null model the field stays null, updateRegistration(0, null) stops observing the
        // old field, and safeUnbox turns the missing count into 0.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.callPhoneNum
                viewModelCallPhoneNum1 = viewModel.callPhoneNum;
            }
            // observe viewModel.callPhoneNum as local field 0
            updateRegistration(0, viewModelCallPhoneNum1);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.callPhoneNum)
            viewModelCallPhoneNum = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCallPhoneNum1 != null ? viewModelCallPhoneNum1.get() : null);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.callPhoneNum) < 3
            viewModelCallPhoneNumI3 = (viewModelCallPhoneNum) < (3);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.callPhoneNum) > 1
            viewModelCallPhoneNumI2 = (viewModelCallPhoneNum) > (1);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.callPhoneNum) > 2
            viewModelCallPhoneNumI2ViewModelCallPhoneNumI3 = (viewModelCallPhoneNum) > (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCallPhoneNumI2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCallPhoneNumI2ViewModelCallPhoneNumI3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.callPhoneNum) > 1 ? View.VISIBLE : View.GONE
                viewModelCallPhoneNumI2ViewVISIBLEViewGONE = ((viewModelCallPhoneNumI2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.callPhoneNum) > 2 ? View.VISIBLE : View.GONE
                viewModelCallPhoneNumI2ViewModelCallPhoneNumI3ViewVISIBLEViewGONE = ((viewModelCallPhoneNumI2ViewModelCallPhoneNumI3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when one of the three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked example: a count of 0 or 1 enables the button and hides rows two and three. A
            // count of 2 shows row two only, and a count of 3 or more disables the button and
            // shows both rows.
            this.callBtAdd1.setEnabled(viewModelCallPhoneNumI3);
            // Row two appears from a count of 2 upward, and row three from 3 upward.
            this.callLayoutEdit2.setVisibility(viewModelCallPhoneNumI2ViewVISIBLEViewGONE);
            this.callLayoutEdit3.setVisibility(viewModelCallPhoneNumI2ViewModelCallPhoneNumI3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
