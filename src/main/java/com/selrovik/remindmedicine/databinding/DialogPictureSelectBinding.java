/*
 * Declares the typed holder for dialog_picture_select: three TextView references and one bindable
 * int, num. The setter for num is abstract, so DialogPictureSelectBindingImpl can mark the binding
 * dirty when it changes. The static inflate and bind factories all resolve to
 * R.layout.dialog_picture_select through ViewDataBinding.
 */
package com.selrovik.remindmedicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovik.remindmedicine.R;

/**
 * Holds the choices of the picture dialog. num is the number of choices: with 3 the default-image row
 * is shown, with 2 only album and camera.
 */
public abstract class DialogPictureSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  /**
   * Its visibility is the only view state this binding writes.
   */
  @NonNull
  public final TextView tvDefaultImg;

  /**
   * Stays 0 until setNum is called. With 0, the check num == 3 fails, so the implementation hides
   * this row on its first rebind.
   */
  @Bindable
  protected int mNum;

  /**
   * _localFieldCount is zero because num is a plain int, not an observable.
   */
  protected DialogPictureSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlbum, TextView tvCamera, TextView tvDefaultImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvDefaultImg = tvDefaultImg;
  }

  /**
   * Implementations store num and request a rebind. Assigning mNum directly would skip the
   * visibility update.
   */
  public abstract void setNum(int num);

  public int getNum() {
    // Returns the stored value as-is and triggers no rebind.
    return mNum;
  }

  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPictureSelectBinding>inflateInternal(inflater, R.layout.dialog_picture_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPictureSelectBinding>inflateInternal(inflater, R.layout.dialog_picture_select, null, false, component);
  }

  public static DialogPictureSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPictureSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_picture_select layout, because the layout id
    // is checked against the view's binding tag.
    return (DialogPictureSelectBinding)bind(component, view, R.layout.dialog_picture_select);
  }
}
