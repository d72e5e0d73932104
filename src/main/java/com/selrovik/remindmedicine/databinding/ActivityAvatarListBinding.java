/*
 * Gives typed access to the views of the activity_avatar_list layout: a back ImageView, a
 * SwipeRecycleView list and the tvSure and tvTitle TextViews. Callers get an instance from an
 * inflate overload, which builds a new view tree from that layout, or from bind, which wraps a
 * view already inflated from it. The overloads without a component argument forward to the
 * deprecated ones, passing DataBindingUtil's default component.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.views.recyclerviews.SwipeRecycleView;
import com.selrovik.remindmedicine.R;

public abstract class ActivityAvatarListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRecycleView recyclerview;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the views already found in the inflated tree; the fields are final, so
   * these references cannot change after construction.
   */
  protected ActivityAvatarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SwipeRecycleView recyclerview, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new tree to root; false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAvatarListBinding>inflateInternal(inflater, R.layout.activity_avatar_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is inflated detached, for the caller to place.
    return ViewDataBinding.<ActivityAvatarListBinding>inflateInternal(inflater, R.layout.activity_avatar_list, null, false, component);
  }

  public static ActivityAvatarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAvatarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass result is cast to this type, so the view is expected to be the root of an
    // activity_avatar_list tree.
    return (ActivityAvatarListBinding)bind(component, view, R.layout.activity_avatar_list);
  }
}
