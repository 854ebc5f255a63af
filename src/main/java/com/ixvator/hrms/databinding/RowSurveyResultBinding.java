/*
 * Binds the row_survey_result layout: a ConstraintLayout root holding a RecyclerView and a
 * question label. The inflate overloads build the hierarchy and hand it to bind, which looks up
 * the list and then the label. It returns a binding only if both exist and otherwise throws with
 * the missing view's resource name.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowSurveyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSurveyComponents;

  @NonNull
  public final RobotoTextView tvQuestion;

  /**
   * Instances are created only from bind, once both children are found.
   */
  private RowSurveyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSurveyComponents, @NonNull RobotoTextView tvQuestion) {
    this.rootView = rootView;
    this.rvSurveyComponents = rvSurveyComponents;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, attaching happens once at most, through addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_survey_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // rvSurveyComponents is checked first, so if both views are missing the error names it rather
    // than tvQuestion.
    missingId: {
      id = R.id.rvSurveyComponents;
      RecyclerView rvSurveyComponents = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyComponents == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      RobotoTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RowSurveyResultBinding((ConstraintLayout) rootView, rvSurveyComponents,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
