/*
 * Holds typed references to the eleven views of the expense details bottom sheet and one bindable
 * HashMap, plus the static factories that create or attach an instance. Every inflate overload
 * ends in inflateInternal with the expense_details_new_bottomsheet layout, and every bind overload
 * ends in the base-class bind. ExpenseDetailsNewBottomsheetBindingImpl then fills each final view
 * field through the protected constructor. After that, only mData changes, through setData.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

import java.util.HashMap;

public abstract class ExpenseDetailsNewBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout flTrip;

  @NonNull
  public final ConstraintLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvDynamicForm;

  @NonNull
  public final MultiSpinnerSearch spTrip;

  @NonNull
  public final IxvatorTextInputLayout tiAmount;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiExpenseCategory;

  /**
   * A raw HashMap, so keys and values are unchecked. It starts null, and getData returns whatever
   * setData last stored, including null.
   */
  @Bindable
  protected HashMap mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument must already be cast to
   * its declared type, because the fields are final and never reassigned.
   */
  protected ExpenseDetailsNewBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnSave, FrameLayout flTrip,
      ConstraintLayout fragmentHistoryMenuBottom, ImageView ivNotch, LinearLayout llAction,
      RecyclerView rvDynamicForm, MultiSpinnerSearch spTrip, IxvatorTextInputLayout tiAmount,
      IxvatorTextInputLayout tiDate, IxvatorTextInputLayout tiExpenseCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.flTrip = flTrip;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.rvDynamicForm = rvDynamicForm;
    this.spTrip = spTrip;
    this.tiAmount = tiAmount;
    this.tiDate = tiDate;
    this.tiExpenseCategory = tiExpenseCategory;
  }

  /**
   * Abstract, so the concrete binding decides how a new map is stored.
   */
  public abstract void setData(@Nullable HashMap Data);

  public HashMap getData() {
    return mData;
  }

  @NonNull
  public static ExpenseDetailsNewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ExpenseDetailsNewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding built for it as this type.
    return ViewDataBinding.<ExpenseDetailsNewBottomsheetBinding>inflateInternal(inflater, R.layout.expense_details_new_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static ExpenseDetailsNewBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ExpenseDetailsNewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, so the caller
    // must add it to a container.
    return ViewDataBinding.<ExpenseDetailsNewBottomsheetBinding>inflateInternal(inflater, R.layout.expense_details_new_bottomsheet, null, false, component);
  }

  public static ExpenseDetailsNewBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ExpenseDetailsNewBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is built for view, and the cast assumes that result is
    // this type.
    return (ExpenseDetailsNewBottomsheetBinding)bind(component, view, R.layout.expense_details_new_bottomsheet);
  }
}
