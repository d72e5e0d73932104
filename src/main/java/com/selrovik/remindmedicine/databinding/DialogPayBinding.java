/*
 * Declares the typed view holder for the dialog_pay layout: eight final view references, filled
 * once by the constructor, plus static factories that either inflate the layout or wrap a view
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_pay, and DialogPayBindingImpl supplies the concrete views. The binding declares
 * no variables, so callers use it only to reach the views.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.views.ClickTextView;
import com.selrovik.remindmedicine.R;

/**
 * Holds the views of the pay dialog: the message, the WeChat and Alipay rows with their check boxes,
 * and the two buttons. The dialog keeps the check boxes in step itself.
 */
public abstract class DialogPayBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final LinearLayout llAlipayPay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final LinearLayout rgPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * This is a ClickTextView from the cymvvm views package rather than a plain TextView, so the
   * subclass casts its slot to that type.
   */
  @NonNull
  public final ClickTextView tvContent;

  /**
   * Only a subclass calls this. _localFieldCount is the number of observable fields the subclass
   * tracks, and DialogPayBindingImpl passes zero.
   */
  protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlipay, CheckBox cbWechat, LinearLayout llAlipayPay, LinearLayout llWechatPay,
      LinearLayout rgPay, TextView tvCancel, TextView tvConfirm, ClickTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.llAlipayPay = llAlipayPay;
    this.llWechatPay = llWechatPay;
    this.rgPay = rgPay;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null unless one
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params until it is added to a
    // container.
    return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
  }

  public static DialogPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_pay layout, because the layout id is checked
    // against the view's binding tag.
    return (DialogPayBinding)bind(component, view, R.layout.dialog_pay);
  }
}
