/*
 * Typed holder for item_record_list. It exposes a CheckBox, a RecyclerView and a TextView as final
 * fields and keeps one bindable RecordInfo in mData. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_record_list. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent(). The concrete subclass copies the record's date and
 * eaten flag into the CheckBox and TextView, and leaves the RecyclerView unset.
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
import com.selrovik.remindmedicine.ui.beans.RecordInfo;

public abstract class ItemRecordListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ivCal;

  /**
   * No binding expression writes to this view; the binding only exposes it.
   */
  @NonNull
  public final RecyclerView recordRecycler;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until setData is called; getData returns this same reference.
   */
  @Bindable
  protected RecordInfo mData;

  /**
   * _localFieldCount sizes the table of observed objects; the concrete subclass passes 0, so the
   * RecordInfo is not watched.
   */
  protected ItemRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ivCal, RecyclerView recordRecycler, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCal = ivCal;
    this.recordRecycler = recordRecycler;
    this.tvTime = tvTime;
  }

  /**
   * Left abstract; the subclass marks the data bit dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable RecordInfo Data);

  @Nullable
  public RecordInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the caller must attach the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordListBinding>inflateInternal(inflater, R.layout.item_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<ItemRecordListBinding>inflateInternal(inflater, R.layout.item_record_list, null, false, component);
  }

  @NonNull
  public static ItemRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for a view that already holds this
    // layout.
    return (ItemRecordListBinding)bind(component, view, R.layout.item_record_list);
  }
}
