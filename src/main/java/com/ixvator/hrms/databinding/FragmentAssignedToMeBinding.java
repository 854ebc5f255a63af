/*
 * Gives typed access to seven id-bearing views of fragment_assigned_to_me under a FrameLayout
 * root: a ConstraintLayout, a Guideline, a NoDataView placeholder, a RecyclerView, two
 * AppCompatSpinners and a plain View. Both inflate overloads end in bind, which resolves each id
 * in a fixed order and throws a NullPointerException at the first one it cannot find. Any instance
 * that bind returns therefore has no null fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class FragmentAssignedToMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSpinners;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvHelpDesk;

  @NonNull
  public final AppCompatSpinner spCategoryType;

  @NonNull
  public final AppCompatSpinner spTicketStatus;

  /**
   * Typed only as View, so this handle exposes no subclass methods.
   */
  @NonNull
  public final View viewSeparation;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentAssignedToMeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSpinners, @NonNull Guideline guideline,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvHelpDesk,
      @NonNull AppCompatSpinner spCategoryType, @NonNull AppCompatSpinner spTicketStatus,
      @NonNull View viewSeparation) {
    this.rootView = rootView;
    this.clSpinners = clSpinners;
    this.guideline = guideline;
    this.llPlaceholder = llPlaceholder;
    this.rvHelpDesk = rvHelpDesk;
    this.spCategoryType = spCategoryType;
    this.spTicketStatus = spTicketStatus;
    this.viewSeparation = viewSeparation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignedToMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false returns a detached tree for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignedToMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent for layout parameters only. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_assigned_to_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignedToMeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: clSpinners, guideline, llPlaceholder, rvHelpDesk, spCategoryType,
    // spTicketStatus, viewSeparation. For example, if only spTicketStatus were absent, the first
    // five lookups pass and id holds R.id.spTicketStatus when the block is left.
    missingId: {
      id = R.id.clSpinners;
      ConstraintLayout clSpinners = ViewBindings.findChildViewById(rootView, id);
      if (clSpinners == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Even a Guideline must be present under this id, or bind fails like any other missing view.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvHelpDesk;
      RecyclerView rvHelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpDesk == null) {
        break missingId;
      }

      id = R.id.spCategoryType;
      AppCompatSpinner spCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (spCategoryType == null) {
        break missingId;
      }

      id = R.id.spTicketStatus;
      AppCompatSpinner spTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (spTicketStatus == null) {
        break missingId;
      }

      id = R.id.viewSeparation;
      View viewSeparation = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparation == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new FragmentAssignedToMeBinding((FrameLayout) rootView, clSpinners, guideline,
          llPlaceholder, rvHelpDesk, spCategoryType, spTicketStatus, viewSeparation);
    }
    // The failing id is converted to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
