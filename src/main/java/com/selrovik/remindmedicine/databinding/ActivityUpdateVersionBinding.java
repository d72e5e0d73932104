/*
 * Exposes the update-version layout's back button, DownloadProgressButton and two text views as
 * typed final fields, and holds the UpdateVersionViewModel that the binding reads. The model is a
 * @Bindable property written through the abstract setViewModel and read with getViewModel. Static
 * inflate and bind overloads route to ViewDataBinding with the activity_update_version layout id,
 * and the ones without a component use DataBindingUtil's default.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.views.DownloadProgressButton;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.me.UpdateVersionViewModel;

/**
 * Holds the views of the update screen. The download button is disabled while the view model reports
 * a download in progress.
 */
public abstract class ActivityUpdateVersionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * The field is typed as the custom DownloadProgressButton, so the view mapped into it must be
   * that class.
   */
  @NonNull
  public final DownloadProgressButton tvCommit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVersion;

  /**
   * This is null until a model is set. It is protected so that a subclass can read it when
   * binding.
   */
  @Bindable
  protected UpdateVersionViewModel mViewModel;

  /**
   * Takes the views in the order ivBack, tvCommit, tvTip, tvVersion, and a subclass must pass its
   * mapped slots in that same order.
   */
  protected ActivityUpdateVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, DownloadProgressButton tvCommit, TextView tvTip, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCommit = tvCommit;
    this.tvTip = tvTip;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable UpdateVersionViewModel viewModel);

  /**
   * Returns the field as it is, so the result is null before any model is set.
   */
  @Nullable
  public UpdateVersionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ActivityUpdateVersionBinding>inflateInternal(inflater, R.layout.activity_update_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateVersionBinding>inflateInternal(inflater, R.layout.activity_update_version, null, false, component);
  }

  public static ActivityUpdateVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree already inflated from activity_update_version instead of inflating a new one.
    return (ActivityUpdateVersionBinding)bind(component, view, R.layout.activity_update_version);
  }
}
