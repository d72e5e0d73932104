/*
 * Binds a UserInfoViewModel to the "me" screen layout: the avatar, nickname and phone views are
 * filled from viewModel.mUserInfo, and the other views are only looked up by id. Changes come in
 * through setViewModel, invalidateAll or the observer callbacks. Each of these sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * same lock and writes the views. Two observed slots are kept: slot 0 watches the ObservableField
 * and slot 1 watches the UserInfo it currently holds, and both are registered again on every pass.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

public class MeFragmentBindingImpl extends MeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that have no binding expression to their index in the bindings array.
        // Indices 0 to 3 belong to the root and the three bound views, so these start at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.guide_line, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.tv_about, 8);
        sViewsWithIds.put(R.id.tv_update, 9);
        sViewsWithIds.put(R.id.tv_contact, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, indices 0 to 10. The count has to grow if
        // another index is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots used by updateRegistration in executeBindings.
        // Each array index cast here must match the view actually mapped there, or the cast fails
        // at run time.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.selrovik.cymvvm.views.ImageViewPlus) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserPhone.setTag(null);
        // Associates this binding with the root view so that DataBindingUtil can find it again
        // from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every bound view even before a view
        // model is set. With no view model, the avatar gets "0" and both texts get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the initial all-ones value. 0x8
                // alone passes the 0xf test in executeBindings, so every expression is
                // re-evaluated.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has arrived that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: viewModel
        if (11 == variableId) {
            setViewModel((com.selrovik.remindmedicine.ui.me.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrovik.remindmedicine.ui.me.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 records a new view model. A null view model is allowed and clears the three
            // views on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the caller
        // the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMUserInfo((androidx.databinding.ObservableField<com.selrovik.remindmedicine.ui.beans.UserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelMUserInfoGet((com.selrovik.remindmedicine.ui.beans.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMUserInfo(androidx.databinding.ObservableField<com.selrovik.remindmedicine.ui.beans.UserInfo> ViewModelMUserInfo, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the change-everything id that ObservableField sends when its value
            // is replaced, sets the bit. Any other id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMUserInfoGet(com.selrovik.remindmedicine.ui.beans.UserInfo ViewModelMUserInfoGet, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (id 0) from the UserInfo refreshes the views. A
            // notification for a single property id returns false and changes nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMUserInfoGetHeadImgUrl = null;
        boolean viewModelMUserInfoGetJavaLangObjectNull = false;
        com.selrovik.remindmedicine.ui.me.UserInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.selrovik.remindmedicine.ui.beans.UserInfo> viewModelMUserInfo = null;
        com.selrovik.remindmedicine.ui.beans.UserInfo viewModelMUserInfoGet = null;
        java.lang.String viewModelMUserInfoGetNickname = null;
        java.lang.String viewModelMUserInfoGetPhone = null;

        // Any of the four change bits causes the whole chain viewModel, mUserInfo, get() to be
        // read again.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mUserInfo
                    viewModelMUserInfo = viewModel.mUserInfo;
                }
                // Registering slot 0 with the current field, or with null, moves the listener off
                // any earlier field, so an old view model stops triggering rebinds.
                updateRegistration(0, viewModelMUserInfo);


                if (viewModelMUserInfo != null) {
                    // read viewModel.mUserInfo.get()
                    viewModelMUserInfoGet = viewModelMUserInfo.get();
                }
                // Slot 1 follows whichever UserInfo the field holds now, so replacing that object
                // moves its listener too.
                updateRegistration(1, viewModelMUserInfoGet);


                if (viewModelMUserInfoGet != null) {
                    // read viewModel.mUserInfo.get().nickname
                    viewModelMUserInfoGetNickname = viewModelMUserInfoGet.nickname;
                    // read viewModel.mUserInfo.get().phone
                    viewModelMUserInfoGetPhone = viewModelMUserInfoGet.phone;
                }


                // read viewModel.mUserInfo.get() == null
                viewModelMUserInfoGetJavaLangObjectNull = (viewModelMUserInfoGet) == (null);
            // Bits 0x10 and 0x20 exist only in the local copy: 0x10 means a UserInfo is present
            // and its headImgUrl must be read, 0x20 means it is null. They never reach
            // mDirtyFlags.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelMUserInfoGetJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelMUserInfoGet != null) {
                    // read viewModel.mUserInfo.get().headImgUrl
                    viewModelMUserInfoGetHeadImgUrl = viewModelMUserInfoGet.headImgUrl;
                }
        }

        java.lang.String viewModelMUserInfoGetJavaLangObjectNullStringValueOf0ViewModelMUserInfoGetHeadImgUrl = null;
        // With no UserInfo, the avatar receives the string "0" instead of null. A UserInfo whose
        // headImgUrl is null passes null.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.mUserInfo.get() == null ? String.valueOf(0) : viewModel.mUserInfo.get().headImgUrl
            viewModelMUserInfoGetJavaLangObjectNullStringValueOf0ViewModelMUserInfoGetHeadImgUrl = ((viewModelMUserInfoGetJavaLangObjectNull) ? (java.lang.String.valueOf(0)) : (viewModelMUserInfoGetHeadImgUrl));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.selrovik.remindmedicine.ui.beans.UserInfo.setImageView(this.ivHead, viewModelMUserInfoGetJavaLangObjectNullStringValueOf0ViewModelMUserInfoGetHeadImgUrl, 0, 0);
            // Nickname and phone stay null when there is no UserInfo, so both text views are
            // cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelMUserInfoGetNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserPhone, viewModelMUserInfoGetPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
