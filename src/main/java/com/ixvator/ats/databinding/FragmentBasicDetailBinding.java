/*
 * Holds typed references to the basic-detail fragment layout: an education card and list, an
 * experience card and list, and a no-data placeholder. The inflate overloads inflate without
 * attaching, add the view to the parent by hand if asked, then call bind. bind resolves the
 * children in a fixed order and throws NullPointerException naming the first id it cannot find.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixvator.ats.R;
import com.ixvator.base.utils.components.NoDataView;

public final class FragmentBasicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialCardView crdEducation;

  @NonNull
  public final MaterialCardView crdExperience;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvEducation;

  @NonNull
  public final RecyclerView rvExperience;

  private FragmentBasicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView crdEducation,
      @NonNull MaterialCardView crdExperience, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvEducation, @NonNull RecyclerView rvExperience) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.crdEducation = crdEducation;
    this.crdExperience = crdExperience;
    this.llPlaceholder = llPlaceholder;
    this.rvEducation = rvEducation;
    this.rvExperience = rvExperience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_basic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The constraintLayout field is the root itself cast, not a child lookup. So getRoot() and
      // constraintLayout return the same object, and it never causes a missing-id error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this order: education card, experience card, placeholder, education list,
      // experience list. If several are missing, only the first in this order is reported.
      id = R.id.crd_education;
      MaterialCardView crdEducation = ViewBindings.findChildViewById(rootView, id);
      if (crdEducation == null) {
        break missingId;
      }

      id = R.id.crd_experience;
      MaterialCardView crdExperience = ViewBindings.findChildViewById(rootView, id);
      if (crdExperience == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_education;
      RecyclerView rvEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvEducation == null) {
        break missingId;
      }

      id = R.id.rv_experience;
      RecyclerView rvExperience = ViewBindings.findChildViewById(rootView, id);
      if (rvExperience == null) {
        break missingId;
      }

      // The root is cast again here, which succeeds whenever the earlier cast did.
      return new FragmentBasicDetailBinding((ConstraintLayout) rootView, constraintLayout,
          crdEducation, crdExperience, llPlaceholder, rvEducation, rvExperience);
    }
    // Reached only through a break, when id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
