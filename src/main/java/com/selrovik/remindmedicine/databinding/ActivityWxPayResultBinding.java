/*
 * Gives typed access to the pay result layout's button, image and text, with no variables or
 * observed data, so callers set the result and handle the button themselves. Each static inflate
 * and bind overload ends in a data binding library call with R.layout.activity_wx_pay_result. The
 * shorter overloads pass the default DataBindingComponent on to the deprecated ones, which take a
 * component explicitly.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

/**
 * Holds the views of the pay result screen: the result image and text, and the finish button.
 */
public abstract class ActivityWxPayResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btFinish;

  @NonNull
  public final ImageView ivSucc;

  @NonNull
  public final TextView tvResult;

  /**
   * The subclass in this package passes 0 for _localFieldCount, since nothing in this layout is
   * observed.
   */
  protected ActivityWxPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btFinish, ImageView ivSucc, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.ivSucc = ivSucc;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ActivityWxPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and wraps the layout. When attachToRoot is true, the new views are added to root.
    return ViewDataBinding.<ActivityWxPayResultBinding>inflateInternal(inflater, R.layout.activity_wx_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the views are attached nowhere, and no container supplies layout params
    // for the root view.
    return ViewDataBinding.<ActivityWxPayResultBinding>inflateInternal(inflater, R.layout.activity_wx_pay_result, null, false, component);
  }

  public static ActivityWxPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (ActivityWxPayResultBinding)bind(component, view, R.layout.activity_wx_pay_result);
  }
}
