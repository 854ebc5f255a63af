/*
 * Abstract data-binding class for the dialog_profile_image layout, exposing a change-photo button,
 * a close button and a circular image view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_profile_image. The overloads that
 * take no component argument pass DataBindingUtil.getDefaultComponent(). Callers obtain instances
 * through these static factories, because the constructor is protected and the class is abstract.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogProfileImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final CircleImageView ivMap;

  protected DialogProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePhoto, ImageButton btnClose, CircleImageView ivMap) {
    // The base class receives the binding component, the root view and the count of local fields
    // the layout observes; the view fields are assigned only after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePhoto = btnChangePhoto;
    this.btnClose = btnClose;
    this.ivMap = ivMap;
  }

  @NonNull
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are deprecated, so new callers should use the three-argument
    // inflate, which forwards here with the default component.
    return ViewDataBinding.<DialogProfileImageBinding>inflateInternal(inflater, R.layout.dialog_profile_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is inflated with no parent, so the root's layout params
    // from the XML are not resolved against any container.
    return ViewDataBinding.<DialogProfileImageBinding>inflateInternal(inflater, R.layout.dialog_profile_image, null, false, component);
  }

  @NonNull
  public static DialogProfileImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_profile_image, because the
    // layout id passed here selects which binding the library creates.
    return (DialogProfileImageBinding)bind(component, view, R.layout.dialog_profile_image);
  }
}
