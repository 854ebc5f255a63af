/*
 * Gives typed access to the count and label views of the row_grid_summary_item layout, both of the
 * same text view type. It is created by inflating that layout or by binding a root view inflated
 * from it; all overloads route to ViewDataBinding with this single layout id, defaulting the
 * component through DataBindingUtil when none is given.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowGridSummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView tvCount;

  @NonNull
  public final RobotoTextView tvLabel;

  /**
   * Both parameters share one type, so passing them in swapped order would compile and put counts
   * in the label.
   */
  protected RowGridSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoTextView tvCount, RobotoTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static RowGridSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGridSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root at once; false leaves adding it to the
    // caller.
    return ViewDataBinding.<RowGridSummaryItemBinding>inflateInternal(inflater, R.layout.row_grid_summary_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowGridSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGridSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowGridSummaryItemBinding>inflateInternal(inflater, R.layout.row_grid_summary_item, null, false, component);
  }

  public static RowGridSummaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGridSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, which holds only for a view rooted in row_grid_summary_item.
    return (RowGridSummaryItemBinding)bind(component, view, R.layout.row_grid_summary_item);
  }
}
