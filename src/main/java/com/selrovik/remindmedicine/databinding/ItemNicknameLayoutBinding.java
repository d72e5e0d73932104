/*
 * Typed holder for item_nickname_layout. It exposes an ImageView, a LinearLayoutCompat and a
 * TextView as final fields and keeps one bindable String in mData. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_nickname_layout.
 * Those without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass takes
 * llLayout from slot 0 of its bindings array, so that field is the layout's root view.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

public abstract class ItemNicknameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelect;

  /**
   * Filled from slot 0 by the concrete subclass, so it is the root of the inflated layout.
   */
  @NonNull
  public final LinearLayoutCompat llLayout;

  @NonNull
  public final TextView tvNickname;

  /**
   * Null until setData stores a value; getData returns this reference as it stands.
   */
  @Bindable
  protected String mData;

  /**
   * _localFieldCount sizes the table of observed objects; the concrete subclass passes 0.
   */
  protected ItemNicknameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelect, LinearLayoutCompat llLayout, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.llLayout = llLayout;
    this.tvNickname = tvNickname;
  }

  /**
   * Left abstract so the subclass decides whether setting the value triggers any view update.
   */
  public abstract void setData(@Nullable String Data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; the caller must add the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNicknameLayoutBinding>inflateInternal(inflater, R.layout.item_nickname_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters and is left unattached.
    return ViewDataBinding.<ItemNicknameLayoutBinding>inflateInternal(inflater, R.layout.item_nickname_layout, null, false, component);
  }

  @NonNull
  public static ItemNicknameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNicknameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds around a view that already holds this
    // layout.
    return (ItemNicknameLayoutBinding)bind(component, view, R.layout.item_nickname_layout);
  }
}
