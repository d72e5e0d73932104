/*
 * Declares the typed holder for include_week_layout_add_remind: seven final LinearLayout
 * references, one for each week day, and a bindable AddRemimdViewModel. Its setter is abstract, so
 * the implementation decides whether setting the model triggers a rebind. All the static inflate
 * and bind methods go through ViewDataBinding with R.layout.include_week_layout_add_remind, and
 * the component overloads pass their argument on instead of the default.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel;

/**
 * Holds the seven week-day buttons of the add-remind screen. Their selected state is set and read by
 * the activity.
 */
public abstract class IncludeWeekLayoutAddRemindBinding extends ViewDataBinding {
  /**
   * All seven day fields are final and set once, so the same view objects serve for the binding's
   * whole life.
   */
  @NonNull
  public final LinearLayout llFriday;

  @NonNull
  public final LinearLayout llMonday;

  @NonNull
  public final LinearLayout llSaturday;

  @NonNull
  public final LinearLayout llSunday;

  /**
   * The name matches the view id ll_thusday in the layout, and llWesneday matches ll_wesneday, so
   * code that looks these views up by id uses the same spelling.
   */
  @NonNull
  public final LinearLayout llThusday;

  @NonNull
  public final LinearLayout llTuesday;

  @NonNull
  public final LinearLayout llWesneday;

  /**
   * Passed down by the parent layout; no expression of this layout reads it.
   */
  @Bindable
  protected AddRemimdViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the fields, not week order.
   * IncludeWeekLayoutAddRemindBindingImpl passes slot 5 as llFriday and slot 1 as llMonday to
   * match.
   */
  protected IncludeWeekLayoutAddRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFriday, LinearLayout llMonday, LinearLayout llSaturday,
      LinearLayout llSunday, LinearLayout llThusday, LinearLayout llTuesday,
      LinearLayout llWesneday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFriday = llFriday;
    this.llMonday = llMonday;
    this.llSaturday = llSaturday;
    this.llSunday = llSunday;
    this.llThusday = llThusday;
    this.llTuesday = llTuesday;
    this.llWesneday = llWesneday;
  }

  /**
   * getViewModel returns the last value given here, or null if none was set.
   */
  public abstract void setViewModel(@Nullable AddRemimdViewModel viewModel);

  @Nullable
  public AddRemimdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeWeekLayoutAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent installed through DataBindingUtil, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeWeekLayoutAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the day row is added to root. With false, root only lends layout
    // params.
    return ViewDataBinding.<IncludeWeekLayoutAddRemindBinding>inflateInternal(inflater, R.layout.include_week_layout_add_remind, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeWeekLayoutAddRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeWeekLayoutAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout params until it is added to a container.
    return ViewDataBinding.<IncludeWeekLayoutAddRemindBinding>inflateInternal(inflater, R.layout.include_week_layout_add_remind, null, false, component);
  }

  public static IncludeWeekLayoutAddRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeWeekLayoutAddRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated include_week_layout_add_remind, because its binding
    // tag is checked against this layout id.
    return (IncludeWeekLayoutAddRemindBinding)bind(component, view, R.layout.include_week_layout_add_remind);
  }
}
