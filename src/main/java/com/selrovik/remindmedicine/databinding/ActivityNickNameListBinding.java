/*
 * Exposes the nickname layout's five views that have ids, including the custom NameLayout, as
 * typed final fields, with static factories that inflate or bind activity_nick_name_list. The
 * abstract class receives its views from ActivityNickNameListBindingImpl's constructor. The
 * overloads without a component pass DataBindingUtil's default to the deprecated ones, which call
 * ViewDataBinding with the layout id.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.views.NameLayout;

/**
 * Holds the views of the nickname screen: the edit box with its clear button and the NameLayout of
 * suggested names, which fills its own children.
 */
public abstract class ActivityNickNameListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * The field is typed as NameLayout, so the view mapped into it must be that class, or the cast
   * in the subclass fails.
   */
  @NonNull
  public final NameLayout llContent;

  @NonNull
  public final TextView tvSure;

  /**
   * The subclass passes slots 3, 1, 4, 5 and 2 for these five views, so this parameter order must
   * match that call.
   */
  protected ActivityNickNameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname, ImageView ivBack, ImageView ivClear, NameLayout llContent,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llContent = llContent;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityNickNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNickNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<ActivityNickNameListBinding>inflateInternal(inflater, R.layout.activity_nick_name_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNickNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNickNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityNickNameListBinding>inflateInternal(inflater, R.layout.activity_nick_name_list, null, false, component);
  }

  public static ActivityNickNameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNickNameListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree already inflated from activity_nick_name_list instead of inflating a new one.
    return (ActivityNickNameListBinding)bind(component, view, R.layout.activity_nick_name_list);
  }
}
