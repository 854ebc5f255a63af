/*
 * Declares handles to the two text views of row_leave_attendence_summary, tvCount and tvName, on
 * top of ViewDataBinding. Its static factories either inflate that layout or bind an existing
 * view, and each call ends up in ViewDataBinding with this layout's id. The overloads that take no
 * component use DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowLeaveAttendenceSummaryBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsTextView tvCount;

  @NonNull
  public final RobotoTextView tvName;

  /**
   * Assigns the count and name views to the final fields after ViewDataBinding has been
   * initialised with the local field count.
   */
  protected RowLeaveAttendenceSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PoppinsTextView tvCount, RobotoTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @NonNull
  public static RowLeaveAttendenceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes the parent and attach choice through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveAttendenceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the inflated result as this binding.
    return ViewDataBinding.<RowLeaveAttendenceSummaryBinding>inflateInternal(inflater, R.layout.row_leave_attendence_summary, root, attachToRoot, component);
  }

  @NonNull
  public static RowLeaveAttendenceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveAttendenceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned row is not attached to any view group.
    return ViewDataBinding.<RowLeaveAttendenceSummaryBinding>inflateInternal(inflater, R.layout.row_leave_attendence_summary, null, false, component);
  }

  public static RowLeaveAttendenceSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLeaveAttendenceSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts because ViewDataBinding's static bind returns the base type for the given layout id.
    return (RowLeaveAttendenceSummaryBinding)bind(component, view, R.layout.row_leave_attendence_summary);
  }
}
