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

/**
 * View binding for R.layout.fragment_team_survey, the team surveys tab: list and empty placeholder.
 */
public final class FragmentTeamSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTeamSurveyNames;

  private FragmentTeamSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvTeamSurveyNames) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvTeamSurveyNames = rvTeamSurveyNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_placeholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvTeamSurveyNames;
      RecyclerView rvTeamSurveyNames = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamSurveyNames == null) {
        break missingId;
      }

      return new FragmentTeamSurveyBinding((ConstraintLayout) rootView, llPlaceholder, rvTeamSurveyNames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
