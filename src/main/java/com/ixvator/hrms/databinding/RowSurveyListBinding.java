/*
 * Binds the row_survey_list layout: a ConstraintLayout root with a Guideline and four text views
 * for heading, sub-heading, content and status. The inflate overloads create the view hierarchy
 * and delegate to bind, which is also the entry point for a view inflated elsewhere. bind checks
 * all five children in declaration order and either returns a fully populated binding or throws
 * naming the first missing one.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowSurveyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is looked up like any other child, so bind fails if the layout drops it even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  /**
   * tvStatus is a plain TextView, unlike the other three text fields, which use the Roboto text
   * view classes.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final RobotoTextView tvSubHeading;

  private RowSurveyListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RobotoTextView tvContent, @NonNull RobotoBoldTextView tvHeading,
      @NonNull TextView tvStatus, @NonNull RobotoTextView tvSubHeading) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params on the root without
    // adding it; addView below handles attachment when requested.
    View root = inflater.inflate(R.layout.row_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run guideline, tv_content, tv_heading, tv_status, tv_sub_heading; if say tv_heading
    // is missing, id holds tv_heading at the break and the last two lookups are skipped.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RobotoTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      RobotoBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      RobotoTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws if the root is not a
      // ConstraintLayout.
      return new RowSurveyListBinding((ConstraintLayout) rootView, guideline, tvContent, tvHeading,
          tvStatus, tvSubHeading);
    }
    // The message carries the full resource name of the missing view's ID, built from the id left
    // by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
