/*
 * Gives typed access to the notice dialog's content text and confirm button, with no variables or
 * observed data, so callers set the text and click handling themselves. Each static inflate and
 * bind overload ends in a data binding library call with R.layout.dialog_know_layout. The shorter
 * overloads pass the default DataBindingComponent on to the deprecated ones, which take a
 * component explicitly.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

/**
 * Holds the views of the one-button notice dialog: its text and the confirm button.
 */
public abstract class DialogKnowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass in this package passes 0 for _localFieldCount, since nothing in this layout is
   * observed.
   */
  protected DialogKnowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogKnowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKnowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and wraps the layout. When attachToRoot is true, the new views are added to root.
    return ViewDataBinding.<DialogKnowLayoutBinding>inflateInternal(inflater, R.layout.dialog_know_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogKnowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKnowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the views are attached nowhere, and no container supplies layout params
    // for the root view.
    return ViewDataBinding.<DialogKnowLayoutBinding>inflateInternal(inflater, R.layout.dialog_know_layout, null, false, component);
  }

  public static DialogKnowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogKnowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (DialogKnowLayoutBinding)bind(component, view, R.layout.dialog_know_layout);
  }
}
