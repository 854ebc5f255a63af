/*
 * Abstract data-binding class for the image dialog, holding close and download buttons and a
 * zoomable ZoomageView. The inflate overloads delegate to ViewDataBinding.inflateInternal with
 * R.layout.dialog_image, and the bind overloads delegate to the base bind. The runtime returns the
 * concrete instance in both cases. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.ixvator.base.R;

public abstract class DialogImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnDownload;

  /**
   * A ZoomageView from an external library rather than a platform ImageView, so image and zoom
   * calls go through that widget's API.
   */
  @NonNull
  public final ZoomageView ivMap;

  /**
   * Receives the views already resolved by the runtime. The base constructor stores the component
   * and root and sets up _localFieldCount observable slots.
   */
  protected DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnDownload, @NonNull ZoomageView ivMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.ivMap = ivMap;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload exists only to add the default component; the real inflation is in the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null root and attach false, the dialog view comes back detached, ready to be set as a
    // dialog's content.
    return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, null, false, component);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of an inflated dialog_image layout for the runtime to
    // return this binding type; the cast narrows the base result.
    return (DialogImageBinding)bind(component, view, R.layout.dialog_image);
  }
}
