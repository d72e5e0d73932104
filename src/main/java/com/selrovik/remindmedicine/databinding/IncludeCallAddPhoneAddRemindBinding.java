/*
 * Declares the binding for the call-phone include layout. It holds three add buttons, three
 * PhoneEditext inputs and three LinearLayout rows as final public fields, plus a bindable
 * AddRemimdViewModel. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.include_call_add_phone_add_remind, which yields the concrete subclass. The overloads
 * without a component pass DataBindingUtil's default component. Subclasses implement setViewModel
 * and must pass the views to the constructor in the declared order.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel;
import com.selrovik.remindmedicine.ui.views.PhoneEditext;

public abstract class IncludeCallAddPhoneAddRemindBinding extends ViewDataBinding {
  @NonNull
  public final Button callBtAdd1;

  @NonNull
  public final Button callBtAdd2;

  @NonNull
  public final Button callBtAdd3;

  @NonNull
  public final PhoneEditext callEditPhone1;

  @NonNull
  public final PhoneEditext callEditPhone2;

  @NonNull
  public final PhoneEditext callEditPhone3;

  @NonNull
  public final LinearLayout callLayoutEdit1;

  @NonNull
  public final LinearLayout callLayoutEdit2;

  @NonNull
  public final LinearLayout callLayoutEdit3;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected AddRemimdViewModel mViewModel;

  /**
   * Only stores the views. _localFieldCount tells the base class how many observables the subclass
   * tracks, which is one in IncludeCallAddPhoneAddRemindBindingImpl.
   */
  protected IncludeCallAddPhoneAddRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button callBtAdd1, Button callBtAdd2, Button callBtAdd3,
      PhoneEditext callEditPhone1, PhoneEditext callEditPhone2, PhoneEditext callEditPhone3,
      LinearLayout callLayoutEdit1, LinearLayout callLayoutEdit2, LinearLayout callLayoutEdit3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callBtAdd1 = callBtAdd1;
    this.callBtAdd2 = callBtAdd2;
    this.callBtAdd3 = callBtAdd3;
    this.callEditPhone1 = callEditPhone1;
    this.callEditPhone2 = callEditPhone2;
    this.callEditPhone3 = callEditPhone3;
    this.callLayoutEdit1 = callLayoutEdit1;
    this.callLayoutEdit2 = callLayoutEdit2;
    this.callLayoutEdit3 = callLayoutEdit3;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind that updates the
   * rows.
   */
  public abstract void setViewModel(@Nullable AddRemimdViewModel viewModel);

  @Nullable
  public AddRemimdViewModel getViewModel() {
    // Returns null when no model has been set, including after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static IncludeCallAddPhoneAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeCallAddPhoneAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, adds it to root only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<IncludeCallAddPhoneAddRemindBinding>inflateInternal(inflater, R.layout.include_call_add_phone_add_remind, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCallAddPhoneAddRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeCallAddPhoneAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<IncludeCallAddPhoneAddRemindBinding>inflateInternal(inflater, R.layout.include_call_add_phone_add_remind, null, false, component);
  }

  public static IncludeCallAddPhoneAddRemindBinding bind(@NonNull View view) {
    // Wraps an already-inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IncludeCallAddPhoneAddRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding registered for this layout id. The cast therefore holds
    // only when the view was inflated from include_call_add_phone_add_remind.
    return (IncludeCallAddPhoneAddRemindBinding)bind(component, view, R.layout.include_call_add_phone_add_remind);
  }
}
