/*
 * Declares the typed view holder for the activity_apply_onduty layout, with final fields set once
 * by the constructor. A subclass must pass the views in the declared parameter order. The static
 * inflate and bind methods hand R.layout.activity_apply_onduty to the ViewDataBinding helpers,
 * which build that subclass. Two overloads take an explicit component and are deprecated; the
 * others fill in DataBindingUtil's default component and forward to them.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Compared with ActivityApplyOnDutyRangeBinding, this adds btnAdd as a Button, employeeView, a
 * Guideline, the llEmployeeDetails container and three more input layouts: tiDate, tiInTime and
 * tiOutTime.
 */
public abstract class ActivityApplyOndutyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * The only field typed as a binding rather than a View, so it holds a separate binding object
   * that the subclass passes in.
   */
  @NonNull
  public final LayoutEmployeeDetailBinding employeeView;

  @NonNull
  public final IxvatorTextInputLayout etReason;

  /**
   * A ConstraintLayout Guideline has no visible content of its own. Its position can be changed at
   * runtime, for example with setGuidelinePercent, to move the views constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final RelativeLayout rlChooseFiles;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final AutoCompleteTextView spReason;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiInTime;

  @NonNull
  public final IxvatorTextInputLayout tiOutTime;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvFileUploadLabel;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * The parameter order must match the subclass's super call. The four IxvatorTextInputLayout
   * parameters that run in a row (tiDate, tiInTime, tiOutTime, tiReason) can be swapped without a
   * compile error, and then they bind the wrong inputs.
   */
  protected ActivityApplyOndutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnAdd, ImageView btnAddProof, Button btnCancel, Button btnSubmit,
      LayoutEmployeeDetailBinding employeeView, IxvatorTextInputLayout etReason, Guideline guideline,
      ImageView ivClose, LinearLayout llAction, RelativeLayout llChooseFile,
      LinearLayout llEmployeeDetails, LinearLayout llFiles, RelativeLayout rlChooseFiles,
      RecyclerView rvDates, AutoCompleteTextView spReason, IxvatorTextInputLayout tiDate,
      IxvatorTextInputLayout tiInTime, IxvatorTextInputLayout tiOutTime, IxvatorTextInputLayout tiReason,
      TextView tvFileErrorMessage, PoppinsTextView tvFileUploadLabel, TextView tvFilename,
      PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.employeeView = employeeView;
    this.etReason = etReason;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.llEmployeeDetails = llEmployeeDetails;
    this.llFiles = llFiles;
    this.rlChooseFiles = rlChooseFiles;
    this.rvDates = rvDates;
    this.spReason = spReason;
    this.tiDate = tiDate;
    this.tiInTime = tiInTime;
    this.tiOutTime = tiOutTime;
    this.tiReason = tiReason;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvHeading = tvHeading;
  }

  /**
   * Inflates with no parent using the default component. The result is not attached, so the caller
   * must set it as content or add it to a parent.
   */
  @NonNull
  public static ActivityApplyOndutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the inflated root gets layout params from it, and attachToRoot decides
   * whether it is also added.
   */
  @NonNull
  public static ActivityApplyOndutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOndutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID lets the helper find and build the generated subclass for
    // activity_apply_onduty and return it as this type.
    return ViewDataBinding.<ActivityApplyOndutyBinding>inflateInternal(inflater, R.layout.activity_apply_onduty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOndutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attach, so nothing is added to any parent.
    return ViewDataBinding.<ActivityApplyOndutyBinding>inflateInternal(inflater, R.layout.activity_apply_onduty, null, false, component);
  }

  public static ActivityApplyOndutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyOndutyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result; the layout ID decides which subclass the base bind creates.
    return (ActivityApplyOndutyBinding)bind(component, view, R.layout.activity_apply_onduty);
  }
}
