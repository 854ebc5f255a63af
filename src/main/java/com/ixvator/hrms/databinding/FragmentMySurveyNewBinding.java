/*
 * Binds the fragment_my_survey_new layout, a ConstraintLayout root holding a NoDataView and a
 * RecyclerView, both required. The inflate overloads share one path: inflate without attaching,
 * add the root to the parent only when asked, then bind. bind looks the two children up in a fixed
 * order and fails on the first one missing.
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

import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class FragmentMySurveyNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvSurveyNames;

  private FragmentMySurveyNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvSurveyNames) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvSurveyNames = rvSurveyNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySurveyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySurveyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned root is this layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_my_survey_new, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySurveyNewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Checked first, so when both children are absent the error names llPlaceholder.
      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvSurveyNames;
      RecyclerView rvSurveyNames = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyNames == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
      return new FragmentMySurveyNewBinding((ConstraintLayout) rootView, llPlaceholder,
          rvSurveyNames);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
