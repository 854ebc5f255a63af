/*
 * Gives typed access to the heading text view and the TableLayout of the row_leave_summary_parent
 * layout through the Android data binding library. The inflate and bind overloads all reach
 * ViewDataBinding with R.layout.row_leave_summary_parent, which builds the binding for that layout
 * and passes the two views into the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public abstract class RowLeaveSummaryParentBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final PoppinsTextView tvHeading;

  /**
   * tableLayout comes before tvHeading, the order RowLeaveSummaryParentBindingImpl passes them in.
   */
  protected RowLeaveSummaryParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout tableLayout, PoppinsTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableLayout = tableLayout;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static RowLeaveSummaryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveSummaryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLeaveSummaryParentBinding>inflateInternal(inflater, R.layout.row_leave_summary_parent, root, attachToRoot, component);
  }

  @NonNull
  public static RowLeaveSummaryParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveSummaryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row comes back detached; the caller adds getRoot() to a parent.
    return ViewDataBinding.<RowLeaveSummaryParentBinding>inflateInternal(inflater, R.layout.row_leave_summary_parent, null, false, component);
  }

  public static RowLeaveSummaryParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLeaveSummaryParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a row_leave_summary_parent layout.
    return (RowLeaveSummaryParentBinding)bind(component, view, R.layout.row_leave_summary_parent);
  }
}
