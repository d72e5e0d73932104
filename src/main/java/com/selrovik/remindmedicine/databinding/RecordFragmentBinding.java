/*
 * Gives typed access to the record_fragment layout: the swipeable list and the title view are
 * exposed as final fields. Static inflate and bind methods all end in ViewDataBinding calls for
 * that layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass finds the views and hands them in through the protected constructor.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

public abstract class RecordFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.selrovik.cymvvm.views.recyclerviews.SwipeRecycleView recyclerView;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observed slots the subclass uses. Both views are marked
     * NonNull, so the subclass must find them in the inflated layout.
     */
    protected RecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selrovik.cymvvm.views.recyclerviews.SwipeRecycleView recyclerView
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates record_fragment and adds it to root only when attachToRoot is true. root may be
        // null, and then no parent layout parameters are applied.
        return ViewDataBinding.<RecordFragmentBinding>inflateInternal(inflater, R.layout.record_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<RecordFragmentBinding>inflateInternal(inflater, R.layout.record_fragment, null, false, component);
    }
    @NonNull
    public static RecordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated record_fragment layout for the cast and the
        // exposed fields to match.
        return (RecordFragmentBinding)bind(component, view, R.layout.record_fragment);
    }

}
