/*
 * Typed holder for item_medicine_layout. It exposes an ImageViewPlus and two TextViews as final
 * fields and keeps one bindable RemindMedicineInfo.DrugsBean in mData. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.item_medicine_layout.
 * The shorter overloads fill in DataBindingUtil.getDefaultComponent(). The concrete subclass
 * registers the bean for change callbacks and copies its name and count into the two TextViews.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.views.ImageViewPlus;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;

public abstract class ItemMedicineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewPlus ivMedicine;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvNum;

  /**
   * Null until setData is called; getData returns this same reference, not a copy.
   */
  @Bindable
  protected RemindMedicineInfo.DrugsBean mData;

  /**
   * _localFieldCount sizes the table of observed objects; the concrete subclass passes 1 because
   * it watches the bean.
   */
  protected ItemMedicineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewPlus ivMedicine, TextView tvMedicineName, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedicine = ivMedicine;
    this.tvMedicineName = tvMedicineName;
    this.tvNum = tvNum;
  }

  /**
   * Left abstract so the subclass can register the bean for property callbacks and schedule a
   * rebind.
   */
  public abstract void setData(@Nullable RemindMedicineInfo.DrugsBean Data);

  @Nullable
  public RemindMedicineInfo.DrugsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller must attach the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedicineLayoutBinding>inflateInternal(inflater, R.layout.item_medicine_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemMedicineLayoutBinding>inflateInternal(inflater, R.layout.item_medicine_layout, null, false, component);
  }

  @NonNull
  public static ItemMedicineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedicineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for a view that already holds this
    // layout's content.
    return (ItemMedicineLayoutBinding)bind(component, view, R.layout.item_medicine_layout);
  }
}
