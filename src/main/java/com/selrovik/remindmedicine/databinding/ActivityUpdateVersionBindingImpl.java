/*
 * Binds the update-version layout to an UpdateVersionViewModel, keeping one view property in step:
 * whether the download button accepts clicks. Setting the view model, or a change to its
 * isAppUpdating field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, moves the listener to the current field and writes
 * the negated flag to the button. The constructor maps the inflated views into a five-slot array:
 * the root is at 0, the button at 1, and the back icon, version and tip texts are found by id in
 * slots 2 to 4.
 */
package com.selrovik.remindmedicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.views.DownloadProgressButton;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.me.UpdateVersionViewModel;

/**
 * Enables the download button unless viewModel.isAppUpdating holds true, so a running download
 * cannot be started twice.
 */
public class ActivityUpdateVersionBindingImpl extends ActivityUpdateVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with the array slot that mapBindings fills and the constructor then
        // reads. Slot 1, the button, is not listed because it carries a binding expression and is
        // found by its tag.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUpdateVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total slot count: the root at 0, the bound button at 1, and three views that
        // are looked up by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for isAppUpdating.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (DownloadProgressButton) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tags once the views are held in fields. setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit 0x4, so the first pass sets the button state even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. 0x4 alone is enough because
                // executeBindings acts on any of the three low bits.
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
        // Only variable id 11, the view model, is accepted. Any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // 11: viewModel
        if (11 == variableId) {
            setViewModel((UpdateVersionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UpdateVersionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the new view model. notifyPropertyChanged(11) tells listeners on
            // this binding's own bindable property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot falls through to
                // false.
                return onChangeViewModelIsAppUpdating((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAppUpdating(ObservableField<Boolean> ViewModelIsAppUpdating, int fieldId) {
        // Field id 0 is the whole-value notice that ObservableField.set sends, so only a replaced
        // value marks the flag dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateVersionViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsAppUpdating = null;
        boolean viewModelIsAppUpdatingGet = false;
        boolean viewModelIsAppUpdatingNot = false;

        // The 0x7 mask covers all three bits, so every dirty cause recomputes the same single
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAppUpdating
                    viewModelIsAppUpdating = viewModel.isAppUpdating;
                }
                // Re-registering slot 0 on each pass moves the listener to the current field.
                // Passing null, when there is no view model, drops the listener.
                updateRegistration(0, viewModelIsAppUpdating);


                // read viewModel.isAppUpdating.get()
                viewModelIsAppUpdatingGet = ViewDataBinding.safeUnbox(viewModelIsAppUpdating != null ? viewModelIsAppUpdating.get() : null);


                // read !viewModel.isAppUpdating.get()
                viewModelIsAppUpdatingNot = !viewModelIsAppUpdatingGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: isAppUpdating holds true, so get() gives true, the negation is false and
            // the button is disabled. A null field or null value unboxes to false, which leaves
            // the button enabled.
            this.tvCommit.setEnabled(viewModelIsAppUpdatingNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAppUpdating
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
