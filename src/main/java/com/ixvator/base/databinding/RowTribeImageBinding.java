/*
 * Abstract data binding for the row_tribe_image layout that exposes its card, close icon, image
 * and file name views as final fields. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Every overload
 * without a component passes DataBindingUtil's default component.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoTextView;

public abstract class RowTribeImageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView crdImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final RobotoTextView tvFileName;

  protected RowTribeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView crdImage, ImageView ivClose, ShapeableImageView ivImage,
      RobotoTextView tvFileName) {
    // _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.crdImage = crdImage;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvFileName = tvFileName;
  }

  @NonNull
  public static RowTribeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTribeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater still uses root to build the row's layout params but
    // does not add the row to it.
    return ViewDataBinding.<RowTribeImageBinding>inflateInternal(inflater, R.layout.row_tribe_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowTribeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTribeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so LayoutInflater drops the layout params of the XML root.
    return ViewDataBinding.<RowTribeImageBinding>inflateInternal(inflater, R.layout.row_tribe_image, null, false, component);
  }

  @NonNull
  public static RowTribeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTribeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a row_tribe_image layout, since bind looks up the
    // binding by that layout id.
    return (RowTribeImageBinding)bind(component, view, R.layout.row_tribe_image);
  }
}
