/*
 * Declares the typed view handles for the expense-approval row layout and the static entry points
 * that create or attach them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * the row_approver_expense layout. Each bind overload ends in the superclass bind with that same
 * layout id. Overloads that take no component supply DataBindingUtil's default. A subclass passes
 * the located views to the protected constructor, which stores them in final fields, so the
 * handles are fixed once construction finishes.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowApproverExpenseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  /**
   * Wraps an included layout in its own binding rather than exposing a plain view, so its children
   * are reached through that object.
   */
  @NonNull
  public final RowExpansionLayoutBinding expansionLayout;

  @NonNull
  public final FrameLayout flFileGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivRaisedBy;

  @NonNull
  public final RecyclerView rvApprover;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final RobotoTextView tvBusinessCode;

  @NonNull
  public final RobotoTextView tvBusinessCodeLabel;

  @NonNull
  public final RobotoTextView tvClaimSheetInfo;

  @NonNull
  public final RobotoTextView tvCostCenter;

  @NonNull
  public final RobotoTextView tvCostCenterLabel;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvExpenseTitle;

  @NonNull
  public final RobotoTextView tvExpenseTitleLabel;

  @NonNull
  public final RobotoTextView tvRaisedBy;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoTextView tvTotalApproved;

  /**
   * Takes the views in alphabetical field order after the component, the root and the count of
   * locally observed fields. Callers must match this order exactly: many adjacent parameters share
   * the RobotoTextView type, so a swap would compile but assign the wrong view.
   */
  protected RowApproverExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, RowExpansionLayoutBinding expansionLayout, FrameLayout flFileGroup,
      Guideline guideline, CircleImageView ivRaisedBy, RecyclerView rvApprover,
      RecyclerView rvExpense, RobotoTextView tvBusinessCode, RobotoTextView tvBusinessCodeLabel,
      RobotoTextView tvClaimSheetInfo, RobotoTextView tvCostCenter,
      RobotoTextView tvCostCenterLabel, RobotoTextView tvDate, RobotoTextView tvExpenseTitle,
      RobotoTextView tvExpenseTitleLabel, RobotoTextView tvRaisedBy, RobotoTextView tvRaisedOn,
      RobotoTextView tvTotalApproved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.expansionLayout = expansionLayout;
    this.flFileGroup = flFileGroup;
    this.guideline = guideline;
    this.ivRaisedBy = ivRaisedBy;
    this.rvApprover = rvApprover;
    this.rvExpense = rvExpense;
    this.tvBusinessCode = tvBusinessCode;
    this.tvBusinessCodeLabel = tvBusinessCodeLabel;
    this.tvClaimSheetInfo = tvClaimSheetInfo;
    this.tvCostCenter = tvCostCenter;
    this.tvCostCenterLabel = tvCostCenterLabel;
    this.tvDate = tvDate;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvExpenseTitleLabel = tvExpenseTitleLabel;
    this.tvRaisedBy = tvRaisedBy;
    this.tvRaisedOn = tvRaisedOn;
    this.tvTotalApproved = tvTotalApproved;
  }

  @NonNull
  public static RowApproverExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The root view is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowApproverExpenseBinding>inflateInternal(inflater, R.layout.row_approver_expense, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproverExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters are applied and the caller must
    // attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowApproverExpenseBinding>inflateInternal(inflater, R.layout.row_approver_expense, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from row_approver_expense rather than inflating
   * a new one.
   */
  public static RowApproverExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApproverExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result to this type, since the lookup is keyed by the
    // row_approver_expense layout id.
    return (RowApproverExpenseBinding)bind(component, view, R.layout.row_approver_expense);
  }
}
