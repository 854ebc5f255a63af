/*
 * Declares the typed view fields of the expense row layout and the static factories that create
 * them. The row exposes two lists, approvers and expense lines, along with a download button and
 * text views for claim details. Every inflate overload resolves to ViewDataBinding.inflateInternal
 * with R.layout.row_my_expense. Both bind overloads resolve to ViewDataBinding.bind on an existing
 * view. The overloads without a component argument use DataBindingUtil.getDefaultComponent(), and
 * a subclass supplies the views through the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowMyExpenseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final RobotoTextView tvClaimSheetInfo;

  @NonNull
  public final RobotoTextView tvCostCenter;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvDepartment;

  @NonNull
  public final RobotoTextView tvEmployeeName;

  @NonNull
  public final RobotoTextView tvExpenseTitle;

  @NonNull
  public final RobotoTextView tvExpenseTitleLabel;

  @NonNull
  public final RobotoTextView tvRequestedAmount;

  @NonNull
  public final RobotoTextView tvTotalApproved;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so a subclass must pass each
   * view in this exact sequence or fields receive the wrong widget.
   */
  protected RowMyExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, RecyclerView rvApprovers, RecyclerView rvExpense,
      RobotoTextView tvClaimSheetInfo, RobotoTextView tvCostCenter, RobotoTextView tvDate,
      RobotoTextView tvDepartment, RobotoTextView tvEmployeeName, RobotoTextView tvExpenseTitle,
      RobotoTextView tvExpenseTitleLabel, RobotoTextView tvRequestedAmount,
      RobotoTextView tvTotalApproved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.rvApprovers = rvApprovers;
    this.rvExpense = rvExpense;
    this.tvClaimSheetInfo = tvClaimSheetInfo;
    this.tvCostCenter = tvCostCenter;
    this.tvDate = tvDate;
    this.tvDepartment = tvDepartment;
    this.tvEmployeeName = tvEmployeeName;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvExpenseTitleLabel = tvExpenseTitleLabel;
    this.tvRequestedAmount = tvRequestedAmount;
    this.tvTotalApproved = tvTotalApproved;
  }

  @NonNull
  public static RowMyExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMyExpenseBinding>inflateInternal(inflater, R.layout.row_my_expense, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's root gets no layout params until a caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMyExpenseBinding>inflateInternal(inflater, R.layout.row_my_expense, null, false, component);
  }

  public static RowMyExpenseBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.row_my_expense; the deprecated overload below lets a
    // caller supply its own binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMyExpenseBinding)bind(component, view, R.layout.row_my_expense);
  }
}
