/*
 * Declares, as final fields, the views of the row_restricted_holiday layout: an included
 * employee-detail binding, one editable input, two guidelines, a delete icon, a container, an
 * approvers list and a set of label and value text views. A subclass resolves every view and
 * passes it into the protected constructor, which stores each one after setting up
 * ViewDataBinding. Callers get an instance through the static inflate or bind methods, which route
 * through ViewDataBinding with the layout id. The overloads without a component forward to the
 * ones taking DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowRestrictedHolidayBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final EditText etOvertimeInput;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RobotoTextView tvAppliedFor;

  @NonNull
  public final RobotoTextView tvAppliedForLabel;

  @NonNull
  public final RobotoSemiboldTextView tvApprover;

  @NonNull
  public final RobotoSemiboldTextView tvDetailsLabel;

  @NonNull
  public final RobotoTextView tvEnterHoursLabel;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoTextView tvReason;

  @NonNull
  public final RobotoTextView tvReasonLabel;

  @NonNull
  public final PoppinsTextView tvRequestType;

  @NonNull
  public final RobotoTextView tvStatus;

  /**
   * A subclass must pass its views in exactly this parameter order; swapping two of the same type,
   * such as two RobotoTextView arguments, still compiles but wires the wrong view to a field.
   */
  protected RowRestrictedHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmployeeDetailViewBinding commonEmployeeLayout, EditText etOvertimeInput,
      Guideline guideline, Guideline guideline2, ImageView ivDelete, LinearLayout llEmployeeDetails,
      RecyclerView rvApprovers, RobotoTextView tvAppliedFor, RobotoTextView tvAppliedForLabel,
      RobotoSemiboldTextView tvApprover, RobotoSemiboldTextView tvDetailsLabel,
      RobotoTextView tvEnterHoursLabel, RobotoTextView tvRaisedOn, RobotoTextView tvReason,
      RobotoTextView tvReasonLabel, PoppinsTextView tvRequestType, RobotoTextView tvStatus) {
    // The base class is set up first, then each field is assigned once; being final, none can be
    // replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.etOvertimeInput = etOvertimeInput;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivDelete = ivDelete;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvApprovers = rvApprovers;
    this.tvAppliedFor = tvAppliedFor;
    this.tvAppliedForLabel = tvAppliedForLabel;
    this.tvApprover = tvApprover;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvEnterHoursLabel = tvEnterHoursLabel;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RowRestrictedHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and handed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowRestrictedHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRestrictedHolidayBinding>inflateInternal(inflater, R.layout.row_restricted_holiday, root, attachToRoot, component);
  }

  @NonNull
  public static RowRestrictedHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowRestrictedHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, leaving the view unattached and without
    // parent layout params.
    return ViewDataBinding.<RowRestrictedHolidayBinding>inflateInternal(inflater, R.layout.row_restricted_holiday, null, false, component);
  }

  public static RowRestrictedHolidayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRestrictedHolidayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to produce for view, and the result is
    // cast to this type.
    return (RowRestrictedHolidayBinding)bind(component, view, R.layout.row_restricted_holiday);
  }
}
