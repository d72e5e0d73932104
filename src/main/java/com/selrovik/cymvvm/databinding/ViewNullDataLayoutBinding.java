/*
 * Typed binding for the placeholder layout used by BaseRecyclerAdapter. It exposes the image and
 * the ClickTextView message and holds the NullData that drives them. The inflate and bind
 * factories build it for view_null_data_layout, using DataBindingUtil's default component where
 * none is given.
 */
package com.selrovik.cymvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.R;
import com.selrovik.cymvvm.base.adapter.NullData;
import com.selrovik.cymvvm.views.ClickTextView;

public abstract class ViewNullDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNullImg;

  @NonNull
  public final ClickTextView tvNullMsg;

  /**
   * Bindable NullData; the concrete subclass writes it in setData and reads it when bindings
   * execute.
   */
  @Bindable
  protected NullData mData;

  protected ViewNullDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNullImg, ClickTextView tvNullMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNullImg = ivNullImg;
    this.tvNullMsg = tvNullMsg;
  }

  /**
   * Setting this marks the binding dirty, so the image, text and colouring are refreshed on the
   * next rebind.
   */
  public abstract void setData(@Nullable NullData data);

  @Nullable
  public NullData getData() {
    // Returns whatever was last set, which is null until setData is called.
    return mData;
  }

  @NonNull
  public static ViewNullDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNullDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; BaseRecyclerAdapter instead inflates
    // through DataBindingUtil with its parent and false.
    return ViewDataBinding.<ViewNullDataLayoutBinding>inflateInternal(inflater, R.layout.view_null_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNullDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNullDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view.
    return ViewDataBinding.<ViewNullDataLayoutBinding>inflateInternal(inflater, R.layout.view_null_data_layout, null, false, component);
  }

  public static ViewNullDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNullDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_null_data_layout.
    return (ViewNullDataLayoutBinding)bind(component, view, R.layout.view_null_data_layout);
  }
}
