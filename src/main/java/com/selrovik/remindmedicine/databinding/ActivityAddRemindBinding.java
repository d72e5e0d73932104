/*
 * Holds typed references to the views of the activity_add_remind layout, including four nested
 * bindings for included layouts, plus two bindable variables: a view model and a drug entry. The
 * setters are abstract and left to a subclass, while the getters only return the protected fields
 * mViewModel and mDrugBean, which hold null until assigned. Instances come from the inflate and
 * bind factories, which all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_add_remind, the shorter forms supplying DataBindingUtil's default component.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.cymvvm.views.InterceptCheckbox;
import com.selrovik.cymvvm.views.PickerView;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.remind.AddRemimdViewModel;

public abstract class ActivityAddRemindBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAppNotify;

  /**
   * The phone and SMS boxes use the custom InterceptCheckbox type, while the app box is a plain
   * CheckBox.
   */
  @NonNull
  public final InterceptCheckbox cbPhoneNotify;

  @NonNull
  public final InterceptCheckbox cbSmsNotify;

  /**
   * Included layouts appear as their own binding objects rather than plain views, so their inner
   * views are reached through these fields.
   */
  @NonNull
  public final ItemAddMedicineLayoutBinding includeAddMedicine;

  @NonNull
  public final IncludeCallAddPhoneAddRemindBinding includeCallPhoneNum;

  @NonNull
  public final IncludeSmsAddPhoneAddRemindBinding includeSmsPhoneNum;

  @NonNull
  public final IncludeWeekLayoutAddRemindBinding includeWeek;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView medicineRecycler;

  @NonNull
  public final PickerView pvHour;

  @NonNull
  public final PickerView pvMinute;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAddMedicine;

  @NonNull
  public final TextView tvAppNotify;

  @NonNull
  public final TextView tvCallRePay;

  @NonNull
  public final TextView tvCallValidPeriod;

  @NonNull
  public final TextView tvPhoneNotify;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSmsNotify;

  @NonNull
  public final TextView tvSmsRePay;

  @NonNull
  public final TextView tvSmsValidPeriod;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AddRemimdViewModel mViewModel;

  @Bindable
  protected RemindMedicineInfo.DrugsBean mDrugBean;

  /**
   * Each parameter is copied into the final field of the same name, and several share a type, so a
   * swapped argument from a subclass would still compile but bind the wrong view.
   */
  protected ActivityAddRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAppNotify, InterceptCheckbox cbPhoneNotify, InterceptCheckbox cbSmsNotify,
      ItemAddMedicineLayoutBinding includeAddMedicine,
      IncludeCallAddPhoneAddRemindBinding includeCallPhoneNum,
      IncludeSmsAddPhoneAddRemindBinding includeSmsPhoneNum,
      IncludeWeekLayoutAddRemindBinding includeWeek, ImageView ivBack, LinearLayout linearLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView medicineRecycler,
      PickerView pvHour, PickerView pvMinute, TextView textView3, TextView textView4,
      TextView tvAddMedicine, TextView tvAppNotify, TextView tvCallRePay, TextView tvCallValidPeriod,
      TextView tvPhoneNotify, TextView tvSave, TextView tvSmsNotify, TextView tvSmsRePay,
      TextView tvSmsValidPeriod, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAppNotify = cbAppNotify;
    this.cbPhoneNotify = cbPhoneNotify;
    this.cbSmsNotify = cbSmsNotify;
    this.includeAddMedicine = includeAddMedicine;
    this.includeCallPhoneNum = includeCallPhoneNum;
    this.includeSmsPhoneNum = includeSmsPhoneNum;
    this.includeWeek = includeWeek;
    this.ivBack = ivBack;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.medicineRecycler = medicineRecycler;
    this.pvHour = pvHour;
    this.pvMinute = pvMinute;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAddMedicine = tvAddMedicine;
    this.tvAppNotify = tvAppNotify;
    this.tvCallRePay = tvCallRePay;
    this.tvCallValidPeriod = tvCallValidPeriod;
    this.tvPhoneNotify = tvPhoneNotify;
    this.tvSave = tvSave;
    this.tvSmsNotify = tvSmsNotify;
    this.tvSmsRePay = tvSmsRePay;
    this.tvSmsValidPeriod = tvSmsValidPeriod;
    this.tvTitle = tvTitle;
  }

  /**
   * This is abstract, so the concrete subclass supplies the storing logic, and a null argument is
   * allowed.
   */
  public abstract void setViewModel(@Nullable AddRemimdViewModel viewModel);

  @Nullable
  public AddRemimdViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDrugBean(@Nullable RemindMedicineInfo.DrugsBean drugBean);

  @Nullable
  public RemindMedicineInfo.DrugsBean getDrugBean() {
    return mDrugBean;
  }

  @NonNull
  public static ActivityAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the caller's root lets the inflated view take that parent's layout parameters, and
    // when attachToRoot is true it is also added to root.
    return ViewDataBinding.<ActivityAddRemindBinding>inflateInternal(inflater, R.layout.activity_add_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAddRemindBinding>inflateInternal(inflater, R.layout.activity_add_remind, null, false, component);
  }

  public static ActivityAddRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding from the inherited bind, so the view passed in is
    // expected to be the root of activity_add_remind.
    return (ActivityAddRemindBinding)bind(component, view, R.layout.activity_add_remind);
  }
}
