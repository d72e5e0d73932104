/*
 * Declares the binding for the SMS-phone include layout. It holds three add buttons, three
 * PhoneEditext inputs and three LinearLayout rows as final public fields, plus a bindable
 * AddRemimdViewModel. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.include_sms_add_phone_add_remind, which yields the concrete subclass. The overloads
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

public abstract class IncludeSmsAddPhoneAddRemindBinding extends ViewDataBinding {
  @NonNull
  public final Button smsBtAdd1;

  @NonNull
  public final Button smsBtAdd2;

  @NonNull
  public final Button smsBtAdd3;

  @NonNull
  public final PhoneEditext smsEditPhone1;

  @NonNull
  public final PhoneEditext smsEditPhone2;

  @NonNull
  public final PhoneEditext smsEditPhone3;

  @NonNull
  public final LinearLayout smsLayoutEdit1;

  @NonNull
  public final LinearLayout smsLayoutEdit2;

  @NonNull
  public final LinearLayout smsLayoutEdit3;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected AddRemimdViewModel mViewModel;

  /**
   * Only stores the views. _localFieldCount tells the base class how many observables the subclass
   * tracks, which is one in IncludeSmsAddPhoneAddRemindBindingImpl.
   */
  protected IncludeSmsAddPhoneAddRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button smsBtAdd1, Button smsBtAdd2, Button smsBtAdd3,
      PhoneEditext smsEditPhone1, PhoneEditext smsEditPhone2, PhoneEditext smsEditPhone3,
      LinearLayout smsLayoutEdit1, LinearLayout smsLayoutEdit2, LinearLayout smsLayoutEdit3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smsBtAdd1 = smsBtAdd1;
    this.smsBtAdd2 = smsBtAdd2;
    this.smsBtAdd3 = smsBtAdd3;
    this.smsEditPhone1 = smsEditPhone1;
    this.smsEditPhone2 = smsEditPhone2;
    this.smsEditPhone3 = smsEditPhone3;
    this.smsLayoutEdit1 = smsLayoutEdit1;
    this.smsLayoutEdit2 = smsLayoutEdit2;
    this.smsLayoutEdit3 = smsLayoutEdit3;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind of the rows.
   */
  public abstract void setViewModel(@Nullable AddRemimdViewModel viewModel);

  @Nullable
  public AddRemimdViewModel getViewModel() {
    // Returns null when no model has been set, including after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static IncludeSmsAddPhoneAddRemindBinding inflate(@NonNull LayoutInflater inflater,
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
  public static IncludeSmsAddPhoneAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root, attaches only when attachToRoot is true, and returns
    // the binding made for the layout.
    return ViewDataBinding.<IncludeSmsAddPhoneAddRemindBinding>inflateInternal(inflater, R.layout.include_sms_add_phone_add_remind, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSmsAddPhoneAddRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeSmsAddPhoneAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<IncludeSmsAddPhoneAddRemindBinding>inflateInternal(inflater, R.layout.include_sms_add_phone_add_remind, null, false, component);
  }

  public static IncludeSmsAddPhoneAddRemindBinding bind(@NonNull View view) {
    // Wraps an already-inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IncludeSmsAddPhoneAddRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding registered for this layout id. The cast holds only for a
    // view inflated from include_sms_add_phone_add_remind.
    return (IncludeSmsAddPhoneAddRemindBinding)bind(component, view, R.layout.include_sms_add_phone_add_remind);
  }
}
