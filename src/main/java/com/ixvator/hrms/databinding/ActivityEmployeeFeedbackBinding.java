/*
 * Binds the activity_employee_feedback layout to 21 typed view fields plus its ConstraintLayout
 * root. inflate creates the layout and hands the root to bind. bind resolves each view by id in
 * one fixed sequence, turns the included employee-detail view into a nested binding, and then
 * calls the private constructor. A single missing view stops the sequence and raises an exception
 * that names that view's id, so a returned instance never holds a null field.
 */
package com.ixvator.hrms.databinding;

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
import com.ixvator.hrms.R;

public final class ActivityEmployeeFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * The included view has the same id name, commonEmployeeLayout, as in the appreciate screen, but
   * here it is wrapped in LayoutTeamEmployeeDetailBinding.
   */
  @NonNull
  public final LayoutTeamEmployeeDetailBinding commonEmployeeLayout;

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
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvSkills;

  /**
   * A ConstraintLayout Group is a helper that controls the views it references rather than a
   * container, yet it is looked up like any other view, so its id must be present in the layout.
   */
  @NonNull
  public final Group skillsGroup;

  @NonNull
  public final AutoCompleteTextView spMedium;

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

  /**
   * Takes the resolved views in the same order bind finds them. Being private, it can only be
   * reached after all 21 lookups have passed.
   */
  private ActivityEmployeeFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddProof, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull LayoutTeamEmployeeDetailBinding commonEmployeeLayout,
      @NonNull IxvatorTextInputLayout etFeedbackContent,
      @NonNull IxvatorTextInputLayout etFeedbackTitle, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llEmployeeDetails, @NonNull LinearLayout llEmployeeRateSkills,
      @NonNull LinearLayout llSkillsAndRatingsLabel, @NonNull NestedScrollView nsvFeedback,
      @NonNull SwitchMaterial rateSkillSwitch, @NonNull RecyclerView rvFiles,
      @NonNull RecyclerView rvSkills, @NonNull Group skillsGroup,
      @NonNull AutoCompleteTextView spMedium, @NonNull IxvatorTextInputLayout tiSelectSkill,
      @NonNull Toolbar toolbar, @NonNull RobotoTextView tvAddSkill,
      @NonNull TextView tvFileErrorMessage, @NonNull PoppinsSemiBoldTextView tvHeading) {
    this.rootView = rootView;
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
    this.rvFiles = rvFiles;
    this.rvSkills = rvSkills;
    this.skillsGroup = skillsGroup;
    this.spMedium = spMedium;
    this.tiSelectSkill = tiSelectSkill;
    this.toolbar = toolbar;
    this.tvAddSkill = tvAddSkill;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make suitable layout params for root even though attaching
    // is done separately. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_employee_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are 21 lookups in a fixed order, from btn_add_proof to tvHeading. The first null
    // breaks out, so if rvFiles is missing, for example, id holds R.id.rvFiles and the searches
    // for rvSkills onward never run.
    missingId: {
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
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // The nested bind runs straight after its own lookup and before etFeedbackContent is
      // searched. If it throws, that exception propagates before the remaining views of this
      // layout are checked.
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
      NestedScrollView nsvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (nsvFeedback == null) {
        break missingId;
      }

      id = R.id.rateSkillSwitch;
      SwitchMaterial rateSkillSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rateSkillSwitch == null) {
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

      // Same null check as for real views. If the Group id is absent, the message names
      // skillsGroup even if every view it would control exists.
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

      // This id uses underscores while most others here are camelCase. The lookup must match the
      // layout's exact id, so renaming either side alone ends in the missing-view exception.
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

      // Only reached when no break happened. The cast requires the bound root to be a
      // ConstraintLayout, and any other root type raises ClassCastException.
      return new ActivityEmployeeFeedbackBinding((ConstraintLayout) rootView, btnAddProof, btnCancel,
          btnSubmit, binding_commonEmployeeLayout, etFeedbackContent, etFeedbackTitle, llAction,
          llEmployeeDetails, llEmployeeRateSkills, llSkillsAndRatingsLabel, nsvFeedback,
          rateSkillSwitch, rvFiles, rvSkills, skillsGroup, spMedium, tiSelectSkill, toolbar,
          tvAddSkill, tvFileErrorMessage, tvHeading);
    }
    // Turns the failing id into its full resource name for the message. A NullPointerException is
    // thrown instead of returning null, which keeps the @NonNull contract on bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
