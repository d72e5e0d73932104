/*
 * Gives typed access to the views of the me_fragment layout and holds the UserInfoViewModel that
 * the layout binds. Instances come from inflate, which hands the layout id to ViewDataBinding to
 * build the matching binding, or from bind on a view that already exists. The caller then supplies
 * the view model through setViewModel. The view fields are fixed at construction, while mViewModel
 * is the value getViewModel returns.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.views.ImageViewPlus;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.me.UserInfoViewModel;

public abstract class MeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as ImageViewPlus rather than ImageView, so code that uses ivHead gets that class's
   * members without a cast.
   */
  @NonNull
  public final ImageViewPlus ivHead;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the concrete binding
   * watches. The view arguments must already be resolved from the inflated tree.
   */
  protected MeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, ImageView imageView, ImageView ivArrow, ImageViewPlus ivHead,
      TextView textView, TextView tvAbout, TextView tvContact, TextView tvUpdate,
      TextView tvUserName, TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.imageView = imageView;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.textView = textView;
    this.tvAbout = tvAbout;
    this.tvContact = tvContact;
    this.tvUpdate = tvUpdate;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * Abstract: the concrete binding decides how the view model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding uses the layout id to choose and build the concrete binding class; root and
    // attachToRoot have the usual LayoutInflater meaning.
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the view is inflated detached, and the caller must place
    // it in a container.
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, null, false, component);
  }

  public static MeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated; the view must come from me_fragment for the cast
    // to hold.
    return (MeFragmentBinding)bind(component, view, R.layout.me_fragment);
  }
}
