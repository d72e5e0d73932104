/*
 * Declares the typed holder for include_add_phone_layout, keeping nine final view references that
 * a subclass hands to the constructor once. The layout declares no variables, so callers only read
 * and change the views directly. All the static inflate and bind methods reach ViewDataBinding
 * through R.layout.include_add_phone_layout. The two overloads taking a component pass it on
 * instead of the default.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

/**
 * Holds the three phone rows of include_add_phone_layout, each a ConstraintLayout with an EditText and a
 * Button. The layout has no variables.
 */
public abstract class IncludeAddPhoneLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor, so the binding refers to the same view
   * objects for its whole life.
   */
  @NonNull
  public final Button btAdd1;

  @NonNull
  public final Button btAdd2;

  @NonNull
  public final Button btAdd3;

  @NonNull
  public final EditText editPhone1;

  @NonNull
  public final EditText editPhone2;

  @NonNull
  public final EditText editPhone3;

  @NonNull
  public final ConstraintLayout layoutEdit1;

  @NonNull
  public final ConstraintLayout layoutEdit2;

  @NonNull
  public final ConstraintLayout layoutEdit3;

  /**
   * Parameters follow the alphabetical order of the fields, not row order. A subclass must pass
   * its views in exactly this order, or each field gets the wrong view.
   */
  protected IncludeAddPhoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAdd1, Button btAdd2, Button btAdd3, EditText editPhone1, EditText editPhone2,
      EditText editPhone3, ConstraintLayout layoutEdit1, ConstraintLayout layoutEdit2,
      ConstraintLayout layoutEdit3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd1 = btAdd1;
    this.btAdd2 = btAdd2;
    this.btAdd3 = btAdd3;
    this.editPhone1 = editPhone1;
    this.editPhone2 = editPhone2;
    this.editPhone3 = editPhone3;
    this.layoutEdit1 = layoutEdit1;
    this.layoutEdit2 = layoutEdit2;
    this.layoutEdit3 = layoutEdit3;
  }

  @NonNull
  public static IncludeAddPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the DataBindingComponent installed through DataBindingUtil, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAddPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only provides
    // layout params.
    return ViewDataBinding.<IncludeAddPhoneLayoutBinding>inflateInternal(inflater, R.layout.include_add_phone_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAddPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAddPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout params until it is put in a
    // container.
    return ViewDataBinding.<IncludeAddPhoneLayoutBinding>inflateInternal(inflater, R.layout.include_add_phone_layout, null, false, component);
  }

  public static IncludeAddPhoneLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAddPhoneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated include_add_phone_layout, because its binding tag
    // is checked against this layout id.
    return (IncludeAddPhoneLayoutBinding)bind(component, view, R.layout.include_add_phone_layout);
  }
}
