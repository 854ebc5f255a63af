/*
 * Abstract typed holder for the row_petty_cash_expense layout, exposing eleven view references: a
 * download button, two lists and a set of text fields. A concrete subclass finds the views and
 * passes them through the protected constructor. Callers use the static inflate and bind methods,
 * each of which ends in a ViewDataBinding call keyed by the row_petty_cash_expense resource id.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class RowPettyCashExpenseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final RobotoTextView tvClaimNumber;

  @NonNull
  public final RobotoTextView tvClaimSheetInfo;

  @NonNull
  public final RobotoTextView tvDateRange;

  @NonNull
  public final RobotoTextView tvDepartment;

  @NonNull
  public final RobotoTextView tvEntity;

  @NonNull
  public final RobotoTextView tvName;

  @NonNull
  public final RobotoTextView tvNameLabel;

  @NonNull
  public final RobotoTextView tvRequestedAmount;

  /**
   * Parameters mirror the fields; eight of them are RobotoTextView, so the order must match the
   * subclass's super call exactly, or views get swapped with no compile error.
   */
  protected RowPettyCashExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, RecyclerView rvApprovers, RecyclerView rvExpense,
      RobotoTextView tvClaimNumber, RobotoTextView tvClaimSheetInfo, RobotoTextView tvDateRange,
      RobotoTextView tvDepartment, RobotoTextView tvEntity, RobotoTextView tvName,
      RobotoTextView tvNameLabel, RobotoTextView tvRequestedAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.rvApprovers = rvApprovers;
    this.rvExpense = rvExpense;
    this.tvClaimNumber = tvClaimNumber;
    this.tvClaimSheetInfo = tvClaimSheetInfo;
    this.tvDateRange = tvDateRange;
    this.tvDepartment = tvDepartment;
    this.tvEntity = tvEntity;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvRequestedAmount = tvRequestedAmount;
  }

  @NonNull
  public static RowPettyCashExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPettyCashExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<RowPettyCashExpenseBinding>inflateInternal(inflater, R.layout.row_petty_cash_expense, null, false, component);
  }

  @NonNull
  public static RowPettyCashExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPettyCashExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root at once; the returned binding
    // still refers to the layout's own root.
    return ViewDataBinding.<RowPettyCashExpenseBinding>inflateInternal(inflater, R.layout.row_petty_cash_expense, root, attachToRoot, component);
  }

  @NonNull
  public static RowPettyCashExpenseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPettyCashExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_petty_cash_expense layout; the library's general bind
    // result is cast to this type.
    return (RowPettyCashExpenseBinding)bind(component, view, R.layout.row_petty_cash_expense);
  }
}
