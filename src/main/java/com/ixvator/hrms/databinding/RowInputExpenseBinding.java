/*
 * Declares the binding for the expense input row: one text input layout reference plus two
 * bindable variables, the expense field item and a click listener. The setters are abstract so the
 * concrete binding can mark its dirty state and request a rebind; the getters only read back what
 * was last set. The static inflate and bind overloads all end in the ViewDataBinding helpers for
 * the row_input_expense layout, and those without a component pass the default one.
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

import com.ixvator.base.interfaces.OnItemClick;
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowInputExpenseBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout etRow;

  /**
   * The bound item. Null is allowed, and the concrete binding then leaves the input enabled and
   * empty.
   */
  @Bindable
  protected ExpenseCategoryFieldItem mData;

  @Bindable
  protected OnItemClick mListner;

  /**
   * etRow arrives already located by the subclass from its mapped views; _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected RowInputExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout etRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRow = etRow;
  }

  public abstract void setData(@Nullable ExpenseCategoryFieldItem data);

  @Nullable
  public ExpenseCategoryFieldItem getData() {
    return mData;
  }

  public abstract void setListner(@Nullable OnItemClick Listner);

  @Nullable
  public OnItemClick getListner() {
    return mListner;
  }

  @NonNull
  public static RowInputExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInputExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_input_expense and creates its binding in one step, honouring
    // root and attachToRoot.
    return ViewDataBinding.<RowInputExpenseBinding>inflateInternal(inflater, R.layout.row_input_expense, root, attachToRoot, component);
  }

  @NonNull
  public static RowInputExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInputExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowInputExpenseBinding>inflateInternal(inflater, R.layout.row_input_expense, null, false, component);
  }

  public static RowInputExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInputExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_input_expense; the helper picks the binding
    // type from that layout id.
    return (RowInputExpenseBinding)bind(component, view, R.layout.row_input_expense);
  }
}
