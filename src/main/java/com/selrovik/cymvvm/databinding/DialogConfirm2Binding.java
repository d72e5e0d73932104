/*
 * Typed binding for the dialog_confirm2 layout that exposes its cancel, confirm and content text
 * views. Static inflate and bind factories build it, and each variant without a component
 * delegates to the one that takes DataBindingUtil's default component.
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

public abstract class DialogConfirm2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Subclasses pass in the three views already found in the layout; they are stored in final
   * fields marked non-null.
   */
  protected DialogConfirm2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<DialogConfirm2Binding>inflateInternal(inflater, R.layout.dialog_confirm2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DialogConfirm2Binding>inflateInternal(inflater, R.layout.dialog_confirm2, null, false, component);
  }

  public static DialogConfirm2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirm2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_confirm2; the cast assumes the view came from that
    // layout.
    return (DialogConfirm2Binding)bind(component, view, R.layout.dialog_confirm2);
  }
}
