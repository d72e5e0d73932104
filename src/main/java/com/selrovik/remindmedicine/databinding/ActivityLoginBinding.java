/*
 * Exposes the login layout's ten views as typed final fields and holds the LoginViewModel that the
 * binding reads from. The view model is a @Bindable property: callers set it through the abstract
 * setViewModel, which the concrete subclass implements, and read it back with getViewModel. All
 * the static inflate and bind overloads funnel into ViewDataBinding with the activity_login layout
 * id. The overloads without a component fill in DataBindingUtil's default.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.cymvvm.views.ClickTextView;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.ui.login.LoginViewModel;

/**
 * Holds the views of the login form. Phone, code and the agreement box are bound both ways to the
 * LoginViewModel; the code and login buttons are enabled from its values.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ClickTextView tvPolicy;

  @NonNull
  public final TextView tvRedTip;

  /**
   * This is null until a model is set. It is protected so that the subclass can read it during a
   * binding pass.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The parameters run in alphabetical order of field name. The subclass must pass its mapped
   * views in this same order, and type checks alone would not catch the two EditTexts or the
   * TextViews being swapped.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ConstraintLayout container, EditText editCode, EditText editPhone,
      ProgressBar loading, TextView textView2, TextView tvCode, TextView tvLogin,
      ClickTextView tvPolicy, TextView tvRedTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.container = container;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.loading = loading;
    this.textView2 = textView2;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvPolicy = tvPolicy;
    this.tvRedTip = tvRedTip;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns the field as it is, so the result is null before any model is set.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same path with no parent and no attach, so the caller places the root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_login tree instead of inflating a new one.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
