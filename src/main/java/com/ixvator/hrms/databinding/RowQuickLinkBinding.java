/*
 * Declares the bindable form of the quick-link row, exposing its download icon and label text view
 * as typed fields set through the protected constructor. Each static inflate and bind method
 * passes this row's layout id to the library. They use the default component from DataBindingUtil
 * unless one is passed to the deprecated overloads.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

public abstract class RowQuickLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final RobotoSemiboldTextView tvLabel;

  /**
   * The base class is set up first; the two views arrive already typed and are only stored here.
   */
  protected RowQuickLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDownload, RobotoSemiboldTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownload = ivDownload;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static RowQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; when root is given it also supplies layout
    // params.
    return ViewDataBinding.<RowQuickLinkBinding>inflateInternal(inflater, R.layout.row_quick_link, root, attachToRoot, component);
  }

  @NonNull
  public static RowQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row comes back detached.
    return ViewDataBinding.<RowQuickLinkBinding>inflateInternal(inflater, R.layout.row_quick_link, null, false, component);
  }

  public static RowQuickLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowQuickLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_quick_link, whose layout id is passed
    // along.
    return (RowQuickLinkBinding)bind(component, view, R.layout.row_quick_link);
  }
}
