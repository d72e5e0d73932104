/*
 * Typed binding for the dialog_confirm layout. It holds the four views the constructor receives,
 * already cast. The inflate overloads all end in inflateInternal with R.layout.dialog_confirm. The
 * bind overloads go through the data-binding mapper, whose tag check needs the view to carry
 * "layout/dialog_confirm_0". The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.selrovik.cymvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.R;
import com.selrovik.cymvvm.views.ClickTextView;

/**
 * Binding for the dialog_confirm layout: title, clickable content, cancel and confirm views.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * This field is typed as ClickTextView, so a layout that puts a plain TextView at tv_content
   * fails the cast in the implementation constructor.
   */
  @NonNull
  public final ClickTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view parameters come in the order cancel, confirm, content, title. The implementation has
   * to pass its slots in this same order.
   */
  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, ClickTextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached to anything.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // This goes through the mapper's tag check, so a view inflated from another layout throws
    // IllegalArgumentException there instead of being cast.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}
