/*
 * Declares the typed holder for item_add_medicine_layout: five final view references and one
 * bindable RemindMedicineInfo.DrugsBean. setData is abstract, so ItemAddMedicineLayoutBindingImpl
 * can register the bean for change callbacks and flag the binding dirty. The inflate and bind
 * factories all resolve through ViewDataBinding with R.layout.item_add_medicine_layout.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;

/**
 * Typed holder for item_add_medicine_layout: a medicine's picture, name and dose fields with scan and
 * delete buttons, bound to one DrugsBean. Used as a list row and as the inline form of the add screen.
 */
public abstract class ItemAddMedicineLayoutBinding extends ViewDataBinding {
  /**
   * Rewritten from getName() whenever setData runs or the bean reports field 8.
   */
  @NonNull
  public final EditText etMedicineName;

  /**
   * Rewritten from getNums() whenever setData runs or the bean reports field 10.
   */
  @NonNull
  public final EditText etMedicineNum;

  /**
   * No expression writes to ivMedicine, ivScan or tvDelete, so callers set their images and click
   * handling directly.
   */
  @NonNull
  public final ImageView ivMedicine;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvDelete;

  /**
   * The observed drug item; a change of its name or nums rewrites the two fields.
   */
  @Bindable
  protected RemindMedicineInfo.DrugsBean mData;

  /**
   * ItemAddMedicineLayoutBindingImpl passes 1 as _localFieldCount, the one slot that observes the
   * DrugsBean.
   */
  protected ItemAddMedicineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMedicineName, EditText etMedicineNum, ImageView ivMedicine, ImageView ivScan,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMedicineName = etMedicineName;
    this.etMedicineNum = etMedicineNum;
    this.ivMedicine = ivMedicine;
    this.ivScan = ivScan;
    this.tvDelete = tvDelete;
  }

  /**
   * The implementation registers data for change callbacks before storing it, so later edits to
   * the bean reach the fields. Passing null drops the old registration and empties both fields on
   * the next rebind.
   */
  public abstract void setData(@Nullable RemindMedicineInfo.DrugsBean data);

  /**
   * Returns the bean last passed to setData, or null before any call.
   */
  @Nullable
  public RemindMedicineInfo.DrugsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemAddMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent installed through DataBindingUtil, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root. With false, root only supplies layout
    // params, as a list adapter needs.
    return ViewDataBinding.<ItemAddMedicineLayoutBinding>inflateInternal(inflater, R.layout.item_add_medicine_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no layout params until it is added to a container.
    return ViewDataBinding.<ItemAddMedicineLayoutBinding>inflateInternal(inflater, R.layout.item_add_medicine_layout, null, false, component);
  }

  public static ItemAddMedicineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddMedicineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_add_medicine_layout, because its binding tag
    // is checked against this layout id.
    return (ItemAddMedicineLayoutBinding)bind(component, view, R.layout.item_add_medicine_layout);
  }
}
