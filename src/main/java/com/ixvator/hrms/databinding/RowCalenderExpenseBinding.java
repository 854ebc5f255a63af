/*
 * Provides the typed handle for the row_calender_expense layout. It exposes the date input layout
 * as tiDate and holds one bindable ExpenseCategoryFieldItem, which the concrete subclass stores
 * through the abstract setItem. The static inflate overloads build a new view tree from the layout
 * and bind it. The bind overloads wrap a view tree that already exists, and the overloads without
 * a component pass DataBindingUtil's default component along.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowCalenderExpenseBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout tiDate;

  /**
   * Written by the subclass's setItem, and read back both by getItem and when the subclass
   * refreshes the row's views.
   */
  @Bindable
  protected ExpenseCategoryFieldItem mItem;

  protected RowCalenderExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout tiDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tiDate = tiDate;
  }

  public abstract void setItem(@Nullable ExpenseCategoryFieldItem item);

  @Nullable
  public ExpenseCategoryFieldItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowCalenderExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCalenderExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCalenderExpenseBinding>inflateInternal(inflater, R.layout.row_calender_expense, root, attachToRoot, component);
  }

  @NonNull
  public static RowCalenderExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCalenderExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // view hierarchy itself.
    return ViewDataBinding.<RowCalenderExpenseBinding>inflateInternal(inflater, R.layout.row_calender_expense, null, false, component);
  }

  public static RowCalenderExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCalenderExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_calender_expense.
    return (RowCalenderExpenseBinding)bind(component, view, R.layout.row_calender_expense);
  }
}
