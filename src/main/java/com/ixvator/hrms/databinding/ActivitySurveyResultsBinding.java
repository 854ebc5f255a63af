/*
 * Gives typed access to the three required views of the activity_survey_results layout: a
 * RecyclerView, a Toolbar and a PoppinsSemiBoldTextView. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks each child up by id and returns a holder only when
 * all three are found; otherwise it throws with the resource name of the first one missing.
 * getRoot hands back the ConstraintLayout root for use as the screen's content.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class ActivitySurveyResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSurveyQuestions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyName;

  private ActivitySurveyResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSurveyQuestions, @NonNull Toolbar toolbar,
      @NonNull PoppinsSemiBoldTextView tvSurveyName) {
    this.rootView = rootView;
    this.rvSurveyQuestions = rvSurveyQuestions;
    this.toolbar = toolbar;
    this.tvSurveyName = tvSurveyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below, while passing parent
    // still lets the inflater build matching layout params; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_survey_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvSurveyQuestions;
      RecyclerView rvSurveyQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSurveyName;
      PoppinsSemiBoldTextView tvSurveyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails with
      // ClassCastException after all lookups succeed.
      return new ActivitySurveyResultsBinding((ConstraintLayout) rootView, rvSurveyQuestions,
          toolbar, tvSurveyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
