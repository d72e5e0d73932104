/*
 * Concrete binding that shows or hides the default-image row from num. setNum, or setVariable with
 * id 9, stores the value, raises flag 0x1 and requests a rebind, while invalidateAll raises 0x2.
 * executeBindings then takes and clears the flags under the lock. If either bit is set, it
 * recomputes num == 3 and sets tvDefaultImg to VISIBLE or GONE.
 */
package com.selrovik.remindmedicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

/**
 * Shows the default-image row only when num is 3. num is a plain int, so it is not observed.
 */
public class DialogPictureSelectBindingImpl extends DialogPictureSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the tagged default-image row; album and camera follow by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_album, 2);
        sViewsWithIds.put(R.id.tv_camera, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogPictureSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the default-image row, album and camera.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPictureSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag the row carried for lookup. The view is still reached through the
        // field.
        this.tvDefaultImg.setTag(null);
        setRootTag(root);
        // Runs the first rebind with flag 0x2. Because num is still 0, the row starts out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for all views, and executeBindings treats it like a change of num.
                mDirtyFlags = 0x2L;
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
        // 9: num
        if (9 == variableId) {
            // Unboxes the Object to an int, so a null variable throws NullPointerException.
            setNum((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNum(int Num) {
        // The value is stored before the flag is raised, so the pending rebind reads the new
        // value.
        this.mNum = Num;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9, the same id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // num is not observable, so no field change can reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int num = mNum;
        int numInt3ViewVISIBLEViewGONE = 0;
        boolean numInt3 = false;

        // Mask 0x3 covers both num and the all-views flag. For example, setNum(2) raises 0x1, num
        // == 3 is false, and the row gets GONE. setNum(3) gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read num == 3
                numInt3 = (num) == (3);
            if((dirtyFlags & 0x3L) != 0) {
                if(numInt3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read num == 3 ? View.VISIBLE : View.GONE
                numInt3ViewVISIBLEViewGONE = ((numInt3) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither bit is set, so a rebind with nothing dirty leaves the row's
            // visibility as it was.
            this.tvDefaultImg.setVisibility(numInt3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): num
        flag 1 (0x2L): null
        flag 2 (0x4L): num == 3 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): num == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
