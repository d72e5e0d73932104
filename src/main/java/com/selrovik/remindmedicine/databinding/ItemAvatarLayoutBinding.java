/*
 * Declares the typed holder for the item_avatar_layout resource. It exposes that layout's CheckBox
 * and ImageViewPlus as final fields and keeps one bindable String in mData. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.item_avatar_layout, so the library
 * builds the concrete object from the layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.views.ImageViewPlus;
import com.selrovik.remindmedicine.R;

public abstract class ItemAvatarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageViewPlus ivHead;

  /**
   * Holds whatever setData last stored and is null before that; getData hands back this same
   * reference.
   */
  @Bindable
  protected String mData;

  /**
   * _localFieldCount sizes the table of observed objects; the concrete subclass passes 0 because
   * it watches nothing.
   */
  protected ItemAvatarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ImageViewPlus ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivHead = ivHead;
  }

  /**
   * Left abstract so the subclass decides whether a new value marks the views dirty and asks for a
   * rebind.
   */
  public abstract void setData(@Nullable String Data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAvatarLayoutBinding>inflateInternal(inflater, R.layout.item_avatar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ItemAvatarLayoutBinding>inflateInternal(inflater, R.layout.item_avatar_layout, null, false, component);
  }

  @NonNull
  public static ItemAvatarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvatarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for a view that already holds this
    // layout's content.
    return (ItemAvatarLayoutBinding)bind(component, view, R.layout.item_avatar_layout);
  }
}
