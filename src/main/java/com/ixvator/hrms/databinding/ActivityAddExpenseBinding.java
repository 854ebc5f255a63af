/*
 * Holds typed references to the views of the activity_add_expense layout, so callers never search
 * the view tree themselves. Either inflate method builds the layout, and bind then looks up every
 * required child by its ID before handing the views to the private constructor. The result is all
 * or nothing: bind returns a binding only when every lookup succeeds, and otherwise throws, naming
 * the first ID that was not found. getRoot returns the layout's top ConstraintLayout, which the
 * caller passes to setContentView or adds to a parent.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class ActivityAddExpenseBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout. The casting succeeds only when
   * the layout's top element is a ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RobotoTextView btnAddExpense;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clBusinessCodeCostCenter;

  @NonNull
  public final IxvatorTextInputLayout etExpenseTitle;

  /**
   * Guideline is the ConstraintLayout helper that other views are positioned against, and it is
   * drawn as nothing. bind still requires it like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvExpense;

  @NonNull
  public final AutoCompleteTextView spProjectList;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiProjectList;

  @NonNull
  public final RobotoTextView tvBusinessCode;

  @NonNull
  public final RobotoTextView tvBusinessCodeLabel;

  @NonNull
  public final RobotoTextView tvCostCenter;

  @NonNull
  public final RobotoTextView tvCostCenterLabel;

  @NonNull
  public final PoppinsSemiBoldTextView tvFileUploadLabel;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Private, so bind is the only caller. Every instance therefore holds non-null views that were
   * already found under rootView.
   */
  private ActivityAddExpenseBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RobotoTextView btnAddExpense, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clBusinessCodeCostCenter,
      @NonNull IxvatorTextInputLayout etExpenseTitle, @NonNull Guideline guideline,
      @NonNull LinearLayout llAction, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvExpense, @NonNull AutoCompleteTextView spProjectList,
      @NonNull IxvatorTextInputLayout tiDate, @NonNull IxvatorTextInputLayout tiProjectList,
      @NonNull RobotoTextView tvBusinessCode, @NonNull RobotoTextView tvBusinessCodeLabel,
      @NonNull RobotoTextView tvCostCenter, @NonNull RobotoTextView tvCostCenterLabel,
      @NonNull PoppinsSemiBoldTextView tvFileUploadLabel, @NonNull PoppinsBoldTextView tvHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddExpense = btnAddExpense;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clBusinessCodeCostCenter = clBusinessCodeCostCenter;
    this.etExpenseTitle = etExpenseTitle;
    this.guideline = guideline;
    this.llAction = llAction;
    this.nestedScrollView = nestedScrollView;
    this.rvExpense = rvExpense;
    this.spProjectList = spProjectList;
    this.tiDate = tiDate;
    this.tiProjectList = tiProjectList;
    this.tvBusinessCode = tvBusinessCode;
    this.tvBusinessCodeLabel = tvBusinessCodeLabel;
    this.tvCostCenter = tvCostCenter;
    this.tvCostCenterLabel = tvCostCenterLabel;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent rather
    // than the layout's own root, and bind would then search and cast the wrong view. Passing the
    // parent still lets the root pick up that parent's layout params.
    View root = inflater.inflate(R.layout.activity_add_expense, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExpenseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets every failed lookup jump straight to the throw below, and id still
    // holds the ID that was just tried. For example, if btn_cancel is absent, appBar and
    // btn_add_expense have already been found, and the error names btn_cancel.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the descendants of rootView for the ID. The result is cast to
      // the declared type on assignment, so a view of the wrong class fails with
      // ClassCastException rather than a null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add_expense;
      RobotoTextView btnAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExpense == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clBusinessCode_CostCenter;
      ConstraintLayout clBusinessCodeCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (clBusinessCodeCostCenter == null) {
        break missingId;
      }

      id = R.id.et_expense_title;
      IxvatorTextInputLayout etExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (etExpenseTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_expense;
      RecyclerView rvExpense = ViewBindings.findChildViewById(rootView, id);
      if (rvExpense == null) {
        break missingId;
      }

      id = R.id.sp_project_list;
      AutoCompleteTextView spProjectList = ViewBindings.findChildViewById(rootView, id);
      if (spProjectList == null) {
        break missingId;
      }

      id = R.id.ti_date;
      IxvatorTextInputLayout tiDate = ViewBindings.findChildViewById(rootView, id);
      if (tiDate == null) {
        break missingId;
      }

      id = R.id.ti_project_list;
      IxvatorTextInputLayout tiProjectList = ViewBindings.findChildViewById(rootView, id);
      if (tiProjectList == null) {
        break missingId;
      }

      id = R.id.tvBusinessCode;
      RobotoTextView tvBusinessCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCode == null) {
        break missingId;
      }

      id = R.id.tvBusinessCodeLabel;
      RobotoTextView tvBusinessCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvCostCenter;
      RobotoTextView tvCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCenter == null) {
        break missingId;
      }

      id = R.id.tvCostCenterLabel;
      RobotoTextView tvCostCenterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCenterLabel == null) {
        break missingId;
      }

      id = R.id.tvFileUploadLabel;
      PoppinsSemiBoldTextView tvFileUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadLabel == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only after all 19 lookups have returned non-null views.
      return new ActivityAddExpenseBinding((ConstraintLayout) rootView, appBar, btnAddExpense,
          btnCancel, btnSubmit, clBusinessCodeCostCenter, etExpenseTitle, guideline, llAction,
          nestedScrollView, rvExpense, spProjectList, tiDate, tiProjectList, tvBusinessCode,
          tvBusinessCodeLabel, tvCostCenter, tvCostCenterLabel, tvFileUploadLabel, tvHeading);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // ID in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers can use every
    // field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
