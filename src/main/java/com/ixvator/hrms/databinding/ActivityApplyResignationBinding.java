/*
 * Gives typed access to every view in the apply-resignation layout, so callers can use them
 * without calling findViewById themselves. Either inflate method inflates
 * R.layout.activity_apply_resignation without attaching it, adds it to the parent only when asked,
 * and passes the root to bind. bind looks up each child id in a fixed order, and at the first one
 * that is absent it throws a NullPointerException naming that id. When every lookup succeeds, the
 * private constructor stores all the references, and none of them changes afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so getRoot returns the layout's top-level ConstraintLayout. Instances
 * come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityApplyResignationBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout. It is private and reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. Because bind refuses to
   * build an instance while any lookup is still null, each of these fields is non-null, as the
   * annotations state.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clEmployeeDetails;

  /**
   * The et-prefixed fields are all TextInputEditText. The ti-prefixed fields further down are all
   * IxvatorTextInputLayout. Each one is bound by its own id, with no link between the two groups
   * in this class.
   */
  @NonNull
  public final TextInputEditText etCurrentAddress;

  @NonNull
  public final TextInputEditText etDesiredLastWorkingDate;

  @NonNull
  public final TextInputEditText etPersonalMail;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etReasonForEarlyRelievingDate;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final TextInputEditText etSpecifyReasonForSeparation;

  /**
   * A ConstraintLayout Guideline is bound like any other view. Removing it from the layout makes
   * bind throw, even if no caller reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivMyLogo;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RelativeLayout rlChooseFiles;

  @NonNull
  public final RelativeLayout rlFileView;

  /**
   * Typed as AutoCompleteTextView. The view in the layout with this id must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AutoCompleteTextView spReasonForSeparation;

  @NonNull
  public final IxvatorTextInputLayout tiCurrentAddress;

  @NonNull
  public final IxvatorTextInputLayout tiDesiredLastWorkingDate;

  @NonNull
  public final IxvatorTextInputLayout tiPersonalMail;

  @NonNull
  public final IxvatorTextInputLayout tiPhoneNumber;

  @NonNull
  public final IxvatorTextInputLayout tiReasonForEarlyRelieving;

  @NonNull
  public final IxvatorTextInputLayout tiReasonForSeparation;

  @NonNull
  public final IxvatorTextInputLayout tiRemarks;

  @NonNull
  public final IxvatorTextInputLayout tiSpecifyReasonForResignation;

  @NonNull
  public final RobotoBoldTextView tvDepartment;

  @NonNull
  public final RobotoTextView tvDepartmentLabel;

  @NonNull
  public final RobotoTextView tvDesignation;

  /**
   * tvFileErrorMessage and tvFilename are plain TextView fields, unlike the custom Roboto and
   * Poppins text view types around them. The layout may therefore declare any TextView subclass
   * for these two ids.
   */
  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvFileUploadLabel;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoBoldTextView tvLastWorkingDate;

  @NonNull
  public final RobotoTextView tvLastWorkingDateLabel;

  @NonNull
  public final RobotoBoldTextView tvName;

  @NonNull
  public final RobotoBoldTextView tvNoticePeriod;

  @NonNull
  public final RobotoTextView tvNoticePeriodLabel;

  @NonNull
  public final RobotoBoldTextView tvResignationDate;

  @NonNull
  public final RobotoTextView tvResignationDateLabel;

  /**
   * The last field is checked last in bind. If it is missing, all the earlier lookups have already
   * run before the exception is thrown.
   */
  @NonNull
  public final PoppinsTextView tvResignationLetterError;

  /**
   * Private. Its only caller is bind, and only after every lookup has returned a non-null view.
   * The parameter order must match the argument list in bind exactly, because several neighbouring
   * parameters share a type, such as the seven TextInputEditText ones, and a swap there would
   * still compile.
   */
  private ActivityApplyResignationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView btnAddProof, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clEmployeeDetails,
      @NonNull TextInputEditText etCurrentAddress, @NonNull TextInputEditText etDesiredLastWorkingDate,
      @NonNull TextInputEditText etPersonalMail, @NonNull TextInputEditText etPhoneNumber,
      @NonNull TextInputEditText etReasonForEarlyRelievingDate, @NonNull TextInputEditText etRemarks,
      @NonNull TextInputEditText etSpecifyReasonForSeparation, @NonNull Guideline guideline,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivMyLogo, @NonNull LinearLayout llAction,
      @NonNull RelativeLayout rlChooseFiles, @NonNull RelativeLayout rlFileView,
      @NonNull AutoCompleteTextView spReasonForSeparation,
      @NonNull IxvatorTextInputLayout tiCurrentAddress,
      @NonNull IxvatorTextInputLayout tiDesiredLastWorkingDate,
      @NonNull IxvatorTextInputLayout tiPersonalMail, @NonNull IxvatorTextInputLayout tiPhoneNumber,
      @NonNull IxvatorTextInputLayout tiReasonForEarlyRelieving,
      @NonNull IxvatorTextInputLayout tiReasonForSeparation, @NonNull IxvatorTextInputLayout tiRemarks,
      @NonNull IxvatorTextInputLayout tiSpecifyReasonForResignation,
      @NonNull RobotoBoldTextView tvDepartment, @NonNull RobotoTextView tvDepartmentLabel,
      @NonNull RobotoTextView tvDesignation, @NonNull TextView tvFileErrorMessage,
      @NonNull PoppinsTextView tvFileUploadLabel, @NonNull TextView tvFilename,
      @NonNull PoppinsBoldTextView tvHeading, @NonNull RobotoBoldTextView tvLastWorkingDate,
      @NonNull RobotoTextView tvLastWorkingDateLabel, @NonNull RobotoBoldTextView tvName,
      @NonNull RobotoBoldTextView tvNoticePeriod, @NonNull RobotoTextView tvNoticePeriodLabel,
      @NonNull RobotoBoldTextView tvResignationDate, @NonNull RobotoTextView tvResignationDateLabel,
      @NonNull PoppinsTextView tvResignationLetterError) {
    // Each parameter is stored into the field of the same name. Adding a view to this binding
    // needs a new field, parameter, assignment, lookup in bind and argument in the constructor
    // call, all kept in step.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clEmployeeDetails = clEmployeeDetails;
    this.etCurrentAddress = etCurrentAddress;
    this.etDesiredLastWorkingDate = etDesiredLastWorkingDate;
    this.etPersonalMail = etPersonalMail;
    this.etPhoneNumber = etPhoneNumber;
    this.etReasonForEarlyRelievingDate = etReasonForEarlyRelievingDate;
    this.etRemarks = etRemarks;
    this.etSpecifyReasonForSeparation = etSpecifyReasonForSeparation;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivMyLogo = ivMyLogo;
    this.llAction = llAction;
    this.rlChooseFiles = rlChooseFiles;
    this.rlFileView = rlFileView;
    this.spReasonForSeparation = spReasonForSeparation;
    this.tiCurrentAddress = tiCurrentAddress;
    this.tiDesiredLastWorkingDate = tiDesiredLastWorkingDate;
    this.tiPersonalMail = tiPersonalMail;
    this.tiPhoneNumber = tiPhoneNumber;
    this.tiReasonForEarlyRelieving = tiReasonForEarlyRelieving;
    this.tiReasonForSeparation = tiReasonForSeparation;
    this.tiRemarks = tiRemarks;
    this.tiSpecifyReasonForResignation = tiSpecifyReasonForResignation;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentLabel = tvDepartmentLabel;
    this.tvDesignation = tvDesignation;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvHeading = tvHeading;
    this.tvLastWorkingDate = tvLastWorkingDate;
    this.tvLastWorkingDateLabel = tvLastWorkingDateLabel;
    this.tvName = tvName;
    this.tvNoticePeriod = tvNoticePeriod;
    this.tvNoticePeriodLabel = tvNoticePeriodLabel;
    this.tvResignationDate = tvResignationDate;
    this.tvResignationDateLabel = tvResignationDateLabel;
    this.tvResignationLetterError = tvResignationLetterError;
  }

  /**
   * Returns the ConstraintLayout given to bind, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
   * build layout params for the root, so the layout_ attributes on the root element do not take
   * effect until the view is added somewhere. This suits a root handed straight to setContentView.
   */
  @NonNull
  public static ActivityApplyResignationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
   * When attachToParent is false, parent may still be given so that its layout params are applied
   * to the root.
   */
  @NonNull
  public static ActivityApplyResignationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own root rather than
    // the parent. That is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_apply_resignation, parent, false);
    // Attaching is done here, after inflation, so both paths return a binding over the same root.
    // For example, inflate(inflater, container, true) adds the root as the last child of container
    // and then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id raises the NullPointerException from bind. By then the root is already
    // attached to the parent if attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids. It does not need to come from
   * inflate, for example setContentView followed by bind on the content root. Each lookup uses
   * ViewBindings.findChildViewById, which searches the descendants of rootView by id.
   */
  @NonNull
  public static ActivityApplyResignationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // When several views are missing, only the first one in this sequence is reported. For
    // example, if btn_cancel and tv_name are both absent, the message names btn_cancel.
    missingId: {
      id = R.id.appBar;
      // findChildViewById is generic. Assigning its result to a typed local checks the class, so a
      // view of the wrong type under this id throws ClassCastException here instead of the
      // missing-view NullPointerException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add_proof;
      ImageView btnAddProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProof == null) {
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

      id = R.id.et_desired_last_working_date;
      TextInputEditText etDesiredLastWorkingDate = ViewBindings.findChildViewById(rootView, id);
      if (etDesiredLastWorkingDate == null) {
        break missingId;
      }

      // The lookup uses R.id.et_PersonalMail with this exact casing. The layout's id must match it
      // character for character, or the R field will not exist and the code will not compile.
      id = R.id.et_PersonalMail;
      TextInputEditText etPersonalMail = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalMail == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_reason_for_early_relieving_date;
      TextInputEditText etReasonForEarlyRelievingDate = ViewBindings.findChildViewById(rootView, id);
      if (etReasonForEarlyRelievingDate == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_specify_reason_for_separation;
      TextInputEditText etSpecifyReasonForSeparation = ViewBindings.findChildViewById(rootView, id);
      if (etSpecifyReasonForSeparation == null) {
        break missingId;
      }

      // The guideline is a required child like any other. Deleting or renaming it in the layout
      // makes this lookup fail and stops bind.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.rlChooseFiles;
      RelativeLayout rlChooseFiles = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseFiles == null) {
        break missingId;
      }

      id = R.id.rl_file_view;
      RelativeLayout rlFileView = ViewBindings.findChildViewById(rootView, id);
      if (rlFileView == null) {
        break missingId;
      }

      id = R.id.sp_reason_for_separation;
      AutoCompleteTextView spReasonForSeparation = ViewBindings.findChildViewById(rootView, id);
      if (spReasonForSeparation == null) {
        break missingId;
      }

      id = R.id.ti_current_address;
      IxvatorTextInputLayout tiCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tiCurrentAddress == null) {
        break missingId;
      }

      id = R.id.ti_desired_last_working_date;
      IxvatorTextInputLayout tiDesiredLastWorkingDate = ViewBindings.findChildViewById(rootView, id);
      if (tiDesiredLastWorkingDate == null) {
        break missingId;
      }

      id = R.id.ti_personal_mail;
      IxvatorTextInputLayout tiPersonalMail = ViewBindings.findChildViewById(rootView, id);
      if (tiPersonalMail == null) {
        break missingId;
      }

      id = R.id.ti_phone_number;
      IxvatorTextInputLayout tiPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ti_reason_for_early_relieving;
      IxvatorTextInputLayout tiReasonForEarlyRelieving = ViewBindings.findChildViewById(rootView, id);
      if (tiReasonForEarlyRelieving == null) {
        break missingId;
      }

      id = R.id.ti_reason_for_separation;
      IxvatorTextInputLayout tiReasonForSeparation = ViewBindings.findChildViewById(rootView, id);
      if (tiReasonForSeparation == null) {
        break missingId;
      }

      id = R.id.ti_remarks;
      IxvatorTextInputLayout tiRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tiRemarks == null) {
        break missingId;
      }

      // The R field is ti_Specify_Reason_For_Resignation, with this casing, while the Java field
      // is tiSpecifyReasonForResignation. Renaming either one means updating this lookup as well.
      id = R.id.ti_Specify_Reason_For_Resignation;
      IxvatorTextInputLayout tiSpecifyReasonForResignation = ViewBindings.findChildViewById(rootView, id);
      if (tiSpecifyReasonForResignation == null) {
        break missingId;
      }

      id = R.id.tv_department;
      RobotoBoldTextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_label;
      RobotoTextView tvDepartmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentLabel == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      RobotoTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_file_error_message;
      TextView tvFileErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFileErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvFileUploadLabel;
      PoppinsTextView tvFileUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadLabel == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_last_working_date;
      RobotoBoldTextView tvLastWorkingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWorkingDate == null) {
        break missingId;
      }

      id = R.id.tv_last_working_date_label;
      RobotoTextView tvLastWorkingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWorkingDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice_period;
      RobotoBoldTextView tvNoticePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePeriod == null) {
        break missingId;
      }

      id = R.id.tv_notice_period_label;
      RobotoTextView tvNoticePeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePeriodLabel == null) {
        break missingId;
      }

      id = R.id.tv_resignation_date;
      RobotoBoldTextView tvResignationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvResignationDate == null) {
        break missingId;
      }

      id = R.id.tv_resignation_date_label;
      RobotoTextView tvResignationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResignationDateLabel == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the constructor call below means every id in the
      // sequence resolved to a view.
      id = R.id.tv_resignationLetterError;
      PoppinsTextView tvResignationLetterError = ViewBindings.findChildViewById(rootView, id);
      if (tvResignationLetterError == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child lookup has succeeded. A root
      // of another type therefore passes all the lookups and then throws ClassCastException here.
      // The argument order mirrors the constructor's parameter list.
      return new ActivityApplyResignationBinding((ConstraintLayout) rootView, appBar, btnAddProof,
          btnCancel, btnSubmit, clEmployeeDetails, etCurrentAddress, etDesiredLastWorkingDate,
          etPersonalMail, etPhoneNumber, etReasonForEarlyRelievingDate, etRemarks,
          etSpecifyReasonForSeparation, guideline, ivClose, ivMyLogo, llAction, rlChooseFiles,
          rlFileView, spReasonForSeparation, tiCurrentAddress, tiDesiredLastWorkingDate,
          tiPersonalMail, tiPhoneNumber, tiReasonForEarlyRelieving, tiReasonForSeparation, tiRemarks,
          tiSpecifyReasonForResignation, tvDepartment, tvDepartmentLabel, tvDesignation,
          tvFileErrorMessage, tvFileUploadLabel, tvFilename, tvHeading, tvLastWorkingDate,
          tvLastWorkingDateLabel, tvName, tvNoticePeriod, tvNoticePeriodLabel, tvResignationDate,
          tvResignationDateLabel, tvResignationLetterError);
    }
    // Reached only through a break, with id still holding the failed id. getResourceName turns it
    // into a full resource name of the form package:id/entry, so the message shows the layout id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
