/*
 * Exposes the card and image views of the row_file_small layout as typed fields, and supplies
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Each factory without a component argument passes DataBindingUtil's default component to the
 * overload that takes one. That overload hands the layout resource to ViewDataBinding, which
 * builds the concrete binding. The class declares no bindable variables.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixvator.pms.R;

public abstract class RowFileSmallBinding extends ViewDataBinding {
  public final MaterialCardView crdImage;

  public final ShapeableImageView ivImage;

  /**
   * Receives views already resolved from the layout; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected RowFileSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView crdImage, ShapeableImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdImage = crdImage;
    this.ivImage = ivImage;
  }

  public static RowFileSmallBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFileSmallBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot is forwarded, so whether the row is added to root is decided in
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<RowFileSmallBinding>inflateInternal(inflater, R.layout.row_file_small, root, attachToRoot, component);
  }

  public static RowFileSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFileSmallBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the row gets no layout params from a
    // parent.
    return ViewDataBinding.<RowFileSmallBinding>inflateInternal(inflater, R.layout.row_file_small, null, false, component);
  }

  public static RowFileSmallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFileSmallBinding bind(View view, Object component) {
    // The cast succeeds only when view came from row_file_small, since the base bind is told that
    // layout id.
    return (RowFileSmallBinding)bind(component, view, R.layout.row_file_small);
  }
}
