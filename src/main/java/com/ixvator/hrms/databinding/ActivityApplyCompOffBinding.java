/*
 * Declares the abstract data-binding type for the activity_apply_comp_off layout, exposing its
 * views as public final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, then casts the
 * returned binding to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are marked deprecated.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class ActivityApplyCompOffBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as IxvatorTextInputLayout, not an edit text, despite its prefix. tiDate, tiLeaveDate and
   * tiLeaveFor share that type.
   */
  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llTakeLeave;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AutoCompleteTextView spLeaveType;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiLeaveDate;

  @NonNull
  public final IxvatorTextInputLayout tiLeaveFor;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvTypeLabel;

  /**
   * Subclasses must pass the views in this order. etReason, tiDate, tiLeaveDate and tiLeaveFor
   * share one type, as do the two Buttons, so a swap still compiles but binds the wrong view.
   * _localFieldCount is handed to the superclass unchanged.
   */
  protected ActivityApplyCompOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnCancel, Button btnSubmit, IxvatorTextInputLayout etReason,
      LinearLayout llAction, LinearLayout llTakeLeave, RadioGroup radioGroup,
      AutoCompleteTextView spLeaveType, IxvatorTextInputLayout tiDate, IxvatorTextInputLayout tiLeaveDate,
      IxvatorTextInputLayout tiLeaveFor, PoppinsBoldTextView tvHeading, RobotoTextView tvTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.llAction = llAction;
    this.llTakeLeave = llTakeLeave;
    this.radioGroup = radioGroup;
    this.spLeaveType = spLeaveType;
    this.tiDate = tiDate;
    this.tiLeaveDate = tiLeaveDate;
    this.tiLeaveFor = tiLeaveFor;
    this.tvHeading = tvHeading;
    this.tvTypeLabel = tvTypeLabel;
  }

  @NonNull
  public static ActivityApplyCompOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and
    // attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyCompOffBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ActivityApplyCompOffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_comp_off, null, false, component);
  }

  @NonNull
  public static ActivityApplyCompOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the plain view-binding classes, attaching is left to inflateInternal, which receives
    // attachToParent as given.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyCompOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityApplyCompOffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_comp_off, parent, attachToParent, component);
  }

  public static ActivityApplyCompOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyCompOffBinding bind(@NonNull View view, Object component) {
    // Calls the inherited ViewDataBinding.bind with this layout id. The cast assumes the binding
    // created for that id is of this type.
    return (ActivityApplyCompOffBinding)bind(component, view, R.layout.activity_apply_comp_off);
  }
}
