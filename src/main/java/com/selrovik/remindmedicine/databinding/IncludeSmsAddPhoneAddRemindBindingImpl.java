/*
 * Keeps the SMS-phone rows in step with viewModel.smsPhoneNum. mapBindings fills nine slots from
 * the id table and from tagged views, and the constructor passes them to the parent. Three dirty
 * bits lead to executeBindings: 0x1 when the observed smsPhoneNum field changes, 0x2 when a view
 * model is set, and 0x4 on invalidateAll. Any of these bits recomputes the visibility of rows two
 * and three and whether the first add button is enabled. The field is registered again on every
 * pass, so replacing the view model moves observation to the new model's field.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remindmedicine.R;

public class IncludeSmsAddPhoneAddRemindBindingImpl extends IncludeSmsAddPhoneAddRemindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 are missing here; they hold the views whose tags the constructor clears and
        // that executeBindings updates.
        sViewsWithIds.put(R.id.sms_edit_phone1, 4);
        sViewsWithIds.put(R.id.sms_edit_phone2, 5);
        sViewsWithIds.put(R.id.sms_bt_add2, 6);
        sViewsWithIds.put(R.id.sms_edit_phone3, 7);
        sViewsWithIds.put(R.id.sms_bt_add3, 8);
    }

    public IncludeSmsAddPhoneAddRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots are used. roots[0] becomes the binding's root because the layout's top level
        // can have several views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private IncludeSmsAddPhoneAddRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is one observed local field, smsPhoneNum at id 0. The casts follow the parent's
        // order: bindings[1] is smsBtAdd1, bindings[0] is smsLayoutEdit1, and bindings[8] is
        // smsBtAdd3.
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
        // Removes the tags that mapBindings used to locate these views.
        this.smsBtAdd1.setTag(null);
        this.smsLayoutEdit1.setTag(null);
        this.smsLayoutEdit2.setTag(null);
        this.smsLayoutEdit3.setTag(null);
        // Attaches this binding to each root view.
        setRootTag(roots);
        // Schedules the first pass so the rows match the model as soon as it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with 0x4, which still passes the 0x7 test and forces
                // a full recompute.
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
        // The model is stored before bit 0x2 is set so the next pass reads it.
        // notifyPropertyChanged(11) tells listeners of this binding that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is smsPhoneNum, registered in executeBindings; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsPhoneNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsPhoneNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSmsPhoneNum, int fieldId) {
        // Field id 0 arrives when the ObservableField's value is set. It sets bit 0x1, and
        // returning true lets the base class schedule a rebind.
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
        int viewModelSmsPhoneNum = 0;
        com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel viewModel = mViewModel;
        boolean viewModelSmsPhoneNumI3 = false;
        int viewModelSmsPhoneNumI2ViewVISIBLEViewGONE = 0;
        int viewModelSmsPhoneNumI2ViewModelSmsPhoneNumI3ViewVISIBLEViewGONE = 0;
        boolean viewModelSmsPhoneNumI2 = false;
        boolean viewModelSmsPhoneNumI2ViewModelSmsPhoneNumI3 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSmsPhoneNum1 = null;

        // With a null model the field stays null, updateRegistration(0, null) stops observing the
        // old field, and safeUnbox yields 0.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.smsPhoneNum
                viewModelSmsPhoneNum1 = viewModel.smsPhoneNum;
            }
            // observe viewModel.smsPhoneNum as local field 0
            updateRegistration(0, viewModelSmsPhoneNum1);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smsPhoneNum)
            viewModelSmsPhoneNum = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSmsPhoneNum1 != null ? viewModelSmsPhoneNum1.get() : null);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smsPhoneNum) < 3
            viewModelSmsPhoneNumI3 = (viewModelSmsPhoneNum) < (3);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smsPhoneNum) > 1
            viewModelSmsPhoneNumI2 = (viewModelSmsPhoneNum) > (1);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smsPhoneNum) > 2
            viewModelSmsPhoneNumI2ViewModelSmsPhoneNumI3 = (viewModelSmsPhoneNum) > (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSmsPhoneNumI2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSmsPhoneNumI2ViewModelSmsPhoneNumI3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smsPhoneNum) > 1 ? View.VISIBLE : View.GONE
                viewModelSmsPhoneNumI2ViewVISIBLEViewGONE = ((viewModelSmsPhoneNumI2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.smsPhoneNum) > 2 ? View.VISIBLE : View.GONE
                viewModelSmsPhoneNumI2ViewModelSmsPhoneNumI3ViewVISIBLEViewGONE = ((viewModelSmsPhoneNumI2ViewModelSmsPhoneNumI3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are updated only when a bit in 0x7 was set.
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked example: a count of 1 enables the button and hides rows two and three. A
            // count of 2 shows row two, and a count of 3 disables the button and shows both rows.
            this.smsBtAdd1.setEnabled(viewModelSmsPhoneNumI3);
            // Row two needs a count above 1, and row three a count above 2.
            this.smsLayoutEdit2.setVisibility(viewModelSmsPhoneNumI2ViewVISIBLEViewGONE);
            this.smsLayoutEdit3.setVisibility(viewModelSmsPhoneNumI2ViewModelSmsPhoneNumI3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
