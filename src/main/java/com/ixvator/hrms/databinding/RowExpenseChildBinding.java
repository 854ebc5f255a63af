/*
 * Holds typed references to the four views of the row_expense_child layout: a tri-state checkbox,
 * an amount text, a bill-number text and a name text. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overload that takes one. Inflation ends in
 * inflateInternal with R.layout.row_expense_child, and attaching ends in the inherited bind.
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
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.TriStateMaterialCheckBox;
import com.ixvator.hrms.R;

public abstract class RowExpenseChildBinding extends ViewDataBinding {
  @NonNull
  public final TriStateMaterialCheckBox cbCheck;

  @NonNull
  public final RobotoTextView tvAmount;

  @NonNull
  public final RobotoTextView tvBillNo;

  @NonNull
  public final PoppinsSemiBoldTextView tvName;

  /**
   * The root and local field count go to ViewDataBinding, and the four views are stored as given.
   */
  protected RowExpenseChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TriStateMaterialCheckBox cbCheck, RobotoTextView tvAmount, RobotoTextView tvBillNo,
      PoppinsSemiBoldTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.tvAmount = tvAmount;
    this.tvBillNo = tvBillNo;
    this.tvName = tvName;
  }

  @NonNull
  public static RowExpenseChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExpenseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent-derived layout params.
    return ViewDataBinding.<RowExpenseChildBinding>inflateInternal(inflater, R.layout.row_expense_child, null, false, component);
  }

  @NonNull
  public static RowExpenseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowExpenseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attaching happens only when attachToRoot is true.
    return ViewDataBinding.<RowExpenseChildBinding>inflateInternal(inflater, R.layout.row_expense_child, root, attachToRoot, component);
  }

  public static RowExpenseChildBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowExpenseChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_expense_child.
    return (RowExpenseChildBinding)bind(component, view, R.layout.row_expense_child);
  }
}
