/*
 * Keeps the avatar, nickname and phone views in step with the UserInfo held in the view model's
 * observable mUserInfo. Two listeners are kept: one on the ObservableField itself and one on the
 * UserInfo it currently holds. Replacing the user, or a whole-object notice from the user, reaches
 * onFieldChange and sets a dirty bit. executeBindings takes the bits and walks from the view model
 * to mUserInfo to its value, checking for null at each step. It moves both listeners to what it
 * finds, then writes the image url and both texts. The other rows are only looked up by id and
 * carry no bindings.
 */
package com.selrovik.remindmedicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovik.cymvvm.views.ImageViewPlus;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.beans.UserInfo;
import com.selrovik.remindmedicine.ui.me.UserInfoViewModel;

/**
 * Shows the avatar, nickname and phone of viewModel.mUserInfo, the same way me_fragment does. Dirty
 * bits: 0x1 the mUserInfo field, 0x2 the UserInfo it holds, 0x4 the viewModel variable, 0x8 a full
 * invalidate; 0x10 and 0x20 pick the user-present or user-null branch inside executeBindings.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the tagged avatar, nickname and phone views; the rows follow by id.
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with the slot the constructor reads. For example, cl_head lands in
        // slot 5 and becomes clHead.
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.cl_head, 5);
        sViewsWithIds.put(R.id.cl_nickname, 6);
        sViewsWithIds.put(R.id.tv_user_agreement, 7);
        sViewsWithIds.put(R.id.tv_policy, 8);
        sViewsWithIds.put(R.id.tv_feedback, 9);
        sViewsWithIds.put(R.id.tv_logout, 10);
        sViewsWithIds.put(R.id.tv_cancel_account, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageViewPlus mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, the three bound views at 1 to 3, and the eight id-only views at
        // 4 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 watches the ObservableField and slot 1 the UserInfo it holds.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // The root and the three bound views stay in private fields because only executeBindings
        // writes to them.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageViewPlus) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Binds the root view to this binding once the lookup tags are cleared.
        setRootTag(root);
        // The first pass runs on the full-invalidate bit, so the avatar and texts are written even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because every bind step in executeBindings tests the
                // 0xf mask.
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
        // Only id 11, the view model, is accepted; any other id returns false.
        boolean variableSet = true;
        // 11: viewModel
        if (11 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 records the new view model; the rebind then re-reads the whole chain from
            // it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMUserInfo((ObservableField<UserInfo>) object, fieldId);
            case 1 :
                // Slot 1 is the UserInfo value currently held, watched apart from the field that
                // holds it.
                return onChangeViewModelMUserInfoGet((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMUserInfo(ObservableField<UserInfo> ViewModelMUserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only a whole-value notice (field id 0) sets the bit; other ids return
                        // false and cause no rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMUserInfoGet(UserInfo ViewModelMUserInfoGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // As with the field, only id 0 counts here, so a notice for one property
                        // id of the UserInfo does not rebind.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // raises new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMUserInfoGetHeadImgUrl = null;
        boolean viewModelMUserInfoGetJavaLangObjectNull = false;
        UserInfoViewModel viewModel = mViewModel;
        ObservableField<UserInfo> viewModelMUserInfo = null;
        UserInfo viewModelMUserInfoGet = null;
        java.lang.String viewModelMUserInfoGetNickname = null;
        java.lang.String viewModelMUserInfoGetPhone = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mUserInfo
                    viewModelMUserInfo = viewModel.mUserInfo;
                }
                // Moves slot 0's listener to the current mUserInfo, or drops it when there is no
                // view model.
                updateRegistration(0, viewModelMUserInfo);


                if (viewModelMUserInfo != null) {
                    // read viewModel.mUserInfo.get()
                    viewModelMUserInfoGet = viewModelMUserInfo.get();
                }
                // Re-registering slot 1 on each pass keeps the listener on the user now held, so a
                // user that has been replaced stops being watched.
                updateRegistration(1, viewModelMUserInfoGet);


                // With no user, nickname and phone stay null, and null is written to both text
                // views.
                if (viewModelMUserInfoGet != null) {
                    // read viewModel.mUserInfo.get().nickname
                    viewModelMUserInfoGetNickname = viewModelMUserInfoGet.nickname;
                    // read viewModel.mUserInfo.get().phone
                    viewModelMUserInfoGetPhone = viewModelMUserInfoGet.phone;
                }


                // read viewModel.mUserInfo.get() == null
                viewModelMUserInfoGetJavaLangObjectNull = (viewModelMUserInfoGet) == (null);
            // Picks 0x20 when there is no user and 0x10 when there is one. These bits go only into
            // the local copy, where they steer the headImgUrl read below.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelMUserInfoGetJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // headImgUrl is read only on the user-present branch. The inner null check repeats the
        // test that set 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelMUserInfoGet != null) {
                    // read viewModel.mUserInfo.get().headImgUrl
                    viewModelMUserInfoGetHeadImgUrl = viewModelMUserInfoGet.headImgUrl;
                }
        }

        java.lang.String viewModelMUserInfoGetJavaLangObjectNullStringValueOf0ViewModelMUserInfoGetHeadImgUrl = null;
        // With no user the image url is "0", which loads the default avatar.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.mUserInfo.get() == null ? String.valueOf(0) : viewModel.mUserInfo.get().headImgUrl
            viewModelMUserInfoGetJavaLangObjectNullStringValueOf0ViewModelMUserInfoGetHeadImgUrl = ((viewModelMUserInfoGetJavaLangObjectNull) ? (java.lang.String.valueOf(0)) : (viewModelMUserInfoGetHeadImgUrl));
        }
        // Example: a user is set with a url, a nickname and a phone, so the avatar gets that url
        // and both texts are shown. After mUserInfo is set to null, the same pass passes "0" to
        // the avatar and null to both texts.
        if ((dirtyFlags & 0xfL) != 0) {

            UserInfo.setImageView(this.mboundView1, viewModelMUserInfoGetJavaLangObjectNullStringValueOf0ViewModelMUserInfoGetHeadImgUrl, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMUserInfoGetNickname);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelMUserInfoGetPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mUserInfo
        flag 1 (0x2L): viewModel.mUserInfo.get()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.mUserInfo.get() == null ? String.valueOf(0) : viewModel.mUserInfo.get().headImgUrl
        flag 5 (0x20L): viewModel.mUserInfo.get() == null ? String.valueOf(0) : viewModel.mUserInfo.get().headImgUrl
    flag mapping end*/
}
