/*
 * Declares the typed view fields of the attendance-approval row layout and the static factories
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.row_my_attendance_approval. Both bind overloads end in ViewDataBinding.bind on an
 * existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the forms taking a component are deprecated.
 * RowMyAttendanceApprovalBindingImpl fills the final fields through the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowMyAttendanceApprovalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMyGeneric;

  @NonNull
  public final RecyclerView rvApprover;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoTextView tvReason;

  @NonNull
  public final RobotoTextView tvRequestType;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoTextView tvUpdatedLabel;

  @NonNull
  public final RobotoTextView tvUpdatedOn;

  /**
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable fields it must track, which is 0 for the shown subclass.
   */
  protected RowMyAttendanceApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMyGeneric, RecyclerView rvApprover, RobotoTextView tvRaisedOn,
      RobotoTextView tvReason, RobotoTextView tvRequestType, RobotoTextView tvStatus,
      RobotoTextView tvUpdatedLabel, RobotoTextView tvUpdatedOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyGeneric = llMyGeneric;
    this.rvApprover = rvApprover;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
    this.tvUpdatedLabel = tvUpdatedLabel;
    this.tvUpdatedOn = tvUpdatedOn;
  }

  @NonNull
  public static RowMyAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new row is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMyAttendanceApprovalBinding>inflateInternal(inflater, R.layout.row_my_attendance_approval, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row's root gets no layout params from a parent
    // until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMyAttendanceApprovalBinding>inflateInternal(inflater, R.layout.row_my_attendance_approval, null, false, component);
  }

  public static RowMyAttendanceApprovalBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.row_my_attendance_approval, for example a row handed
    // to a list adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyAttendanceApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMyAttendanceApprovalBinding)bind(component, view, R.layout.row_my_attendance_approval);
  }
}
