/*
 * Base type for an attendance approval row. It exposes eight final views, among them the
 * CircleImageView ivRaisedBy, five RobotoTextView fields and the RecyclerView rvApprover, plus
 * static factories that inflate or bind the row_approver_attendance_approval layout. It declares
 * no bindable variables, so callers work with these views directly.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowApproverAttendanceApprovalBinding extends ViewDataBinding {

  public final CircleImageView ivRaisedBy;
  public final LinearLayout llMyGeneric;
  public final RecyclerView rvApprover;
  public final RobotoTextView tvRaisedBy;
  public final RobotoTextView tvRaisedOn;
  public final RobotoTextView tvReason;
  public final RobotoTextView tvRequestType;
  public final RobotoTextView tvStatus;

  /**
   * The concrete class resolves the views and hands them in here. Every field is final, so none
   * can be replaced afterwards.
   */
  protected RowApproverAttendanceApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivRaisedBy, LinearLayout llMyGeneric,
      RecyclerView rvApprover, RobotoTextView tvRaisedBy, RobotoTextView tvRaisedOn,
      RobotoTextView tvReason, RobotoTextView tvRequestType, RobotoTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRaisedBy = ivRaisedBy;
    this.llMyGeneric = llMyGeneric;
    this.rvApprover = rvApprover;
    this.tvRaisedBy = tvRaisedBy;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RowApproverAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call ends in one of the two deprecated overloads that take an explicit
    // component; the others pass the library's default component.
    return ViewDataBinding.<RowApproverAttendanceApprovalBinding>inflateInternal(inflater, R.layout.row_approver_attendance_approval, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproverAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowApproverAttendanceApprovalBinding>inflateInternal(inflater, R.layout.row_approver_attendance_approval, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from row_approver_attendance_approval instead of
   * inflating a new one.
   */
  public static RowApproverAttendanceApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApproverAttendanceApprovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowApproverAttendanceApprovalBinding)bind(component, view, R.layout.row_approver_attendance_approval);
  }
}
