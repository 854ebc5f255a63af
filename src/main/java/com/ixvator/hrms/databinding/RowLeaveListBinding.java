/*
 * Gives typed access to the approval, hours and shift text views of the row_leave_list layout
 * through the Android data binding library. Each inflate and bind overload ends in ViewDataBinding
 * with R.layout.row_leave_list, which builds the binding for that layout and fills the three final
 * fields through the protected constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so the deprecated ones matter only when a custom
 * component must be supplied.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowLeaveListBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsSemiBoldTextView tvApproval;

  @NonNull
  public final RobotoSemiboldTextView tvHours;

  @NonNull
  public final RobotoTextView tvShift;

  /**
   * The views are stored as passed and exposed as final public fields for callers to set text on.
   */
  protected RowLeaveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsSemiBoldTextView tvApproval, RobotoSemiboldTextView tvHours, RobotoTextView tvShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvApproval = tvApproval;
    this.tvHours = tvHours;
    this.tvShift = tvShift;
  }

  @NonNull
  public static RowLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated row is added to root as part of
    // inflation.
    return ViewDataBinding.<RowLeaveListBinding>inflateInternal(inflater, R.layout.row_leave_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLeaveListBinding>inflateInternal(inflater, R.layout.row_leave_list, null, false, component);
  }

  public static RowLeaveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLeaveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a row_leave_list layout.
    return (RowLeaveListBinding)bind(component, view, R.layout.row_leave_list);
  }
}
