/*
 * Gives typed access to the views of the item_record_medicine layout and holds the
 * RecordInfo.TimeDatasBean shown in it. Callers get an instance from inflate, which hands the
 * layout id to ViewDataBinding to build the matching binding, or from bind on an existing view.
 * They then pass a bean to setData, and ItemRecordMedicineBindingImpl copies its values into the
 * views on the next binding pass. The view fields are fixed at construction, while mData changes
 * with each setData call.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.beans.RecordInfo;

public abstract class ItemRecordMedicineBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CheckBox ivState;

  @NonNull
  public final TextView tvMedicineList;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * The bean last stored by setData and the value getData returns; it holds the default null until
   * a bean is set.
   */
  @Bindable
  protected RecordInfo.TimeDatasBean mData;

  protected ItemRecordMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, CheckBox ivState, TextView tvMedicineList, TextView tvState,
      TextView tvTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivState = ivState;
    this.tvMedicineList = tvMedicineList;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  /**
   * ItemRecordMedicineBindingImpl implements this: it stores the bean, moves its change listener
   * onto it and schedules a rebind.
   */
  public abstract void setData(@Nullable RecordInfo.TimeDatasBean data);

  @Nullable
  public RecordInfo.TimeDatasBean getData() {
    return mData;
  }

  @NonNull
  public static ItemRecordMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is also
    // added to root.
    return ViewDataBinding.<ItemRecordMedicineBinding>inflateInternal(inflater, R.layout.item_record_medicine, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the view is inflated detached, and the caller must place it in
    // a container.
    return ViewDataBinding.<ItemRecordMedicineBinding>inflateInternal(inflater, R.layout.item_record_medicine, null, false, component);
  }

  public static ItemRecordMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of inflating a new one; the view must come
    // from item_record_medicine for the cast to hold.
    return (ItemRecordMedicineBinding)bind(component, view, R.layout.item_record_medicine);
  }
}
