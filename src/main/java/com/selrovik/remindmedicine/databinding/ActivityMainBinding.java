/*
 * Exposes the main layout's three tab buttons, their RadioGroup and the ViewPager2 as typed
 * fields, and holds the MainViewModel that the binding reads. The view model is a @Bindable
 * property set through the abstract setViewModel. ActivityMainBindingImpl implements it by storing
 * the field, marking it dirty and requesting a rebind, and getViewModel reads the same field.
 * Every inflate and bind overload reaches ViewDataBinding with the activity_main layout id.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.main.MainViewModel;

/**
 * Holds the tab pager and the bottom bar of the main screen. The checked tab follows the view model's
 * index, so a page change made in code also moves the bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbRecord;

  @NonNull
  public final RadioButton rbRemind;

  @NonNull
  public final RadioGroup rgNav;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written by setViewModel in ActivityMainBindingImpl and read there on each binding pass.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * rbMy, rbRecord and rbRemind arrive from slots 3, 2 and 1 of the mapped array, so this
   * parameter order must stay in step with the subclass constructor.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbMy, RadioButton rbRecord, RadioButton rbRemind, RadioGroup rgNav,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbMy = rbMy;
    this.rbRecord = rbRecord;
    this.rbRemind = rbRemind;
    this.rgNav = rgNav;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload passes R.layout.activity_main, so a renamed layout means changing this call
    // and the other two that pass it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_main instead of inflating a new one.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
