/*
 * Declares typed handles for the user info layout's clickable views and the view model slot that a
 * concrete subclass fills in. The subclass maps the views from the inflated tree and passes them
 * to the constructor already cast. Each static inflate and bind overload ends in a data binding
 * library call with R.layout.activity_user_info. The shorter overloads pass the default
 * DataBindingComponent on to the deprecated ones, which take a component explicitly.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.me.UserInfoViewModel;

/**
 * Holds the clickable rows of the user info screen. Avatar, nickname and phone are bound from the view
 * model's mUserInfo and have no fields.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the subclass in this
   * package passes 2.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHead, ConstraintLayout clNickname, ImageView ivBack,
      TextView tvCancelAccount, TextView tvFeedback, TextView tvLogout, TextView tvPolicy,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.clNickname = clNickname;
    this.ivBack = ivBack;
    this.tvCancelAccount = tvCancelAccount;
    this.tvFeedback = tvFeedback;
    this.tvLogout = tvLogout;
    this.tvPolicy = tvPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps it in its binding. When attachToRoot is true, the new views
    // are added to root.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the views are attached nowhere, and no container supplies layout params
    // for the root view.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
