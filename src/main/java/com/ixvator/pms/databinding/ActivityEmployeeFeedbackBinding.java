/*
 * Binds the employee-feedback screen's views to typed final fields. inflate builds the layout and
 * passes the root to bind. bind resolves each view by ID in a fixed order. One entry is an
 * included layout that is wrapped in its own nested binding, LayoutTeamEmployeeDetailBinding. If
 * any required view is absent, bind stops at the first one and throws an exception naming its
 * resource ID. Otherwise it hands all views positionally to the private constructor, which stores
 * them in fields that never change.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;

public final class ActivityEmployeeFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView acEmployee;

  @NonNull
  public final Button btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * A nested binding rather than a view, giving typed access to the children of the included
   * employee-detail layout.
   */
  @NonNull
  public final LayoutTeamEmployeeDetailBinding commonEmployeeLayout;

  /**
   * Typed as the text-input-layout wrapper, so reaching the text takes a further step through its
   * edit text.
   */
  @NonNull
  public final IxvatorTextInputLayout etFeedbackContent;

  @NonNull
  public final IxvatorTextInputLayout etFeedbackTitle;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final LinearLayout llEmployeeRateSkills;

  @NonNull
  public final LinearLayout llSkillsAndRatingsLabel;

  @NonNull
  public final NestedScrollView nsvFeedback;

  @NonNull
  public final SwitchMaterial rateSkillSwitch;

  @NonNull
  public final RecyclerView rvCustomForm;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvSkills;

  /**
   * A constraint Group; bind only checks that it exists, not which views it references.
   */
  @NonNull
  public final Group skillsGroup;

  /**
   * An AutoCompleteTextView used as a field like acEmployee; only its type is fixed here.
   */
  @NonNull
  public final AutoCompleteTextView spMedium;

  @NonNull
  public final IxvatorTextInputLayout tiEmployeeSearch;

  @NonNull
  public final IxvatorTextInputLayout tiSelectSkill;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvAddSkill;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  private ActivityEmployeeFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acEmployee, @NonNull Button btnAddProof,
      @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull LayoutTeamEmployeeDetailBinding commonEmployeeLayout,
      @NonNull IxvatorTextInputLayout etFeedbackContent, @NonNull IxvatorTextInputLayout etFeedbackTitle,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llEmployeeDetails,
      @NonNull LinearLayout llEmployeeRateSkills, @NonNull LinearLayout llSkillsAndRatingsLabel,
      @NonNull NestedScrollView nsvFeedback, @NonNull SwitchMaterial rateSkillSwitch,
      @NonNull RecyclerView rvCustomForm, @NonNull RecyclerView rvFiles,
      @NonNull RecyclerView rvSkills, @NonNull Group skillsGroup,
      @NonNull AutoCompleteTextView spMedium, @NonNull IxvatorTextInputLayout tiEmployeeSearch,
      @NonNull IxvatorTextInputLayout tiSelectSkill, @NonNull Toolbar toolbar,
      @NonNull RobotoTextView tvAddSkill, @NonNull TextView tvFileErrorMessage,
      @NonNull PoppinsSemiBoldTextView tvHeading) {
    this.rootView = rootView;
    this.acEmployee = acEmployee;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.etFeedbackContent = etFeedbackContent;
    this.etFeedbackTitle = etFeedbackTitle;
    this.llAction = llAction;
    this.llEmployeeDetails = llEmployeeDetails;
    this.llEmployeeRateSkills = llEmployeeRateSkills;
    this.llSkillsAndRatingsLabel = llSkillsAndRatingsLabel;
    this.nsvFeedback = nsvFeedback;
    this.rateSkillSwitch = rateSkillSwitch;
    this.rvCustomForm = rvCustomForm;
    this.rvFiles = rvFiles;
    this.rvSkills = rvSkills;
    this.skillsGroup = skillsGroup;
    this.spMedium = spMedium;
    this.tiEmployeeSearch = tiEmployeeSearch;
    this.tiSelectSkill = tiSelectSkill;
    this.toolbar = toolbar;
    this.tvAddSkill = tvAddSkill;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed in by bind, the same object the layout root cast
    // produces.
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, not the parent, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.activity_employee_feedback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // The lookup order decides which ID gets reported when several views are missing; only the
    // first is named.
    missingId: {
      id = R.id.acEmployee;
      AutoCompleteTextView acEmployee = ViewBindings.findChildViewById(rootView, id);
      if (acEmployee == null) {
        break missingId;
      }

      // The resource IDs mix snake_case and camelCase, so field names do not always match the IDs
      // spelled out in the layout.
      id = R.id.btn_add_proof;
      Button btnAddProof = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.commonEmployeeLayout;
      // The include is fetched as a plain View, because its type is decided by the included
      // layout's own root.
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks. A child missing inside the include
      // throws from there with that child's ID, and this method does not catch it.
      LayoutTeamEmployeeDetailBinding binding_commonEmployeeLayout = LayoutTeamEmployeeDetailBinding.bind(commonEmployeeLayout);

      id = R.id.etFeedbackContent;
      IxvatorTextInputLayout etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.etFeedbackTitle;
      IxvatorTextInputLayout etFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llEmployeeDetails;
      LinearLayout llEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeDetails == null) {
        break missingId;
      }

      id = R.id.llEmployeeRateSkills;
      LinearLayout llEmployeeRateSkills = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeRateSkills == null) {
        break missingId;
      }

      id = R.id.llSkillsAndRatingsLabel;
      LinearLayout llSkillsAndRatingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (llSkillsAndRatingsLabel == null) {
        break missingId;
      }

      id = R.id.nsvFeedback;
      // A NestedScrollView is required, so a layout variant without the scrolling container fails
      // binding here.
      NestedScrollView nsvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (nsvFeedback == null) {
        break missingId;
      }

      id = R.id.rateSkillSwitch;
      SwitchMaterial rateSkillSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rateSkillSwitch == null) {
        break missingId;
      }

      id = R.id.rvCustomForm;
      RecyclerView rvCustomForm = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomForm == null) {
        break missingId;
      }

      id = R.id.rvFiles;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.rvSkills;
      RecyclerView rvSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvSkills == null) {
        break missingId;
      }

      // The Group is looked up like any other view, even though it draws nothing itself.
      id = R.id.skillsGroup;
      Group skillsGroup = ViewBindings.findChildViewById(rootView, id);
      if (skillsGroup == null) {
        break missingId;
      }

      id = R.id.sp_medium;
      AutoCompleteTextView spMedium = ViewBindings.findChildViewById(rootView, id);
      if (spMedium == null) {
        break missingId;
      }

      id = R.id.ti_employee_search;
      IxvatorTextInputLayout tiEmployeeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tiEmployeeSearch == null) {
        break missingId;
      }

      id = R.id.tiSelectSkill;
      IxvatorTextInputLayout tiSelectSkill = ViewBindings.findChildViewById(rootView, id);
      if (tiSelectSkill == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddSkill;
      RobotoTextView tvAddSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSkill == null) {
        break missingId;
      }

      // A TextView presumably shown for file errors; the binding only guarantees that it exists.
      id = R.id.tv_file_error_message;
      TextView tvFileErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFileErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsSemiBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type: three Buttons, three RecyclerViews, four
      // LinearLayouts and four IxvatorTextInputLayouts. Reordering them would compile and swap
      // fields silently.
      return new ActivityEmployeeFeedbackBinding((ConstraintLayout) rootView, acEmployee,
          btnAddProof, btnCancel, btnSubmit, binding_commonEmployeeLayout, etFeedbackContent,
          etFeedbackTitle, llAction, llEmployeeDetails, llEmployeeRateSkills,
          llSkillsAndRatingsLabel, nsvFeedback, rateSkillSwitch, rvCustomForm, rvFiles, rvSkills,
          skillsGroup, spMedium, tiEmployeeSearch, tiSelectSkill, toolbar, tvAddSkill,
          tvFileErrorMessage, tvHeading);
    }
    // id was last set to the failing lookup's ID, because every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a binding with null fields, which would break the @NonNull
    // contract later and further from the cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
