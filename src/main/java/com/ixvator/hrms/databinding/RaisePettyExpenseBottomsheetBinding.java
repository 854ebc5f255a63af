/*
 * Holds final, typed references to the views of the raise_petty_expense_bottomsheet layout, and
 * offers static methods that create an instance. The inflate overloads build the view tree, and
 * the bind overloads wrap a tree that already exists. Both routes hand this layout's id to
 * ViewDataBinding's inflateInternal or bind, which returns the concrete subclass that fills the
 * fields. The overloads without a component argument add DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Abstract, so instances come only from the static methods below; the subclass shown next passes
 * the mapped views into the protected constructor.
 */
public abstract class RaisePettyExpenseBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView btnAddExpense;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * The subclass fills this from slot 0, the root, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clParentLayout;

  @NonNull
  public final EditText etDate;

  /**
   * A layout helper that draws nothing; it is exposed only as a reference.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Held as a plain reference; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final AutoCompleteTextView spEntity;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiEntity;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvEmployeeName;

  @NonNull
  public final RobotoTextView tvEmployeeNameLabel;

  @NonNull
  public final RobotoTextView tvExpense;

  @NonNull
  public final RobotoTextView tvFunds;

  @NonNull
  public final RobotoTextView tvFundsLabel;

  @NonNull
  public final RobotoTextView tvHeading;

  @NonNull
  public final RobotoTextView tvTotalSum;

  /**
   * Stores each view once in a final field. Parameters follow alphabetical field order, so a
   * subclass must pass views in that order rather than layout order. Several parameters share the
   * type RobotoTextView, so swapping two of them would compile but put the wrong text view in a
   * field. _localFieldCount goes to the superclass as the number of observable fields to track.
   */
  protected RaisePettyExpenseBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoTextView btnAddExpense, Button btnCancel, Button btnSubmit,
      ConstraintLayout clParentLayout, EditText etDate, Guideline guideline, ImageView ivNotch,
      LinearLayout llAction, RecyclerView rvExpense, AutoCompleteTextView spEntity,
      IxvatorTextInputLayout tiDate, IxvatorTextInputLayout tiEntity, Toolbar toolbar, RobotoTextView tvEmployeeName,
      RobotoTextView tvEmployeeNameLabel, RobotoTextView tvExpense, RobotoTextView tvFunds,
      RobotoTextView tvFundsLabel, RobotoTextView tvHeading, RobotoTextView tvTotalSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddExpense = btnAddExpense;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clParentLayout = clParentLayout;
    this.etDate = etDate;
    this.guideline = guideline;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.rvExpense = rvExpense;
    this.spEntity = spEntity;
    this.tiDate = tiDate;
    this.tiEntity = tiEntity;
    this.toolbar = toolbar;
    this.tvEmployeeName = tvEmployeeName;
    this.tvEmployeeNameLabel = tvEmployeeNameLabel;
    this.tvExpense = tvExpense;
    this.tvFunds = tvFunds;
    this.tvFundsLabel = tvFundsLabel;
    this.tvHeading = tvHeading;
    this.tvTotalSum = tvTotalSum;
  }

  @NonNull
  public static RaisePettyExpenseBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component, which is null unless one was set, and
    // delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaisePettyExpenseBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller attaches the
    // returned root.
    return ViewDataBinding.<RaisePettyExpenseBottomsheetBinding>inflateInternal(inflater, R.layout.raise_petty_expense_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static RaisePettyExpenseBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RaisePettyExpenseBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params; the caller must add
    // getRoot() to a hierarchy.
    return ViewDataBinding.<RaisePettyExpenseBottomsheetBinding>inflateInternal(inflater, R.layout.raise_petty_expense_bottomsheet, null, false, component);
  }

  public static RaisePettyExpenseBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RaisePettyExpenseBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type, which is why casting the result to this class holds.
    return (RaisePettyExpenseBottomsheetBinding)bind(component, view, R.layout.raise_petty_expense_bottomsheet);
  }
}
