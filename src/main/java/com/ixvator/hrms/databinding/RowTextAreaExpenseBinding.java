/*
 * Binds R.layout.row_text_area_expense, which holds an IxvatorTextInputLayout wrapping a
 * TextInputEditText, to one ExpenseCategoryFieldItem held in the bindable mData. The setData
 * implementation stores the item and schedules a rebind, and getData returns whatever item was
 * last stored. The inflate and bind overloads create or wrap the view tree. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowTextAreaExpenseBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout etRow;

  @NonNull
  public final TextInputEditText tiRow;

  /**
   * Returned by getData. It stays null until setData is called, and the subclass treats null as
   * empty text with the field enabled.
   */
  @Bindable
  protected ExpenseCategoryFieldItem mData;

  protected RowTextAreaExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout etRow, TextInputEditText tiRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRow = etRow;
    this.tiRow = tiRow;
  }

  /**
   * The concrete subclass stores the item, marks it dirty and requests a rebind. The views update
   * on the next rebind pass, not during this call.
   */
  public abstract void setData(@Nullable ExpenseCategoryFieldItem data);

  @Nullable
  public ExpenseCategoryFieldItem getData() {
    return mData;
  }

  @NonNull
  public static RowTextAreaExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTextAreaExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTextAreaExpenseBinding>inflateInternal(inflater, R.layout.row_text_area_expense, root, attachToRoot, component);
  }

  @NonNull
  public static RowTextAreaExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTextAreaExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root has no container layout
    // parameters.
    return ViewDataBinding.<RowTextAreaExpenseBinding>inflateInternal(inflater, R.layout.row_text_area_expense, null, false, component);
  }

  public static RowTextAreaExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTextAreaExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.row_text_area_expense.
    return (RowTextAreaExpenseBinding)bind(component, view, R.layout.row_text_area_expense);
  }
}
