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
 * Views of a generic request detail row: request type and status, who raised it and when, the expense and claim lines, and the approver list.
 */
public abstract class RowMyGenericBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDownload;

  @NonNull
  public final com.ixvator.hrms.databinding.CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final android.widget.ImageView ivRaisedBy;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvApprover;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvApprovers;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvExpense;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRegularisation;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tiDocumentFolder;

  @NonNull
  public final android.widget.TextView tvBusinessCode;

  @NonNull
  public final android.widget.TextView tvClaimNumber;

  @NonNull
  public final android.widget.TextView tvClaimSheetInfo;

  @NonNull
  public final android.widget.TextView tvCostCenter;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvDateRange;

  @NonNull
  public final android.widget.TextView tvDepartment;

  @NonNull
  public final android.widget.TextView tvEntity;

  @NonNull
  public final android.widget.TextView tvExpenseTitle;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvRaisedBy;

  @NonNull
  public final android.widget.TextView tvRaisedOn;

  @NonNull
  public final android.widget.TextView tvReason;

  @NonNull
  public final android.widget.TextView tvRequestType;

  @NonNull
  public final android.widget.TextView tvRequestedAmount;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTotalApproved;

  @NonNull
  public final android.widget.TextView tvType;

  @NonNull
  public final android.widget.TextView tvTypeLabel;

  protected RowMyGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDownload,
      com.ixvator.hrms.databinding.CommonEmployeeDetailViewBinding commonEmployeeLayout,
      android.widget.ImageView ivRaisedBy,
      androidx.recyclerview.widget.RecyclerView rvApprover,
      androidx.recyclerview.widget.RecyclerView rvApprovers,
      androidx.recyclerview.widget.RecyclerView rvExpense,
      androidx.recyclerview.widget.RecyclerView rvRegularisation,
      com.google.android.material.textfield.TextInputLayout tiDocumentFolder,
      android.widget.TextView tvBusinessCode,
      android.widget.TextView tvClaimNumber,
      android.widget.TextView tvClaimSheetInfo,
      android.widget.TextView tvCostCenter,
      android.widget.TextView tvDate,
      android.widget.TextView tvDateRange,
      android.widget.TextView tvDepartment,
      android.widget.TextView tvEntity,
      android.widget.TextView tvExpenseTitle,
      android.widget.TextView tvName,
      android.widget.TextView tvRaisedBy,
      android.widget.TextView tvRaisedOn,
      android.widget.TextView tvReason,
      android.widget.TextView tvRequestType,
      android.widget.TextView tvRequestedAmount,
      android.widget.TextView tvStatus,
      android.widget.TextView tvTotalApproved,
      android.widget.TextView tvType,
      android.widget.TextView tvTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.ivRaisedBy = ivRaisedBy;
    this.rvApprover = rvApprover;
    this.rvApprovers = rvApprovers;
    this.rvExpense = rvExpense;
    this.rvRegularisation = rvRegularisation;
    this.tiDocumentFolder = tiDocumentFolder;
    this.tvBusinessCode = tvBusinessCode;
    this.tvClaimNumber = tvClaimNumber;
    this.tvClaimSheetInfo = tvClaimSheetInfo;
    this.tvCostCenter = tvCostCenter;
    this.tvDate = tvDate;
    this.tvDateRange = tvDateRange;
    this.tvDepartment = tvDepartment;
    this.tvEntity = tvEntity;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvName = tvName;
    this.tvRaisedBy = tvRaisedBy;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvRequestType = tvRequestType;
    this.tvRequestedAmount = tvRequestedAmount;
    this.tvStatus = tvStatus;
    this.tvTotalApproved = tvTotalApproved;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @NonNull
  public static RowMyGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMyGenericBinding>inflateInternal(inflater, R.layout.row_my_generic, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMyGenericBinding>inflateInternal(inflater, R.layout.row_my_generic, null, false, component);
  }

  public static RowMyGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyGenericBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMyGenericBinding)bind(component, view, R.layout.row_my_generic);
  }
}
