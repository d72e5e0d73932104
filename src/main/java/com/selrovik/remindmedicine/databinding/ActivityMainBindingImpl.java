/*
 * Keeps the bottom tab buttons of the main screen checked in line with MainViewModel.index. Three
 * dirty bits record what changed: 0x1 for the index LiveData, 0x2 for the view model and 0x4 for a
 * full invalidation. setViewModel sets a bit directly, and a LiveData update sets one through
 * onFieldChange; requestRebind then schedules executeBindings. That method takes the bits under
 * the lock, registers an observer on the current index LiveData and works out one checked state
 * per button.
 */
package com.selrovik.remindmedicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.main.MainViewModel;

/**
 * Checks the tab button that matches viewModel.index. The index is LiveData, so it is observed only
 * while the lifecycle owner set by BaseActivity is started.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the tagged tab buttons; the pager and the group follow by id.
        sViewsWithIds = new SparseIntArray();
        // The array size of 6 passed to mapBindings must exceed the highest slot used here, which
        // is 5.
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.rg_nav, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the index LiveData.
        super(bindingComponent, root, 1
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[1]
            , (RadioGroup) bindings[5]
            , (ViewPager2) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tags that mapBindings used to place these buttons in slots 1 to 3.
        this.rbMy.setTag(null);
        this.rbRecord.setTag(null);
        this.rbRemind.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x4 and schedules the first pass, which reads the
        // model and registers the index observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 11: viewModel
        if (11 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding's own viewModel property. The field is assigned first
        // so that they read the new value.
        notifyPropertyChanged(11);
        // The 0x2 bit makes the next pass read viewModel.index again, so the new model's LiveData
        // replaces the old one's observer.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the index LiveData, the only observed field, so any other id is
                // ignored.
                return onChangeViewModelIndex((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndex(MutableLiveData<Integer> ViewModelIndex, int fieldId) {
        // Field id 0 means the LiveData's value changed. Returning true lets the base class
        // request a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and cleared under the lock, a change that arrives during
            // the pass sets a bit again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        MutableLiveData<Integer> viewModelIndex = null;
        Integer viewModelIndexGetValue = null;
        int viewModelIndexUnboxed = 0;
        boolean viewModelIndexInt0 = false;
        boolean viewModelIndexInt1 = false;
        boolean viewModelIndexInt2 = false;

        // The mask covers all three bits, so an index change, a new model and invalidateAll all
        // lead to the same full recomputation.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.index
                    viewModelIndex = viewModel.index;
                }
                // Registers a listener on the current LiveData in slot 0 and replaces any earlier
                // one. With a null model it passes null and drops the old registration.
                updateLiveDataRegistration(0, viewModelIndex);


                if (viewModelIndex != null) {
                    // read viewModel.index.getValue()
                    viewModelIndexGetValue = viewModelIndex.getValue();
                }
                // A missing view model or value counts as index 0, the remind tab.
                viewModelIndexUnboxed = ViewDataBinding.safeUnbox(viewModelIndexGetValue);
                // read viewModel.index.getValue() == 0
                viewModelIndexInt0 = (viewModelIndexUnboxed) == (0);
                // read viewModel.index.getValue() == 1
                viewModelIndexInt1 = (viewModelIndexUnboxed) == (1);
                // read viewModel.index.getValue() == 2
                viewModelIndexInt2 = (viewModelIndexUnboxed) == (2);
        }
        // For example, index 1 gives false, true, false, so rbRecord is checked. A value of 3
        // makes all three false, and no button ends up checked.
        if ((dirtyFlags & 0x7L) != 0) {
            // setChecked only acts on a change; the group then unchecks the other buttons.
            CompoundButtonBindingAdapter.setChecked(this.rbMy, viewModelIndexInt2);
            CompoundButtonBindingAdapter.setChecked(this.rbRecord, viewModelIndexInt1);
            CompoundButtonBindingAdapter.setChecked(this.rbRemind, viewModelIndexInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.index
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
