/*
 * Gives typed access to the single ShapeableImageView of the row_responsive_image layout, either
 * by inflating that layout or by binding a view that already exists. The overloads without a
 * component fall back to DataBindingUtil's default component and forward to the overloads that
 * take one. Those call ViewDataBinding.inflateInternal or the base bind with the layout id and
 * cast the result to this type.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvator.hrms.R;

public abstract class RowResponsiveImageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageFirstVisit;

  /**
   * Only subclasses construct this; the image view arrives already resolved, and _localFieldCount
   * is passed straight on to ViewDataBinding.
   */
  protected RowResponsiveImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageFirstVisit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirstVisit = imageFirstVisit;
  }

  @NonNull
  public static RowResponsiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it also supplies layout params to the inflated view; attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowResponsiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowResponsiveImageBinding>inflateInternal(inflater, R.layout.row_responsive_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowResponsiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowResponsiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the view is inflated detached and gets no parent
    // layout params.
    return ViewDataBinding.<RowResponsiveImageBinding>inflateInternal(inflater, R.layout.row_responsive_image, null, false, component);
  }

  public static RowResponsiveImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowResponsiveImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout view belongs to, and the result is cast to
    // this type.
    return (RowResponsiveImageBinding)bind(component, view, R.layout.row_responsive_image);
  }
}
