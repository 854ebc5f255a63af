/*
 * Gives typed access to the three text views of the row_leave_history layout through the Android
 * data binding library. An instance comes either from inflating the layout with an inflate
 * overload or from binding an already inflated view with bind. Each path goes through
 * ViewDataBinding with this layout's id, which creates the binding for that layout and fills the
 * final fields through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RowLeaveHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView tvCount;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvLeaveTypeName;

  /**
   * _localFieldCount goes straight to ViewDataBinding and says how many observable fields the
   * binding tracks; the three views are stored exactly as passed.
   */
  protected RowLeaveHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoTextView tvCount, RobotoTextView tvDate, RobotoTextView tvLeaveTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvLeaveTypeName = tvLeaveTypeName;
  }

  @NonNull
  public static RowLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLeaveHistoryBinding>inflateInternal(inflater, R.layout.row_leave_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row comes back detached, and the root element's layout_ attributes have
    // no parent to build LayoutParams from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLeaveHistoryBinding>inflateInternal(inflater, R.layout.row_leave_history, null, false, component);
  }

  public static RowLeaveHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLeaveHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a row_leave_history layout.
    return (RowLeaveHistoryBinding)bind(component, view, R.layout.row_leave_history);
  }
}
