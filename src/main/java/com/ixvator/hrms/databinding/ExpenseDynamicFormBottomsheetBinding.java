/*
 * Holds typed references to the eighteen views of the dynamic-form expense bottom sheet and the
 * static factories that create or attach an instance; it declares no bindable variable. Inflate
 * overloads end in inflateInternal with the expense_dynamic_form_bottomsheet layout, and bind
 * overloads end in the base-class bind. ExpenseDynamicFormBottomsheetBindingImpl then fills every
 * final field through the protected constructor. Two RecyclerViews, two spinner types and two
 * text-input layouts sit side by side, so callers reach each view through its own widget API.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class ExpenseDynamicFormBottomsheetBinding extends ViewDataBinding {
  /**
   * btnAddProof is an ImageView, not a Button: click listeners work on it, but Button-specific
   * APIs do not apply.
   */
  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clExpenseCategory;

  /**
   * Typed as IxvatorTextInputLayout, as is etBillNo. Code treating either as a plain EditText needs
   * a different cast.
   */
  @NonNull
  public final IxvatorTextInputLayout etAmount;

  @NonNull
  public final IxvatorTextInputLayout etBillNo;

  @NonNull
  public final ConstraintLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  /**
   * llChooseFile is a RecyclerView, so its content goes through an adapter and a layout manager,
   * not through addView.
   */
  @NonNull
  public final RecyclerView llChooseFile;

  @NonNull
  public final LinearLayoutCompat llTrip;

  @NonNull
  public final RelativeLayout rlFileLabel;

  @NonNull
  public final RecyclerView rvDynamicForm;

  /**
   * spCategory is an AppCompatSpinner and spTrip is a MultiSpinnerSearch, so selection is set and
   * read differently on each.
   */
  @NonNull
  public final AppCompatSpinner spCategory;

  /**
   * spLabel is a PoppinsTextView, not a spinner, so it has no selection to read.
   */
  @NonNull
  public final PoppinsTextView spLabel;

  @NonNull
  public final MultiSpinnerSearch spTrip;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvProofLabel;

  /**
   * Parameters follow the alphabetical order of the field names, which is the order the Impl
   * passes its casts. Swapping two same-typed arguments, such as etAmount and etBillNo or
   * llChooseFile and rvDynamicForm, would still compile but bind the wrong views.
   */
  protected ExpenseDynamicFormBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAddProof, Button btnClose, Button btnSave,
      ConstraintLayout clExpenseCategory, IxvatorTextInputLayout etAmount,
      IxvatorTextInputLayout etBillNo, ConstraintLayout fragmentHistoryMenuBottom, ImageView ivNotch,
      LinearLayout llAction, RecyclerView llChooseFile, LinearLayoutCompat llTrip,
      RelativeLayout rlFileLabel, RecyclerView rvDynamicForm, AppCompatSpinner spCategory,
      PoppinsTextView spLabel, MultiSpinnerSearch spTrip, TextView tvFileErrorMessage,
      PoppinsTextView tvProofLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProof = btnAddProof;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.clExpenseCategory = clExpenseCategory;
    this.etAmount = etAmount;
    this.etBillNo = etBillNo;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.llTrip = llTrip;
    this.rlFileLabel = rlFileLabel;
    this.rvDynamicForm = rvDynamicForm;
    this.spCategory = spCategory;
    this.spLabel = spLabel;
    this.spTrip = spTrip;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvProofLabel = tvProofLabel;
  }

  @NonNull
  public static ExpenseDynamicFormBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ExpenseDynamicFormBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ExpenseDynamicFormBottomsheetBinding>inflateInternal(inflater, R.layout.expense_dynamic_form_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static ExpenseDynamicFormBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ExpenseDynamicFormBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view that the caller must add to a container.
    return ViewDataBinding.<ExpenseDynamicFormBottomsheetBinding>inflateInternal(inflater, R.layout.expense_dynamic_form_bottomsheet, null, false, component);
  }

  public static ExpenseDynamicFormBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ExpenseDynamicFormBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from expense_dynamic_form_bottomsheet, so its id selects
    // this binding type.
    return (ExpenseDynamicFormBottomsheetBinding)bind(component, view, R.layout.expense_dynamic_form_bottomsheet);
  }
}
