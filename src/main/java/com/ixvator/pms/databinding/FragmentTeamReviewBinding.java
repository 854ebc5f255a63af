/*
 * Binds the fragment_team_review layout. inflate builds the tree, and bind checks that the
 * placeholder NoDataView and the data RecyclerView are present before storing them with the root
 * ConstraintLayout. A missing view makes bind throw a NullPointerException that names the id, so a
 * binding that is returned always has both fields set.
 */
package com.ixvator.pms.databinding;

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
import com.ixvator.pms.R;

public final class FragmentTeamReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvData;

  private FragmentTeamReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.llPlaceholder = llPlaceholder;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the result is its own root. It is added
    // below only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamReviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The lookup order decides which id is reported: if llPlaceholder is missing, it is named even
    // when rv_data is missing as well.
    missingId: {
      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      // The id looked up here is rv_data, with an underscore, while fragment_self_review uses
      // rvData. The field name is the same in both bindings, but the ids differ.
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      return new FragmentTeamReviewBinding((ConstraintLayout) rootView, llPlaceholder, rvData);
    }
    // The id is resolved to its resource name so that the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
