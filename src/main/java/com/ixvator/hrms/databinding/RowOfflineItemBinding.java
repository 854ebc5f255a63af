/*
 * Exposes the refresh icon and two text views of row_offline_item, and the static ways to obtain
 * them. The inflate overloads all reach ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads reach ViewDataBinding.bind. The library uses the layout id to create the
 * concrete subclass. The overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * Abstract: callers get an instance from inflate or bind, never from a constructor.
 */
public abstract class RowOfflineItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoTextView tvHeading;

  /**
   * Subclasses pass in the views they located and their count of observed fields.
   */
  protected RowOfflineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRefresh, RobotoTextView tvContent, RobotoTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static RowOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout params and the row is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library choose the binding class to instantiate.
    return ViewDataBinding.<RowOfflineItemBinding>inflateInternal(inflater, R.layout.row_offline_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowOfflineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout params from the layout file are dropped.
    return ViewDataBinding.<RowOfflineItemBinding>inflateInternal(inflater, R.layout.row_offline_item, null, false, component);
  }

  @NonNull
  public static RowOfflineItemBinding bind(@NonNull View view) {
    // For a view already inflated from row_offline_item, for example one recycled by an adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOfflineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so the view is expected to be the root of
    // row_offline_item.
    return (RowOfflineItemBinding)bind(component, view, R.layout.row_offline_item);
  }
}
