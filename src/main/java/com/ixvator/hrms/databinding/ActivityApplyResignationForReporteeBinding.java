/*
 * Holds typed references to the views with ids that the reportee resignation form layout needs, so
 * callers can reach them without repeated lookups. Callers get an instance from inflate, which
 * builds the layout and hands its root to bind, or call bind directly on a view that was inflated
 * elsewhere. bind looks up each required child by id in a fixed order and throws on the first one
 * that is absent, so a constructed binding never holds a null view. The fields are final and set
 * once in the private constructor, and getRoot returns the same ConstraintLayout that was passed
 * to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityApplyResignationForReporteeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot, which fulfils
   * the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The spelling follows the layout id R.id.acReportingManger; bind looks the view up by that id,
   * so renaming this field alone does not change which view it gets.
   */
  @NonNull
  public final AutoCompleteTextView acReportingManger;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clEmployeeDetails;

  @NonNull
  public final TextInputEditText etCurrentAddress;

  @NonNull
  public final CircleImageView ivMyLogo;

  @NonNull
  public final LinearLayout llAction;

  /**
   * The IxvatorTextInputLayout fields from here to tiStatus are each required by bind, so removing
   * any of them from the layout makes bind throw.
   */
  @NonNull
  public final IxvatorTextInputLayout tiApproveNoticePeriod;

  @NonNull
  public final IxvatorTextInputLayout tiComments;

  @NonNull
  public final IxvatorTextInputLayout tiExtraRecoveryDate;

  @NonNull
  public final IxvatorTextInputLayout tiFnfDate;

  @NonNull
  public final IxvatorTextInputLayout tiLastWorkingDate;

  @NonNull
  public final IxvatorTextInputLayout tiNoticePeriod;

  @NonNull
  public final IxvatorTextInputLayout tiReasonForSeparation;

  @NonNull
  public final IxvatorTextInputLayout tiResignationDate;

  @NonNull
  public final IxvatorTextInputLayout tiRm;

  @NonNull
  public final IxvatorTextInputLayout tiStatus;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoBoldTextView tvName;

  /**
   * Private so instances come only from bind, after each argument has been found non-null; the
   * parameter order matches the order in which bind passes the views.
   */
  private ActivityApplyResignationForReporteeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acReportingManger, @NonNull AppBarLayout appBar,
      @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clEmployeeDetails, @NonNull TextInputEditText etCurrentAddress,
      @NonNull CircleImageView ivMyLogo, @NonNull LinearLayout llAction,
      @NonNull IxvatorTextInputLayout tiApproveNoticePeriod, @NonNull IxvatorTextInputLayout tiComments,
      @NonNull IxvatorTextInputLayout tiExtraRecoveryDate, @NonNull IxvatorTextInputLayout tiFnfDate,
      @NonNull IxvatorTextInputLayout tiLastWorkingDate, @NonNull IxvatorTextInputLayout tiNoticePeriod,
      @NonNull IxvatorTextInputLayout tiReasonForSeparation,
      @NonNull IxvatorTextInputLayout tiResignationDate, @NonNull IxvatorTextInputLayout tiRm,
      @NonNull IxvatorTextInputLayout tiStatus, @NonNull RobotoTextView tvDesignation,
      @NonNull PoppinsBoldTextView tvHeading, @NonNull RobotoBoldTextView tvName) {
    this.rootView = rootView;
    this.acReportingManger = acReportingManger;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clEmployeeDetails = clEmployeeDetails;
    this.etCurrentAddress = etCurrentAddress;
    this.ivMyLogo = ivMyLogo;
    this.llAction = llAction;
    this.tiApproveNoticePeriod = tiApproveNoticePeriod;
    this.tiComments = tiComments;
    this.tiExtraRecoveryDate = tiExtraRecoveryDate;
    this.tiFnfDate = tiFnfDate;
    this.tiLastWorkingDate = tiLastWorkingDate;
    this.tiNoticePeriod = tiNoticePeriod;
    this.tiReasonForSeparation = tiReasonForSeparation;
    this.tiResignationDate = tiResignationDate;
    this.tiRm = tiRm;
    this.tiStatus = tiStatus;
    this.tvDesignation = tvDesignation;
    this.tvHeading = tvHeading;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so it is detached and the caller must attach getRoot itself,
   * for example as an activity's content view.
   */
  @NonNull
  public static ActivityApplyResignationForReporteeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyResignationForReporteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent; a non-null parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_apply_resignation_for_reportee, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it is a ConstraintLayout whose descendants
   * carry every id looked up below.
   */
  @NonNull
  public static ActivityApplyResignationForReporteeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the missing view's id, so the
    // code after the block knows which one to report; success returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; acReportingManger is checked before appBar, and so on.
      id = R.id.acReportingManger;
      AutoCompleteTextView acReportingManger = ViewBindings.findChildViewById(rootView, id);
      if (acReportingManger == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.cl_employee_details;
      ConstraintLayout clEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (clEmployeeDetails == null) {
        break missingId;
      }

      id = R.id.et_current_address;
      TextInputEditText etCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentAddress == null) {
        break missingId;
      }

      id = R.id.iv_my_logo;
      CircleImageView ivMyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLogo == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ti_approve_notice_period;
      IxvatorTextInputLayout tiApproveNoticePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tiApproveNoticePeriod == null) {
        break missingId;
      }

      id = R.id.ti_comments;
      IxvatorTextInputLayout tiComments = ViewBindings.findChildViewById(rootView, id);
      if (tiComments == null) {
        break missingId;
      }

      id = R.id.ti_extra_recovery_date;
      IxvatorTextInputLayout tiExtraRecoveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tiExtraRecoveryDate == null) {
        break missingId;
      }

      id = R.id.ti_fnf_date;
      IxvatorTextInputLayout tiFnfDate = ViewBindings.findChildViewById(rootView, id);
      if (tiFnfDate == null) {
        break missingId;
      }

      id = R.id.ti_lastWorkingDate;
      IxvatorTextInputLayout tiLastWorkingDate = ViewBindings.findChildViewById(rootView, id);
      if (tiLastWorkingDate == null) {
        break missingId;
      }

      id = R.id.ti_notice_period;
      IxvatorTextInputLayout tiNoticePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tiNoticePeriod == null) {
        break missingId;
      }

      id = R.id.ti_reason_for_separation;
      IxvatorTextInputLayout tiReasonForSeparation = ViewBindings.findChildViewById(rootView, id);
      if (tiReasonForSeparation == null) {
        break missingId;
      }

      id = R.id.ti_resignation_date;
      IxvatorTextInputLayout tiResignationDate = ViewBindings.findChildViewById(rootView, id);
      if (tiResignationDate == null) {
        break missingId;
      }

      id = R.id.ti_rm;
      IxvatorTextInputLayout tiRm = ViewBindings.findChildViewById(rootView, id);
      if (tiRm == null) {
        break missingId;
      }

      id = R.id.ti_status;
      IxvatorTextInputLayout tiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tiStatus == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      RobotoTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; the cast throws ClassCastException when the root
      // view is not a ConstraintLayout.
      return new ActivityApplyResignationForReporteeBinding((ConstraintLayout) rootView,
          acReportingManger, appBar, btnCancel, btnSubmit, clEmployeeDetails, etCurrentAddress,
          ivMyLogo, llAction, tiApproveNoticePeriod, tiComments, tiExtraRecoveryDate, tiFnfDate,
          tiLastWorkingDate, tiNoticePeriod, tiReasonForSeparation, tiResignationDate, tiRm,
          tiStatus, tvDesignation, tvHeading, tvName);
    }
    // getResourceName turns the numeric id into its readable resource name; a missing submit
    // button, for example, gives a name ending in id/btn_submit instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so a layout out of step with this class fails at bind time rather than
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
