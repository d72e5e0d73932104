/*
 * Gives typed access to the views of the item_remind_list layout and holds the two values that
 * layout binds: a RemindMedicineInfo and an isModify flag. Instances come from inflate or bind,
 * which pass the layout id to ViewDataBinding. Callers then set the values through setData and
 * setIsModify, and ItemRemindListBindingImpl updates the views on its next binding pass. The view
 * fields are set once at construction and are final.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;

public abstract class ItemRemindListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ivState;

  @NonNull
  public final RecyclerView medicineRecycler;

  @NonNull
  public final TextView tvAddTen;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvMedicine;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Boxed, so it can be null; the binding pass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsModify;

  /**
   * The item last stored by setData; the implementation also observes it for whole-item and delay
   * notifications.
   */
  @Bindable
  protected RemindMedicineInfo mData;

  protected ItemRemindListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ivState, RecyclerView medicineRecycler, TextView tvAddTen, TextView tvCurrentState,
      TextView tvDelete, TextView tvJump, TextView tvMedicine, TextView tvModify, TextView tvTime,
      TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.medicineRecycler = medicineRecycler;
    this.tvAddTen = tvAddTen;
    this.tvCurrentState = tvCurrentState;
    this.tvDelete = tvDelete;
    this.tvJump = tvJump;
    this.tvMedicine = tvMedicine;
    this.tvModify = tvModify;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  /**
   * Sets the flag that decides whether one container in the row is visible. The flag is not
   * observed, so any later change needs another call.
   */
  public abstract void setIsModify(@Nullable Boolean isModify);

  /**
   * Replaces the item: the implementation moves its listener onto the new object, marks data dirty
   * and schedules a rebind.
   */
  public abstract void setData(@Nullable RemindMedicineInfo data);

  @Nullable
  public Boolean getIsModify() {
    return mIsModify;
  }

  @Nullable
  public RemindMedicineInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating paths pass R.layout.item_remind_list, which ViewDataBinding uses to pick the
    // binding class to construct.
    return ViewDataBinding.<ItemRemindListBinding>inflateInternal(inflater, R.layout.item_remind_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row receives no layout params until the caller attaches it
    // to a container.
    return ViewDataBinding.<ItemRemindListBinding>inflateInternal(inflater, R.layout.item_remind_list, null, false, component);
  }

  public static ItemRemindListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRemindListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree instead of inflating one; the view must come from
    // item_remind_list for the cast to hold.
    return (ItemRemindListBinding)bind(component, view, R.layout.item_remind_list);
  }
}
