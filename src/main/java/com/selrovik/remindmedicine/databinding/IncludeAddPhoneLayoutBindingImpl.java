/*
 * Connects the add-phone include layout to its views without any data. A static table assigns nine
 * view ids to slots in a ten-entry array, and the constructor passes those slots to the parent's
 * button, edit-text and constraint-layout fields. Slot 0 holds the root LinearLayout. The layout
 * declares no variables and observes nothing, so the dirty flag only records whether the first
 * rebind is still pending, and executeBindings writes nothing to the views.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovik.remindmedicine.R;

public class IncludeAddPhoneLayoutBindingImpl extends IncludeAddPhoneLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with the index where mapBindings stores that view. Index 0 is
        // left for the root, so the ids fill indexes 1 through 9.
        sViewsWithIds.put(R.id.layout_edit1, 1);
        sViewsWithIds.put(R.id.bt_add1, 2);
        sViewsWithIds.put(R.id.edit_phone1, 3);
        sViewsWithIds.put(R.id.layout_edit2, 4);
        sViewsWithIds.put(R.id.bt_add2, 5);
        sViewsWithIds.put(R.id.edit_phone2, 6);
        sViewsWithIds.put(R.id.layout_edit3, 7);
        sViewsWithIds.put(R.id.bt_add3, 8);
        sViewsWithIds.put(R.id.edit_phone3, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeAddPhoneLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: the root at 0 plus the nine listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeAddPhoneLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, because this layout watches no
        // observables. The casts must follow the parent constructor's order; for example,
        // bindings[2] (bt_add1) becomes the first Button and bindings[1] (layout_edit1) the first
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that the inflated layout put on the root before setRootTag
        // attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; any nonzero value counts as a pending
                // rebind.
                mDirtyFlags = 0x1L;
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
        // No variables exist here, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so changes made during the pass go into a
            // fresh set. No view values depend on data, so nothing follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
