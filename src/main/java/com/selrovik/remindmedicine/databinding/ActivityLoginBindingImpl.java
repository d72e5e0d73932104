/*
 * Keeps the login screen's views in step with a LoginViewModel through five observed LiveData
 * fields: codeText, isCheck, codeBtnClick, smsCode and phone. setViewModel and any observed change
 * set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits, reads only the values whose bits are set, and pushes them to the views. Edits to the two
 * EditTexts and the checkbox travel back into the view model through inverse-binding listeners.
 * Besides plain copies, it derives whether tvCode and tvLogin are enabled from phone, smsCode,
 * isCheck and codeBtnClick.
 */
package com.selrovik.remindmedicine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selrovik.cymvvm.utils.StringUtils;
import com.selrovik.cymvvm.views.ClickTextView;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression get fixed slots 6 to 9 in the array mapBindings
     * builds; slots 0 to 5 hold the views the layout tags for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_policy, 6);
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.tv_red_tip, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Fires when the checkbox state changes through the listener installed in executeBindings
        // and writes it into viewModel.isCheck; with no view model or a null isCheck the change is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheck.getValue()
            //         is viewModel.isCheck.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = checkbox.isChecked();
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsCheck = viewModel.isCheck;
                if (viewModelIsCheck != null) {
                    viewModelIsCheck.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener editCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the code EditText's text into viewModel.smsCode; that write marks bit 0x8 through
        // onFieldChange, so tvLogin's enabled state is recomputed on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.getValue()
            //         is viewModel.smsCode.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editCode);
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSmsCode = viewModel.smsCode;
                if (viewModelSmsCode != null) {
                    viewModelSmsCode.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener editPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the phone text into viewModel.phone; bit 0x10 lies in both masks 0x74 and 0x7a,
        // so tvCode's and tvLogin's enabled states are both recomputed.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * One bit per input as listed in the flag mapping at the end; -1 sets every bit only until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 10-slot view array, which the private constructor casts
     * to the field types.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots observed, matching localFieldId values 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (CheckBox) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ClickTextView) bindings[6]
            , (TextView) bindings[9]
            );
        // mapBindings found these views by the tags the layout gave them; the tags are cleared
        // once the views are held in fields.
        this.checkbox.setTag(null);
        this.container.setTag(null);
        this.editCode.setTag(null);
        this.editPhone.setTag(null);
        this.tvCode.setTag(null);
        this.tvLogin.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass so views and listeners are set before any input changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone triggers a full pass: every mask tested in executeBindings contains
                // 0x40, so every value is read, every view updated and the listeners installed.
                mDirtyFlags = 0x40L;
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
        // Only variable id 11 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows it was not handled.
        if (11 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The field is set before the bit, so the next pass reads the new model. Bit 0x20 lies in
        // every mask, so all five LiveData are re-read and re-registered, but the listeners, gated
        // by 0x40 alone, are not reinstalled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 codeText, 1 isCheck, 2
        // codeBtnClick, 3 smsCode, 4 phone; an unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCheck((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeBtnClick((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSmsCode((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies only in mask 0x61, so a codeText change just resets tvCode's text; returning
     * true makes the base class request a rebind, and other fieldIds are ignored.
     */
    private boolean onChangeViewModelCodeText(MutableLiveData<String> ViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in masks 0x62 and 0x7a: the checkbox is reset and tvLogin's enabled state
     * recomputed.
     */
    private boolean onChangeViewModelIsCheck(MutableLiveData<Boolean> ViewModelIsCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0x74 only, so a codeBtnClick change re-evaluates tvCode's enabled state
     * but not tvLogin's.
     */
    private boolean onChangeViewModelCodeBtnClick(MutableLiveData<Boolean> ViewModelCodeBtnClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls in masks 0x68 and 0x7a, refreshing editCode's text and tvLogin's enabled
     * state.
     */
    private boolean onChangeViewModelSmsCode(MutableLiveData<String> ViewModelSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in masks 0x70, 0x74 and 0x7a, so a phone change updates editPhone's text and
     * both enabled states.
     */
    private boolean onChangeViewModelPhone(MutableLiveData<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelCodeText = null;
        String viewModelCodeTextGet = null;
        MutableLiveData<Boolean> viewModelIsCheck = null;
        Boolean viewModelIsCheckGet = null;
        boolean viewModelIsCheckUnboxed = false;
        MutableLiveData<Boolean> viewModelCodeBtnClick = null;
        Boolean viewModelCodeBtnClickGet = null;
        boolean viewModelCodeBtnClickUnboxed = false;
        MutableLiveData<String> viewModelSmsCode = null;
        String viewModelSmsCodeGet = null;
        MutableLiveData<String> viewModelPhone = null;
        String viewModelPhoneGet = null;
        boolean phoneNotEmpty = false;
        boolean codeBtnClickAndPhoneNotEmpty = false;
        boolean phoneIsMobile = false;
        boolean phoneIsMobileNum = false;
        boolean smsCodeReady = false;
        boolean isCheckValue = false;
        boolean loginEnabled = false;

        // 0x7f covers the seven input bits; derived bits from 0x80 up are added only to the local
        // copy below.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeText
                        viewModelCodeText = viewModel.codeText;
                    }
                    // Re-registering on each read moves the observer to whichever LiveData the
                    // current view model holds, and drops it when that is null.
                    updateLiveDataRegistration(0, viewModelCodeText);


                    if (viewModelCodeText != null) {
                        // read viewModel.codeText.getValue()
                        viewModelCodeTextGet = viewModelCodeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheck
                        viewModelIsCheck = viewModel.isCheck;
                    }
                    updateLiveDataRegistration(1, viewModelIsCheck);


                    if (viewModelIsCheck != null) {
                        // read viewModel.isCheck.getValue()
                        viewModelIsCheckGet = viewModelIsCheck.getValue();
                    }


                    // read safeUnbox(viewModel.isCheck.getValue())
                    viewModelIsCheckUnboxed = ViewDataBinding.safeUnbox(viewModelIsCheckGet);
            }
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeBtnClick
                        viewModelCodeBtnClick = viewModel.codeBtnClick;
                    }
                    updateLiveDataRegistration(2, viewModelCodeBtnClick);


                    if (viewModelCodeBtnClick != null) {
                        // read viewModel.codeBtnClick.getValue()
                        viewModelCodeBtnClickGet = viewModelCodeBtnClick.getValue();
                    }


                    // read safeUnbox(viewModel.codeBtnClick.getValue())
                    viewModelCodeBtnClickUnboxed = ViewDataBinding.safeUnbox(viewModelCodeBtnClickGet);
                // Records which branch of the later codeBtnClick ternary applies: 0x1000 for true,
                // 0x800 for false, so phone is read again only for true.
                if((dirtyFlags & 0x74L) != 0) {
                    if(viewModelCodeBtnClickUnboxed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsCode
                        viewModelSmsCode = viewModel.smsCode;
                    }
                    updateLiveDataRegistration(3, viewModelSmsCode);


                    if (viewModelSmsCode != null) {
                        // read viewModel.smsCode.getValue()
                        viewModelSmsCodeGet = viewModelSmsCode.getValue();
                    }
            }
            // 0x7a is every input that feeds tvLogin's enabled state: isCheck, smsCode, phone,
            // view model and the initial pass.
            if ((dirtyFlags & 0x7aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateLiveDataRegistration(4, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGet = viewModelPhone.getValue();
                    }


                    // read !TextUtils.isEmpty(viewModel.phone.getValue())
                    phoneNotEmpty = !TextUtils.isEmpty(viewModelPhoneGet);
                // 0x100 marks a non-empty phone and later gates the StringUtils.isMobile call.
                if((dirtyFlags & 0x7aL) != 0) {
                    if(phoneNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Needed when only codeBtnClick changed: bit 0x4 is outside 0x7a, so phone was not read
        // above, yet the ternary below needs phoneNotEmpty. Example: a snapshot of 0x4 with
        // codeBtnClick true sets 0x1000, phone is read here, and 0x100 stays unset because 0x7a is
        // not dirty.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateLiveDataRegistration(4, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGet = viewModelPhone.getValue();
                }


                // read !TextUtils.isEmpty(viewModel.phone.getValue())
                phoneNotEmpty = !TextUtils.isEmpty(viewModelPhoneGet);
            if((dirtyFlags & 0x7aL) != 0) {
                if(phoneNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x74L) != 0) {

                // read safeUnbox(viewModel.codeBtnClick.getValue()) ? !TextUtils.isEmpty(viewModel.phone.getValue()) : false
                codeBtnClickAndPhoneNotEmpty = ((viewModelCodeBtnClickUnboxed)?(phoneNotEmpty):(false));
            if((dirtyFlags & 0x74L) != 0) {
                if(codeBtnClickAndPhoneNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Phone is read again when either check will run: 0x100 for isMobile, 0x4000 for
        // isMobileNum.
        if ((dirtyFlags & 0x4100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                updateLiveDataRegistration(4, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGet = viewModelPhone.getValue();
                }

            // Runs only for a non-empty phone.
            if((dirtyFlags & 0x100L) != 0) {
                    // read StringUtils.isMobile(viewModel.phone.getValue())
                    phoneIsMobile = StringUtils.isMobile(viewModelPhoneGet);
            }
            // Runs only when the button flag is true and the phone is non-empty.
            if((dirtyFlags & 0x4000L) != 0) {
                    // read StringUtils.isMobileNum(viewModel.phone.getValue())
                    phoneIsMobileNum = StringUtils.isMobileNum(viewModelPhoneGet);
            }
        }

        if ((dirtyFlags & 0x7aL) != 0) {

                // read !TextUtils.isEmpty(viewModel.phone.getValue()) ? StringUtils.isMobile(viewModel.phone.getValue()) : false
                phoneIsMobile = ((phoneNotEmpty)?(phoneIsMobile):(false));
            if((dirtyFlags & 0x7aL) != 0) {
                if(phoneIsMobile) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            // With no phone-related bit dirty, no check ran and the value stays false.
            phoneIsMobile = false;
        }

        // tvCode is enabled only for a clickable button and a valid mobile number
        if ((dirtyFlags & 0x74L) == 0 || !codeBtnClickAndPhoneNotEmpty) {
            // Example: codeBtnClick true with an empty phone gives codeBtnClickAndPhoneNotEmpty
            // false, so tvCode stays disabled.
            phoneIsMobileNum = false;
        }

        // smsCode is read here only after the phone passed isMobile.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smsCode
                    viewModelSmsCode = viewModel.smsCode;
                }
                updateLiveDataRegistration(3, viewModelSmsCode);


                if (viewModelSmsCode != null) {
                    // read viewModel.smsCode.getValue()
                    viewModelSmsCodeGet = viewModelSmsCode.getValue();
                }


                // read !TextUtils.isEmpty(viewModel.smsCode.getValue())
                smsCodeReady = !TextUtils.isEmpty(viewModelSmsCodeGet);
        }

        if ((dirtyFlags & 0x7aL) != 0) {

                // read isMobile(phone) ? !TextUtils.isEmpty(viewModel.smsCode.getValue()) : false
                smsCodeReady = ((phoneIsMobile)?(smsCodeReady):(false));
            if((dirtyFlags & 0x7aL) != 0) {
                if(smsCodeReady) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            smsCodeReady = false;
        }

        // isCheck is read only when phone and code both passed; a null value counts as unchecked.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCheck
                    viewModelIsCheck = viewModel.isCheck;
                }
                updateLiveDataRegistration(1, viewModelIsCheck);


                if (viewModelIsCheck != null) {
                    // read viewModel.isCheck.getValue()
                    viewModelIsCheckGet = viewModelIsCheck.getValue();
                }


                // read (viewModel.isCheck.getValue() != null) ? (viewModel.isCheck.getValue()) : (false)
                isCheckValue = ((viewModelIsCheckGet != null) ? (viewModelIsCheckGet) : (false));
        }

        // login is enabled for a valid mobile number, a non-empty sms code and a checked box
        loginEnabled = (((dirtyFlags & 0x7aL) != 0) && smsCodeReady) ? isCheckValue : false;

        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelIsCheckUnboxed);
        }
        // Installed on the initial pass only; the listeners read mViewModel when they fire, so a
        // new view model needs no reinstall.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setListeners(this.checkbox, (CompoundButton.OnCheckedChangeListener)null, checkboxandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.editCode, viewModelSmsCodeGet);
        }
        // Mask 0x70 leaves out 0x2 and 0x8, so editPhone's text is reset only for phone, view
        // model or initial changes.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.editPhone, viewModelPhoneGet);
        }
        // Mask 0x74 matches the mask under which phoneIsMobileNum was settled in this pass.
        if ((dirtyFlags & 0x74L) != 0) {
            // api target 1

            this.tvCode.setEnabled(phoneIsMobileNum);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvCode, viewModelCodeTextGet);
        }
        // Example: a phone passing isMobile, smsCode "1234" and isCheck true give smsCodeReady and
        // isCheckValue true, so tvLogin is enabled; with isCheck null it is disabled.
        if ((dirtyFlags & 0x7aL) != 0) {
            // api target 1

            this.tvLogin.setEnabled(loginEnabled);
        }
    }
    /* flag mapping
        0x1L: viewModel.codeText
        0x2L: viewModel.isCheck
        0x4L: viewModel.codeBtnClick
        0x8L: viewModel.smsCode
        0x10L: viewModel.phone
        0x20L: viewModel
        0x40L: initial binding (listeners)
        higher bits: branches of the derived enabled-state expressions
    flag mapping end*/
}
