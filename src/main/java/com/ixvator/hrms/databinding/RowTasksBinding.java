/*
 * Gives typed access to the views of the R.layout.row_tasks layout: one CardView and five
 * RobotoTextView fields, each set once in the constructor. The static inflate overloads build a
 * new view tree from that layout, while the bind overloads wrap a tree that already exists. In
 * each pair, the overload without a component passes DataBindingUtil.getDefaultComponent() on to
 * the deprecated overload, which does the work. Callers use the returned binding's public fields
 * instead of looking views up by id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowTasksBinding extends ViewDataBinding {
  @NonNull
  public final CardView crdRow;

  @NonNull
  public final RobotoTextView tvAssignedBy;

  @NonNull
  public final RobotoTextView tvDates;

  @NonNull
  public final RobotoTextView tvErrorMessage;

  @NonNull
  public final RobotoTextView tvOverdue;

  @NonNull
  public final RobotoTextView tvTasksTitle;

  /**
   * The super call must come first. The views arrive already resolved from the inflated tree, and
   * the fields are final, so they cannot be swapped out after construction.
   */
  protected RowTasksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView crdRow, RobotoTextView tvAssignedBy, RobotoTextView tvDates,
      RobotoTextView tvErrorMessage, RobotoTextView tvOverdue, RobotoTextView tvTasksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crdRow = crdRow;
    this.tvAssignedBy = tvAssignedBy;
    this.tvDates = tvDates;
    this.tvErrorMessage = tvErrorMessage;
    this.tvOverdue = tvOverdue;
    this.tvTasksTitle = tvTasksTitle;
  }

  @NonNull
  public static RowTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater rules apply. When attachToRoot is true and root is non-null, the new
    // row is added to root. When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTasksBinding>inflateInternal(inflater, R.layout.row_tasks, root, attachToRoot, component);
  }

  @NonNull
  public static RowTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the row has no parent and gets no layout
    // parameters from a container until someone adds it to one.
    return ViewDataBinding.<RowTasksBinding>inflateInternal(inflater, R.layout.row_tasks, null, false, component);
  }

  public static RowTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from R.layout.row_tasks.
    return (RowTasksBinding)bind(component, view, R.layout.row_tasks);
  }
}
