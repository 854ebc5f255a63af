package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

/**
 * Views of a leave request detail row: type, status, dates, reason, the attached file and the approver list.
 */
public abstract class RowMyLeaveBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvator.hrms.databinding.CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivFileType;

  @NonNull
  public final android.widget.LinearLayout llFiles;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvApprover;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvApprovers;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRegularisation;

  @NonNull
  public final android.widget.TextView tvAppliedFor;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvMyFilename;

  @NonNull
  public final android.widget.TextView tvRaisedOn;

  @NonNull
  public final android.widget.TextView tvReason;

  @NonNull
  public final android.widget.TextView tvRequestType;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvType;

  @NonNull
  public final android.widget.TextView tvTypeLabel;

  protected RowMyLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvator.hrms.databinding.CommonEmployeeDetailViewBinding commonEmployeeLayout,
      android.widget.ImageView ivDelete,
      android.widget.ImageView ivFileType,
      android.widget.LinearLayout llFiles,
      androidx.recyclerview.widget.RecyclerView rvApprover,
      androidx.recyclerview.widget.RecyclerView rvApprovers,
      androidx.recyclerview.widget.RecyclerView rvRegularisation,
      android.widget.TextView tvAppliedFor,
      android.widget.TextView tvDate,
      android.widget.TextView tvMyFilename,
      android.widget.TextView tvRaisedOn,
      android.widget.TextView tvReason,
      android.widget.TextView tvRequestType,
      android.widget.TextView tvStatus,
      android.widget.TextView tvType,
      android.widget.TextView tvTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.ivDelete = ivDelete;
    this.ivFileType = ivFileType;
    this.llFiles = llFiles;
    this.rvApprover = rvApprover;
    this.rvApprovers = rvApprovers;
    this.rvRegularisation = rvRegularisation;
    this.tvAppliedFor = tvAppliedFor;
    this.tvDate = tvDate;
    this.tvMyFilename = tvMyFilename;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @NonNull
  public static RowMyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMyLeaveBinding>inflateInternal(inflater, R.layout.row_my_leave, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMyLeaveBinding>inflateInternal(inflater, R.layout.row_my_leave, null, false, component);
  }

  public static RowMyLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMyLeaveBinding)bind(component, view, R.layout.row_my_leave);
  }
}
