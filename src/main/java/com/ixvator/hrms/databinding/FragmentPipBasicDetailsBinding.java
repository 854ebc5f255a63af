/*
 * Binds the fragment_pip_basic_details layout into one immutable holder of typed references. The
 * layout has a ConstraintLayout root whose descendants include a NestedScrollView, a details
 * container, a guideline and a set of text views. inflate creates the tree and passes its root to
 * bind. bind resolves fifteen required descendants in a fixed order and builds the holder only
 * once all are found. The first absent ID ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class FragmentPipBasicDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetails;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedScrollView nsvDataView;

  @NonNull
  public final RobotoTextView tvInitiatedOn;

  @NonNull
  public final RobotoTextView tvInitiatedOnLabel;

  @NonNull
  public final RobotoTextView tvPerformanceImprovementPlan;

  /**
   * The only text field of type RobotoSemiboldTextView. The view carrying its ID must be of that
   * class, or bind throws ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final RobotoSemiboldTextView tvPerformanceImprovementPlanLabel;

  @NonNull
  public final RobotoTextView tvPipEndDate;

  @NonNull
  public final RobotoTextView tvPipEndDateLabel;

  @NonNull
  public final RobotoTextView tvPipStartDate;

  @NonNull
  public final RobotoTextView tvPipStartDateLabel;

  @NonNull
  public final RobotoTextView tvReasonToInitiatePip;

  @NonNull
  public final RobotoTextView tvReasonToInitiatePipLabel;

  @NonNull
  public final RobotoTextView tvReviewDate;

  @NonNull
  public final RobotoTextView tvReviewDateLabel;

  /**
   * Only bind calls this. Arguments arrive in the order bind resolved them and are stored
   * unchanged.
   */
  private FragmentPipBasicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetails, @NonNull Guideline guideline,
      @NonNull NestedScrollView nsvDataView, @NonNull RobotoTextView tvInitiatedOn,
      @NonNull RobotoTextView tvInitiatedOnLabel,
      @NonNull RobotoTextView tvPerformanceImprovementPlan,
      @NonNull RobotoSemiboldTextView tvPerformanceImprovementPlanLabel,
      @NonNull RobotoTextView tvPipEndDate, @NonNull RobotoTextView tvPipEndDateLabel,
      @NonNull RobotoTextView tvPipStartDate, @NonNull RobotoTextView tvPipStartDateLabel,
      @NonNull RobotoTextView tvReasonToInitiatePip,
      @NonNull RobotoTextView tvReasonToInitiatePipLabel, @NonNull RobotoTextView tvReviewDate,
      @NonNull RobotoTextView tvReviewDateLabel) {
    this.rootView = rootView;
    this.clDetails = clDetails;
    this.guideline = guideline;
    this.nsvDataView = nsvDataView;
    this.tvInitiatedOn = tvInitiatedOn;
    this.tvInitiatedOnLabel = tvInitiatedOnLabel;
    this.tvPerformanceImprovementPlan = tvPerformanceImprovementPlan;
    this.tvPerformanceImprovementPlanLabel = tvPerformanceImprovementPlanLabel;
    this.tvPipEndDate = tvPipEndDate;
    this.tvPipEndDateLabel = tvPipEndDateLabel;
    this.tvPipStartDate = tvPipStartDate;
    this.tvPipStartDateLabel = tvPipStartDateLabel;
    this.tvReasonToInitiatePip = tvReasonToInitiatePip;
    this.tvReasonToInitiatePipLabel = tvReasonToInitiatePipLabel;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewDateLabel = tvReviewDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentPipBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPipBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, while parent still supplies
    // layout params. Attaching happens only in the next step.
    View root = inflater.inflate(R.layout.fragment_pip_basic_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPipBasicDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and reaching the
    // exception below.
    missingId: {
      id = R.id.clDetails;
      // findChildViewById looks only below rootView and returns null for a missing ID, so a root
      // that is not a ViewGroup fails at this first lookup.
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDetails == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The result is cast to the declared type at assignment. A view with this ID but another
      // class throws ClassCastException rather than reaching the missing-view path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nsv_data_view;
      NestedScrollView nsvDataView = ViewBindings.findChildViewById(rootView, id);
      if (nsvDataView == null) {
        break missingId;
      }

      id = R.id.tvInitiatedOn;
      RobotoTextView tvInitiatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiatedOn == null) {
        break missingId;
      }

      id = R.id.tvInitiatedOnLabel;
      RobotoTextView tvInitiatedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiatedOnLabel == null) {
        break missingId;
      }

      id = R.id.tvPerformanceImprovementPlan;
      RobotoTextView tvPerformanceImprovementPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceImprovementPlan == null) {
        break missingId;
      }

      id = R.id.tvPerformanceImprovementPlanLabel;
      RobotoSemiboldTextView tvPerformanceImprovementPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceImprovementPlanLabel == null) {
        break missingId;
      }

      id = R.id.tvPipEndDate;
      RobotoTextView tvPipEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPipEndDate == null) {
        break missingId;
      }

      id = R.id.tvPipEndDateLabel;
      RobotoTextView tvPipEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPipEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tvPipStartDate;
      RobotoTextView tvPipStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPipStartDate == null) {
        break missingId;
      }

      id = R.id.tvPipStartDateLabel;
      RobotoTextView tvPipStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPipStartDateLabel == null) {
        break missingId;
      }

      id = R.id.tvReasonToInitiatePip;
      RobotoTextView tvReasonToInitiatePip = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonToInitiatePip == null) {
        break missingId;
      }

      id = R.id.tvReasonToInitiatePipLabel;
      RobotoTextView tvReasonToInitiatePipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonToInitiatePipLabel == null) {
        break missingId;
      }

      id = R.id.tvReviewDate;
      RobotoTextView tvReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      // Last of the fifteen lookups; reaching the return below means every required view was
      // found.
      id = R.id.tvReviewDateLabel;
      RobotoTextView tvReviewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDateLabel == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters. Swapping two views of the
      // same type would still compile but bind them to the wrong fields.
      return new FragmentPipBasicDetailsBinding((ConstraintLayout) rootView, clDetails, guideline,
          nsvDataView, tvInitiatedOn, tvInitiatedOnLabel, tvPerformanceImprovementPlan,
          tvPerformanceImprovementPlanLabel, tvPipEndDate, tvPipEndDateLabel, tvPipStartDate,
          tvPipStartDateLabel, tvReasonToInitiatePip, tvReasonToInitiatePipLabel, tvReviewDate,
          tvReviewDateLabel);
    }
    // id names the first failed lookup. With clDetails and guideline present but nsv_data_view
    // absent, the message names nsv_data_view and none of the text views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
