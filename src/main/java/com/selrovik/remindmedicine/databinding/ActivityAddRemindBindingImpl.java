/*
 * Binds the add-reminder screen's views to an AddRemimdViewModel and a DrugsBean, and writes three
 * checkbox states back into the view model. Each observed value owns one bit in mDirtyFlags. The
 * setters and onFieldChange set these bits and ask for a rebind. executeBindings then copies and
 * clears the bits, re-reads and re-registers only the view-model fields whose bit, the view-model
 * bit or the invalidate-all bit is set, and applies the results to checkboxes, visibilities and
 * texts. It finishes by running the bindings of the four included layouts. The constructor must
 * map the view tree before anything else, and it ends with invalidateAll so that the first pass
 * fills every view.
 */
package com.selrovik.remindmedicine.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

public class ActivityAddRemindBindingImpl extends ActivityAddRemindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 29 slots cover every view index, 0 to 28, that mapBindings fills and that the
        // private constructor casts out of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The layout at index 1 (mboundView1) hosts the week include, and its binding is stored in
        // slot 12, which the constructor casts to IncludeWeekLayoutAddRemindBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_week_layout_add_remind"},
            new int[] {12},
            new int[] {R.layout.include_week_layout_add_remind});
        // The add-medicine item include sits inside view 2 (mboundView2) and lands in slot 13, so
        // the container whose visibility follows isShowAddMedicine also hides or shows this
        // include.
        sIncludes.setIncludes(2, 
            new String[] {"item_add_medicine_layout"},
            new int[] {13},
            new int[] {R.layout.item_add_medicine_layout});
        // The SMS phone include lives inside view 5 (the linearLayout passed at that position) and
        // is stored in slot 14.
        sIncludes.setIncludes(5, 
            new String[] {"include_sms_add_phone_add_remind"},
            new int[] {14},
            new int[] {R.layout.include_sms_add_phone_add_remind});
        // The call phone include lives inside view 9 and is stored in slot 15; slots 12 to 15 are
        // therefore the four included bindings.
        sIncludes.setIncludes(9, 
            new String[] {"include_call_add_phone_add_remind"},
            new int[] {15},
            new int[] {R.layout.include_call_add_phone_add_remind});
        // Views that are found only by their resource id, and carry no binding expression, get
        // slots 16 to 28. For example, iv_back maps to 16, and the constructor casts bindings[16]
        // to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_save, 18);
        sViewsWithIds.put(R.id.linearLayout3, 19);
        sViewsWithIds.put(R.id.pv_hour, 20);
        sViewsWithIds.put(R.id.pv_minute, 21);
        sViewsWithIds.put(R.id.medicine_recycler, 22);
        sViewsWithIds.put(R.id.tv_add_medicine, 23);
        sViewsWithIds.put(R.id.textView3, 24);
        sViewsWithIds.put(R.id.tv_app_notify, 25);
        sViewsWithIds.put(R.id.textView4, 26);
        sViewsWithIds.put(R.id.tv_sms_notify, 27);
        sViewsWithIds.put(R.id.tv_phone_notify, 28);
    }
    /**
     * Root view in slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the parent of the week include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2, whose visibility executeBindings sets from isShowAddMedicine (VISIBLE when true,
     * GONE when false or null).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAppNotifyandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when cbAppNotify's checked state changes. It copies isChecked() into
        // viewModel.isAppNotidy. When the view model or that field is null the change is dropped,
        // and the checkbox keeps a state the model does not hold.
        @Override
        public void onChange() {
            // Inverse of viewModel.isAppNotidy.get()
            //         is viewModel.isAppNotidy.set((java.lang.Boolean) value)
            boolean callbackArg_0 = cbAppNotify.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel viewModel = mViewModel;
            // viewModel.isAppNotidy
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAppNotidy = null;
            // viewModel.isAppNotidy != null
            boolean viewModelJavaLangObjectNullViewModelIsAppNotidyJavaLangObjectNull = false;

            // The view model is read once into a local, so a concurrent setViewModel cannot swap
            // it between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelJavaLangObjectNullViewModelIsAppNotidyJavaLangObjectNull = ((viewModel.isAppNotidy) != (null));
                if (viewModelJavaLangObjectNullViewModelIsAppNotidyJavaLangObjectNull) {


                    viewModelIsAppNotidy = viewModel.isAppNotidy;

                    // Setting the field notifies onChangeViewModelIsAppNotidy, which marks bit
                    // 0x200 and rebinds. CompoundButtonBindingAdapter.setChecked then skips the
                    // box because its state already matches, so the round trip does not loop.
                    viewModelIsAppNotidy.set(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for cbPhoneNotify: its checked state is written into viewModel.isCallNotidy,
     * which drives dirty bit 0x4 and the setChecked guarded by mask 0x6004.
     */
    private InverseBindingListener cbPhoneNotifyandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isCallNotidy.get()
            //         is viewModel.isCallNotidy.set((java.lang.Boolean) value)
            boolean callbackArg_0 = cbPhoneNotify.isChecked();
            // localize variables for thread safety
            // viewModel.isCallNotidy
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCallNotidy = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel viewModel = mViewModel;
            // viewModel.isCallNotidy != null
            boolean viewModelJavaLangObjectNullViewModelIsCallNotidyJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // With a null isCallNotidy the user's toggle is not stored anywhere.
                viewModelJavaLangObjectNullViewModelIsCallNotidyJavaLangObjectNull = ((viewModel.isCallNotidy) != (null));
                if (viewModelJavaLangObjectNullViewModelIsCallNotidyJavaLangObjectNull) {


                    viewModelIsCallNotidy = viewModel.isCallNotidy;

                    viewModelIsCallNotidy.set(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for cbSmsNotify, writing into viewModel.isSmsNotidy (dirty bit 0x10, mask
     * 0x6010).
     */
    private InverseBindingListener cbSmsNotifyandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isSmsNotidy.get()
            //         is viewModel.isSmsNotidy.set((java.lang.Boolean) value)
            boolean callbackArg_0 = cbSmsNotify.isChecked();
            // localize variables for thread safety
            // viewModel
            com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel viewModel = mViewModel;
            // viewModel.isSmsNotidy
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSmsNotidy = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isSmsNotidy != null
            boolean viewModelJavaLangObjectNullViewModelIsSmsNotidyJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelJavaLangObjectNullViewModelIsSmsNotidyJavaLangObjectNull = ((viewModel.isSmsNotidy) != (null));
                if (viewModelJavaLangObjectNullViewModelIsSmsNotidyJavaLangObjectNull) {


                    viewModelIsSmsNotidy = viewModel.isSmsNotidy;

                    viewModelIsSmsNotidy.set(((boolean) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root once and places each tagged, included or id-listed view
     * into a 29-slot array by index. The private constructor then reads that array.
     */
    public ActivityAddRemindBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityAddRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the count of local observable ids, 0 to 12, that updateRegistration and
        // onFieldChange use. The casts must follow the parent class constructor's parameter order
        // exactly, since each slot is typed by position.
        super(bindingComponent, root, 13
            , (android.widget.CheckBox) bindings[3]
            , (com.selrovik.cymvvm.views.InterceptCheckbox) bindings[8]
            , (com.selrovik.cymvvm.views.InterceptCheckbox) bindings[4]
            , (com.selrovik.remindmedicine.databinding.ItemAddMedicineLayoutBinding) bindings[13]
            , (com.selrovik.remindmedicine.databinding.IncludeCallAddPhoneAddRemindBinding) bindings[15]
            , (com.selrovik.remindmedicine.databinding.IncludeSmsAddPhoneAddRemindBinding) bindings[14]
            , (com.selrovik.remindmedicine.databinding.IncludeWeekLayoutAddRemindBinding) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.selrovik.cymvvm.views.PickerView) bindings[20]
            , (com.selrovik.cymvvm.views.PickerView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that marked these views for mapBindings, so a view's tag no longer
        // carries that marker after mapping.
        this.cbAppNotify.setTag(null);
        this.cbPhoneNotify.setTag(null);
        this.cbSmsNotify.setTag(null);
        // Makes this binding the container of each include, so an include's rebind request is
        // forwarded to this binding and runs inside executeBindings through executeBindingsOn.
        setContainedBinding(this.includeAddMedicine);
        setContainedBinding(this.includeCallPhoneNum);
        setContainedBinding(this.includeSmsPhoneNum);
        setContainedBinding(this.includeWeek);
        this.linearLayout.setTag(null);
        this.linearLayout2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCallRePay.setTag(null);
        this.tvCallValidPeriod.setTag(null);
        this.tvSmsRePay.setTag(null);
        this.tvSmsValidPeriod.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate-all bit and schedules the first
        // full binding pass.
        invalidateAll();
    }

    /**
     * Only bit 14 (0x4000) is set, and the assignment discards any other pending bits. That is
     * enough because every guard mask in executeBindings includes 0x4000, so all values are
     * recomputed and the checkbox listeners are attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The includes keep their own dirty state, so each is invalidated separately. Their passes
        // then run from executeBindingsOn at the end of this binding's pass.
        includeWeek.invalidateAll();
        includeAddMedicine.invalidateAll();
        includeSmsPhoneNum.invalidateAll();
        includeCallPhoneNum.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or if any include does. The lock
     * covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeWeek.hasPendingBindings()) {
            return true;
        }
        if (includeAddMedicine.hasPendingBindings()) {
            return true;
        }
        if (includeSmsPhoneNum.hasPendingBindings()) {
            return true;
        }
        if (includeCallPhoneNum.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable ids 3 and 11 are the binding-variable ids for drugBean and viewModel. Any other id
     * returns false, which tells the caller this layout has no such variable, and the value is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                // A value of the wrong type fails the cast here with ClassCastException instead of
                // being ignored.
                setDrugBean((com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo.DrugsBean) variable);
            }
            else if (11 == variableId) {
                setViewModel((com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Registers a change listener on the bean under local id 6, replacing any listener on the
     * previous bean, so later changes to the bean reach onChangeDrugBean.
     */
    @Override
    public void setDrugBean(@Nullable com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo.DrugsBean DrugBean) {
        updateRegistration(6, DrugBean);
        this.mDrugBean = DrugBean;
        synchronized(this) {
            // Bit 0x40 alone triggers only includeAddMedicine.setData, through mask 0x4040, and
            // skips the view-model block guarded by 0x7a97.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding itself that variable id 3 changed, before the rebind
        // is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel ViewModel) {
        // The view model object is not itself registered. Bit 0x2000 instead forces every
        // view-model field block to run, and each block registers its own ObservableField under
        // ids 0, 1, 2, 4, 7, 9, 11 and 12.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeWeek.setLifecycleOwner(lifecycleOwner);
        includeAddMedicine.setLifecycleOwner(lifecycleOwner);
        includeSmsPhoneNum.setLifecycleOwner(lifecycleOwner);
        includeCallPhoneNum.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id used in updateRegistration. Returning true tells the base class that
     * a bit was set and a rebind should follow. For example, a change to isAppNotidy arrives as id
     * 9, sets 0x200, and in executeBindings passes mask 0x6200, which calls setChecked on
     * cbAppNotify.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSmsExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCallCanContinuePay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCallNotidy((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIncludeAddMedicine((com.selrovik.remindmedicine.databinding.ItemAddMedicineLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsSmsNotidy((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeIncludeCallPhoneNum((com.selrovik.remindmedicine.databinding.IncludeCallAddPhoneAddRemindBinding) object, fieldId);
            case 6 :
                return onChangeDrugBean((com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo.DrugsBean) object, fieldId);
            case 7 :
                return onChangeViewModelIsSmsCanContinuePay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeIncludeWeek((com.selrovik.remindmedicine.databinding.IncludeWeekLayoutAddRemindBinding) object, fieldId);
            case 9 :
                return onChangeViewModelIsAppNotidy((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeIncludeSmsPhoneNum((com.selrovik.remindmedicine.databinding.IncludeSmsAddPhoneAddRemindBinding) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowAddMedicine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelMCallExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the whole object, which is how an ObservableField reports set();
     * any other property id sets no bit and returns false. The other onChange methods below follow
     * the same rule with their own bit.
     */
    private boolean onChangeViewModelMSmsExpireDate(androidx.databinding.ObservableField<java.lang.String> ViewModelMSmsExpireDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is tested by mask 0x6001, which recomputes the SMS validity text and
                    // the visibility of the SMS renewal views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCallCanContinuePay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCallCanContinuePay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCallNotidy(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCallNotidy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 records that the add-medicine include reported a whole-object change.
     */
    private boolean onChangeIncludeAddMedicine(com.selrovik.remindmedicine.databinding.ItemAddMedicineLayoutBinding IncludeAddMedicine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSmsNotidy(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSmsNotidy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCallPhoneNum(com.selrovik.remindmedicine.databinding.IncludeCallAddPhoneAddRemindBinding IncludeCallPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the same bit setDrugBean sets, so replacing the bean and mutating it both lead
     * to includeAddMedicine.setData.
     */
    private boolean onChangeDrugBean(com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo.DrugsBean DrugBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSmsCanContinuePay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSmsCanContinuePay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeWeek(com.selrovik.remindmedicine.databinding.IncludeWeekLayoutAddRemindBinding IncludeWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAppNotidy(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAppNotidy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSmsPhoneNum(com.selrovik.remindmedicine.databinding.IncludeSmsAddPhoneAddRemindBinding IncludeSmsPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAddMedicine(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowAddMedicine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCallExpireDate(androidx.databinding.ObservableField<java.lang.String> ViewModelMCallExpireDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes to the views in one pass, computing values first and writing
     * them to views after.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while the pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so a setter called during the pass affects only the next
        // pass.
        com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo.DrugsBean drugBean = mDrugBean;
        com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel viewModel = mViewModel;
        boolean viewModelIsCallNotidyGet = false;
        boolean viewModelIsSmsNotidyGet = false;
        java.lang.String tvCallValidPeriodText = null;
        boolean viewModelIsCallCanContinuePayGet = false;
        boolean viewModelIsAppNotidyGet = false;
        int viewModelIsShowAddMedicineVisibility = 0;
        int viewModelMSmsExpireDateVisibility = 0;
        boolean viewModelIsSmsCanContinuePayGet = false;
        int viewModelMCallExpireDateVisibility = 0;
        java.lang.String tvSmsValidPeriodText = null;

        // 0x7a97 is the union of the view-model field bits (0, 1, 2, 4, 7, 9, 11, 12) with the
        // view-model bit 0x2000 and invalidate-all 0x4000. If only the bean or an include changed,
        // no field is read.
        if ((dirtyFlags & 0x7a97L) != 0) {


            // 0x6001 means the SMS expiry field changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x6001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelMSmsExpireDate = null;
                    java.lang.String viewModelMSmsExpireDateGet = null;
                    if (viewModel != null) {
                        // read viewModel.mSmsExpireDate
                        viewModelMSmsExpireDate = viewModel.mSmsExpireDate;
                    }
                    // With a null view model this passes null, which drops any listener left on
                    // the previous model's field.
                    updateRegistration(0, viewModelMSmsExpireDate);


                    if (viewModelMSmsExpireDate != null) {
                        // read viewModel.mSmsExpireDate.get()
                        viewModelMSmsExpireDateGet = viewModelMSmsExpireDate.get();
                    }


                    // read @string/valid_period_str + viewModel.mSmsExpireDate.get()
                    tvSmsValidPeriodText = tvSmsValidPeriod.getResources().getString(R.string.valid_period_str) + viewModelMSmsExpireDateGet;
                    // read TextUtils.isEmpty(viewModel.mSmsExpireDate.get())
                    boolean viewModelMSmsExpireDateIsEmpty = TextUtils.isEmpty(viewModelMSmsExpireDateGet);
                    // Bits 0x8000 and 0x10000 are set only in the local copy, after mDirtyFlags
                    // was cleared.
                    if(viewModelMSmsExpireDateIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                    // read TextUtils.isEmpty(viewModel.mSmsExpireDate.get()) ? View.GONE : View.VISIBLE
                    viewModelMSmsExpireDateVisibility = ((viewModelMSmsExpireDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null field or a null value unboxes to false through safeUnbox, which disables the
            // call renewal view.
            if ((dirtyFlags & 0x6002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCallCanContinuePay = null;
                    if (viewModel != null) {
                        // read viewModel.isCallCanContinuePay
                        viewModelIsCallCanContinuePay = viewModel.isCallCanContinuePay;
                    }
                    updateRegistration(1, viewModelIsCallCanContinuePay);


                    // read viewModel.isCallCanContinuePay.get()
                    viewModelIsCallCanContinuePayGet = ViewDataBinding.safeUnbox(viewModelIsCallCanContinuePay != null ? viewModelIsCallCanContinuePay.get() : null);
            }
            // The checkbox follows isCallNotidy. Null becomes false, so the box is unchecked until
            // the model holds true.
            if ((dirtyFlags & 0x6004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCallNotidy = null;
                    if (viewModel != null) {
                        // read viewModel.isCallNotidy
                        viewModelIsCallNotidy = viewModel.isCallNotidy;
                    }
                    updateRegistration(2, viewModelIsCallNotidy);


                    // read viewModel.isCallNotidy.get()
                    viewModelIsCallNotidyGet = ViewDataBinding.safeUnbox(viewModelIsCallNotidy != null ? viewModelIsCallNotidy.get() : null);
            }
            // 0x6010 covers isSmsNotidy (bit 4) plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x6010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSmsNotidy = null;
                    if (viewModel != null) {
                        // read viewModel.isSmsNotidy
                        viewModelIsSmsNotidy = viewModel.isSmsNotidy;
                    }
                    updateRegistration(4, viewModelIsSmsNotidy);


                    // read viewModel.isSmsNotidy.get()
                    viewModelIsSmsNotidyGet = ViewDataBinding.safeUnbox(viewModelIsSmsNotidy != null ? viewModelIsSmsNotidy.get() : null);
            }
            // Feeds only the enabled state of tvSmsRePay; its visibility comes from the SMS expiry
            // date instead.
            if ((dirtyFlags & 0x6080L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSmsCanContinuePay = null;
                    if (viewModel != null) {
                        // read viewModel.isSmsCanContinuePay
                        viewModelIsSmsCanContinuePay = viewModel.isSmsCanContinuePay;
                    }
                    updateRegistration(7, viewModelIsSmsCanContinuePay);


                    // read viewModel.isSmsCanContinuePay.get()
                    viewModelIsSmsCanContinuePayGet = ViewDataBinding.safeUnbox(viewModelIsSmsCanContinuePay != null ? viewModelIsSmsCanContinuePay.get() : null);
            }
            // 0x6200 covers isAppNotidy (bit 9); the result goes to cbAppNotify.
            if ((dirtyFlags & 0x6200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAppNotidy = null;
                    if (viewModel != null) {
                        // read viewModel.isAppNotidy
                        viewModelIsAppNotidy = viewModel.isAppNotidy;
                    }
                    updateRegistration(9, viewModelIsAppNotidy);


                    // read viewModel.isAppNotidy.get()
                    viewModelIsAppNotidyGet = ViewDataBinding.safeUnbox(viewModelIsAppNotidy != null ? viewModelIsAppNotidy.get() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowAddMedicine = null;
                    if (viewModel != null) {
                        // read viewModel.isShowAddMedicine
                        viewModelIsShowAddMedicine = viewModel.isShowAddMedicine;
                    }
                    updateRegistration(11, viewModelIsShowAddMedicine);


                    // read viewModel.isShowAddMedicine.get()
                    boolean viewModelIsShowAddMedicineGet = ViewDataBinding.safeUnbox(viewModelIsShowAddMedicine != null ? viewModelIsShowAddMedicine.get() : null);
                    // The local bits 0x40000 and 0x20000 record which branch of the visibility
                    // choice was taken.
                    if(viewModelIsShowAddMedicineGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                    // read viewModel.isShowAddMedicine.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowAddMedicineVisibility = ((viewModelIsShowAddMedicineGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x7000 is bit 12 (call expiry date) plus the view-model and invalidate bits. It
            // handles the call side the same way the 0x6001 block handles the SMS side.
            if ((dirtyFlags & 0x7000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelMCallExpireDate = null;
                    java.lang.String viewModelMCallExpireDateGet = null;
                    if (viewModel != null) {
                        // read viewModel.mCallExpireDate
                        viewModelMCallExpireDate = viewModel.mCallExpireDate;
                    }
                    updateRegistration(12, viewModelMCallExpireDate);


                    if (viewModelMCallExpireDate != null) {
                        // read viewModel.mCallExpireDate.get()
                        viewModelMCallExpireDateGet = viewModelMCallExpireDate.get();
                    }


                    // read TextUtils.isEmpty(viewModel.mCallExpireDate.get())
                    boolean viewModelMCallExpireDateIsEmpty = TextUtils.isEmpty(viewModelMCallExpireDateGet);
                    // read @string/valid_period_str + viewModel.mCallExpireDate.get()
                    tvCallValidPeriodText = tvCallValidPeriod.getResources().getString(R.string.valid_period_str) + viewModelMCallExpireDateGet;
                    if(viewModelMCallExpireDateIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                    // read TextUtils.isEmpty(viewModel.mCallExpireDate.get()) ? View.GONE : View.VISIBLE
                    viewModelMCallExpireDateVisibility = ((viewModelMCallExpireDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6200L) != 0) {
            // Runs for an isAppNotidy change, a new view model or invalidate-all. A null view
            // model therefore unchecks the box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAppNotify, viewModelIsAppNotidyGet);
        }
        // The invalidate-all bit is set only by invalidateAll, so the three inverse listeners are
        // attached on the first pass and again only after a later invalidateAll. A null
        // OnCheckedChangeListener means only the inverse binding listens.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAppNotify, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAppNotifyandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbPhoneNotify, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbPhoneNotifyandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSmsNotify, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSmsNotifyandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbPhoneNotify, viewModelIsCallNotidyGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSmsNotify, viewModelIsSmsNotidyGet);
        }
        // The bean goes to the add-medicine include whenever it is replaced, reports a change, or
        // everything is invalidated.
        if ((dirtyFlags & 0x4040L) != 0) {
                this.includeAddMedicine.setData(drugBean);
        }
        // The three includes receive the same view model reference whenever it is replaced or on
        // invalidate-all, so they stay in step with this screen.
        if ((dirtyFlags & 0x6000L) != 0) {
                this.includeCallPhoneNum.setViewModel(viewModel);
                this.includeSmsPhoneNum.setViewModel(viewModel);
                this.includeWeek.setViewModel(viewModel);
        }
        // Shows or hides the container at slot 2, which also holds the add-medicine include.
        if ((dirtyFlags & 0x6800L) != 0) {
            this.mboundView2.setVisibility(viewModelIsShowAddMedicineVisibility);
        }
        // isCallCanContinuePay controls only whether tvCallRePay is enabled; the next block
        // decides whether it is visible.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.tvCallRePay.setEnabled(viewModelIsCallCanContinuePayGet);
        }
        // A non-empty call expiry date shows both tvCallRePay and tvCallValidPeriod; an empty or
        // null date hides both.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.tvCallRePay.setVisibility(viewModelMCallExpireDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallValidPeriod, tvCallValidPeriodText);
            this.tvCallValidPeriod.setVisibility(viewModelMCallExpireDateVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.tvSmsRePay.setEnabled(viewModelIsSmsCanContinuePayGet);
        }
        // The SMS pair follows the same rule from mSmsExpireDate, so the text is set even while
        // the views are GONE.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.tvSmsRePay.setVisibility(viewModelMSmsExpireDateVisibility);
            this.tvSmsValidPeriod.setVisibility(viewModelMSmsExpireDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmsValidPeriod, tvSmsValidPeriodText);
        }
        // The includes run last, so they see the view model and bean passed to them earlier in
        // this pass.
        executeBindingsOn(includeWeek);
        executeBindingsOn(includeAddMedicine);
        executeBindingsOn(includeSmsPhoneNum);
        executeBindingsOn(includeCallPhoneNum);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mSmsExpireDate
        flag 1 (0x2L): viewModel.isCallCanContinuePay
        flag 2 (0x4L): viewModel.isCallNotidy
        flag 3 (0x8L): includeAddMedicine
        flag 4 (0x10L): viewModel.isSmsNotidy
        flag 5 (0x20L): includeCallPhoneNum
        flag 6 (0x40L): drugBean
        flag 7 (0x80L): viewModel.isSmsCanContinuePay
        flag 8 (0x100L): includeWeek
        flag 9 (0x200L): viewModel.isAppNotidy
        flag 10 (0x400L): includeSmsPhoneNum
        flag 11 (0x800L): viewModel.isShowAddMedicine
        flag 12 (0x1000L): viewModel.mCallExpireDate
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): TextUtils.isEmpty(viewModel.mSmsExpireDate.get()) ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): TextUtils.isEmpty(viewModel.mSmsExpireDate.get()) ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): viewModel.isShowAddMedicine.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.isShowAddMedicine.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): TextUtils.isEmpty(viewModel.mCallExpireDate.get()) ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): TextUtils.isEmpty(viewModel.mCallExpireDate.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
