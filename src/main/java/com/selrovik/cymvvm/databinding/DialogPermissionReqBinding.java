/*
 * Typed binding for the dialog_permission_req layout that exposes its cancel, content and sure
 * text views. The inflate and bind overloads without a component fall through to the component
 * variants, passing DataBindingUtil's default component.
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

public abstract class DialogPermissionReqBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  /**
   * The parameter order here differs from DialogConfirm2Binding: content comes second and sure
   * comes last, so callers of this constructor must pass the views in that order.
   */
  protected DialogPermissionReqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogPermissionReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_permission_req under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DialogPermissionReqBinding>inflateInternal(inflater, R.layout.dialog_permission_req, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionReqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller adds the returned root view where needed.
    return ViewDataBinding.<DialogPermissionReqBinding>inflateInternal(inflater, R.layout.dialog_permission_req, null, false, component);
  }

  public static DialogPermissionReqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionReqBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of dialog_permission_req; the cast assumes it was inflated from that
    // layout.
    return (DialogPermissionReqBinding)bind(component, view, R.layout.dialog_permission_req);
  }
}
