/*
 * Gives typed access to the remind_fragment layout: the add and edit icons, the swipeable list and
 * the title are final fields set once by the constructor. All static entry points resolve to
 * inflateInternal or bind with the remind_fragment layout id. Overloads that take no component
 * fall back to DataBindingUtil.getDefaultComponent(), so callers normally use the shorter forms.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

public abstract class RemindFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final com.selrovik.cymvvm.views.recyclerviews.SwipeRecycleView recyclerView;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes the number of observed slots it uses plus the four views it found. They
     * are marked NonNull, so the layout must contain all of them.
     */
    protected RemindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAdd
        , ImageView ivEdit
        , com.selrovik.cymvvm.views.recyclerviews.SwipeRecycleView recyclerView
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivEdit = ivEdit;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RemindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The new layout joins root only when attachToRoot is true. With a null root, no parent
        // layout parameters are applied.
        return ViewDataBinding.<RemindFragmentBinding>inflateInternal(inflater, R.layout.remind_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static RemindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the caller must attach the returned root view to a container itself.
        return ViewDataBinding.<RemindFragmentBinding>inflateInternal(inflater, R.layout.remind_fragment, null, false, component);
    }
    @NonNull
    public static RemindFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemindFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an already inflated remind_fragment layout. A view from another
        // layout would not match these fields.
        return (RemindFragmentBinding)bind(component, view, R.layout.remind_fragment);
    }

}
