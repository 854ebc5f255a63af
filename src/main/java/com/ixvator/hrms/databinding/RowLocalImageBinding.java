package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvator.hrms.R;

/**
 * Data binding for R.layout.row_local_image with a close icon and a ShapeableImageView. It
 * declares no bindable variables.
 */
public abstract class RowLocalImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivImage;

  protected RowLocalImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ShapeableImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
  }

  @NonNull
  public static RowLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, so globally set binding adapters are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @NonNull
  @Deprecated
  public static RowLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params for the inflated view whether or not attachToRoot adds it.
    return ViewDataBinding.<RowLocalImageBinding>inflateInternal(inflater, R.layout.row_local_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowLocalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @NonNull
  @Deprecated
  public static RowLocalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must give the view layout params when
    // adding it.
    return ViewDataBinding.<RowLocalImageBinding>inflateInternal(inflater, R.layout.row_local_image, null, false, component);
  }

  @NonNull
  public static RowLocalImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @Deprecated
  public static RowLocalImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a row_local_image layout for the cast to succeed.
    return (RowLocalImageBinding)bind(component, view, R.layout.row_local_image);
  }
}
