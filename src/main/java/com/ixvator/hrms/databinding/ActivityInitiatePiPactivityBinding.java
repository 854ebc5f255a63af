/*
 * Holds typed references to each view that this screen's layout must contain, so callers read
 * fields instead of calling findViewById again and again. Either inflate overload builds the view
 * tree from the layout resource and passes the root to bind. bind looks up twenty-one ids below
 * that root in a fixed order. It either builds the object or throws, naming the first id it could
 * not find. The constructor is private and bind is its only caller, so every field is set once and
 * holds a checked, non-null value. The included employee-detail block is exposed as its own nested
 * binding rather than as a plain view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.TagInputView;
import com.ixvator.hrms.R;

public final class ActivityInitiatePiPactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView btnAddReviewDates;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Holds the binding for the included layout, not the include's root view, so callers reach the
   * views inside it through this object's own fields.
   */
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final IxvatorTextInputLayout etOtherReasons;

  @NonNull
  public final IxvatorTextInputLayout etPerformanceImprovementPlan;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final LinearLayout llStartAndEndDate;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final AutoCompleteTextView spReasonToInitiatePip;

  @NonNull
  public final IxvatorTextInputLayout tiEndDate;

  @NonNull
  public final TagInputView tiNotifyHRs;

  @NonNull
  public final IxvatorTextInputLayout tiReasonToInitiatePiP;

  @NonNull
  public final IxvatorTextInputLayout tiStartDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvReviewOnLabel;

  @NonNull
  public final RobotoTextView tvStartAndEndDateLabel;

  private ActivityInitiatePiPactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView btnAddReviewDates, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull TextInputEditText etEndDate, @NonNull IxvatorTextInputLayout etOtherReasons,
      @NonNull IxvatorTextInputLayout etPerformanceImprovementPlan,
      @NonNull TextInputEditText etStartDate, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llEmployeeDetails, @NonNull LinearLayout llStartAndEndDate,
      @NonNull RecyclerView rvDates, @NonNull AutoCompleteTextView spReasonToInitiatePip,
      @NonNull IxvatorTextInputLayout tiEndDate, @NonNull TagInputView tiNotifyHRs,
      @NonNull IxvatorTextInputLayout tiReasonToInitiatePiP, @NonNull IxvatorTextInputLayout tiStartDate,
      @NonNull Toolbar toolbar, @NonNull PoppinsSemiBoldTextView tvHeading,
      @NonNull RobotoTextView tvReviewOnLabel, @NonNull RobotoTextView tvStartAndEndDateLabel) {
    this.rootView = rootView;
    this.btnAddReviewDates = btnAddReviewDates;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.etEndDate = etEndDate;
    this.etOtherReasons = etOtherReasons;
    this.etPerformanceImprovementPlan = etPerformanceImprovementPlan;
    this.etStartDate = etStartDate;
    this.llAction = llAction;
    this.llEmployeeDetails = llEmployeeDetails;
    this.llStartAndEndDate = llStartAndEndDate;
    this.rvDates = rvDates;
    this.spReasonToInitiatePip = spReasonToInitiatePip;
    this.tiEndDate = tiEndDate;
    this.tiNotifyHRs = tiNotifyHRs;
    this.tiReasonToInitiatePiP = tiReasonToInitiatePiP;
    this.tiStartDate = tiStartDate;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.tvReviewOnLabel = tvReviewOnLabel;
    this.tvStartAndEndDateLabel = tvStartAndEndDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was given to bind, whether or not it has been attached to
    // a parent.
    return rootView;
  }

  @NonNull
  public static ActivityInitiatePiPactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and nothing is
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiatePiPactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent is used only to build matching layout
    // params, and the view is added by hand below; bind then works the same on an attached or
    // detached root.
    View root = inflater.inflate(R.layout.activity_initiate_pi_pactivity, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiatePiPactivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block at its first null result; reaching the return
    // inside means all twenty-one views were found.
    missingId: {
      id = R.id.btnAddReviewDates;
      // findChildViewById searches the root's descendants and returns the type the variable
      // expects, so a view of another class under this id throws ClassCastException at this
      // assignment instead of yielding null.
      RobotoTextView btnAddReviewDates = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReviewDates == null) {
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
      // The include is fetched as a plain View because only its id is known here; it is wrapped in
      // its own binding just below.
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

      id = R.id.etEndDate;
      TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etOtherReasons;
      IxvatorTextInputLayout etOtherReasons = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReasons == null) {
        break missingId;
      }

      id = R.id.etPerformanceImprovementPlan;
      IxvatorTextInputLayout etPerformanceImprovementPlan = ViewBindings.findChildViewById(rootView, id);
      if (etPerformanceImprovementPlan == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextInputEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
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

      id = R.id.llStartAndEndDate;
      LinearLayout llStartAndEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartAndEndDate == null) {
        break missingId;
      }

      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.sp_reason_to_initiate_pip;
      AutoCompleteTextView spReasonToInitiatePip = ViewBindings.findChildViewById(rootView, id);
      if (spReasonToInitiatePip == null) {
        break missingId;
      }

      id = R.id.tiEndDate;
      IxvatorTextInputLayout tiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tiEndDate == null) {
        break missingId;
      }

      id = R.id.tiNotifyHRs;
      TagInputView tiNotifyHRs = ViewBindings.findChildViewById(rootView, id);
      if (tiNotifyHRs == null) {
        break missingId;
      }

      id = R.id.tiReasonToInitiatePiP;
      IxvatorTextInputLayout tiReasonToInitiatePiP = ViewBindings.findChildViewById(rootView, id);
      if (tiReasonToInitiatePiP == null) {
        break missingId;
      }

      id = R.id.tiStartDate;
      IxvatorTextInputLayout tiStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tiStartDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsSemiBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvReviewOnLabel;
      RobotoTextView tvReviewOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewOnLabel == null) {
        break missingId;
      }

      id = R.id.tvStartAndEndDateLabel;
      RobotoTextView tvStartAndEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAndEndDateLabel == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException even when every id was found.
      return new ActivityInitiatePiPactivityBinding((ConstraintLayout) rootView, btnAddReviewDates,
          btnCancel, btnSubmit, binding_commonEmployeeLayout, etEndDate, etOtherReasons,
          etPerformanceImprovementPlan, etStartDate, llAction, llEmployeeDetails, llStartAndEndDate,
          rvDates, spReasonToInitiatePip, tiEndDate, tiNotifyHRs, tiReasonToInitiatePiP,
          tiStartDate, toolbar, tvHeading, tvReviewOnLabel, tvStartAndEndDateLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing submit button gives a message ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if both btn_cancel and toolbar were
    // absent, the message names btn_cancel, since the search stops at that earlier check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
