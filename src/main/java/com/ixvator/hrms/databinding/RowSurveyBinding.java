/*
 * Wraps the row_survey layout, whose single required child is a RecyclerView, behind a typed
 * binding with a ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing view to bind. Both routes converge on bind, which throws if
 * the list is missing.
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

import com.ixvator.hrms.R;

public final class RowSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSurveyComponents;

  private RowSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSurveyComponents) {
    this.rootView = rootView;
    this.rvSurveyComponents = rvSurveyComponents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent still shapes the root's layout params,
    // and attachToParent alone decides the manual addView.
    View root = inflater.inflate(R.layout.row_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSurveyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With only one child to look up, the throw below is reached solely when rvSurveyComponents is
    // not found.
    missingId: {
      id = R.id.rvSurveyComponents;
      RecyclerView rvSurveyComponents = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyComponents == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new RowSurveyBinding((ConstraintLayout) rootView, rvSurveyComponents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
