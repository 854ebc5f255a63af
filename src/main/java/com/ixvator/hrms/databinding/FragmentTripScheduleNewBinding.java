/*
 * Gives typed access to the views of fragment_trip_schedule_new: a filter card, a guideline, a
 * shimmer container, a placeholder, a scheduled-trips list and two request texts. inflate builds
 * the tree and passes it to bind. bind resolves seven ids in order and returns the holder only if
 * all seven are found; otherwise it throws an exception naming the first one that was not found.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class FragmentTripScheduleNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clFilters;

  /**
   * A Guideline only positions other ConstraintLayout children, yet it is still a required view;
   * if its id is absent, bind fails like it would for any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShimmerFrameLayout listShimmerViewContainer;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvScheduledTrips;

  /**
   * spRequestStatus and spRequestType share the RobotoTextView type, so only the constructor's
   * argument order keeps them apart.
   */
  @NonNull
  public final RobotoTextView spRequestStatus;

  @NonNull
  public final RobotoTextView spRequestType;

  private FragmentTripScheduleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clFilters, @NonNull Guideline guideline,
      @NonNull ShimmerFrameLayout listShimmerViewContainer, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvScheduledTrips, @NonNull RobotoTextView spRequestStatus,
      @NonNull RobotoTextView spRequestType) {
    this.rootView = rootView;
    this.clFilters = clFilters;
    this.guideline = guideline;
    this.listShimmerViewContainer = listShimmerViewContainer;
    this.llPlaceholder = llPlaceholder;
    this.rvScheduledTrips = rvScheduledTrips;
    this.spRequestStatus = spRequestStatus;
    this.spRequestType = spRequestType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTripScheduleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A non-null parent only supplies layout params, and
    // addView below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trip_schedule_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripScheduleNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Suppose guideline is missing. cl_filters resolves first, then the break leaves id at
    // R.id.guideline and the exception names guideline.
    missingId: {
      id = R.id.cl_filters;
      CardView clFilters = ViewBindings.findChildViewById(rootView, id);
      if (clFilters == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.list_shimmer_view_container;
      ShimmerFrameLayout listShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvScheduledTrips;
      RecyclerView rvScheduledTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduledTrips == null) {
        break missingId;
      }

      id = R.id.spRequestStatus;
      RobotoTextView spRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (spRequestStatus == null) {
        break missingId;
      }

      id = R.id.spRequestType;
      RobotoTextView spRequestType = ViewBindings.findChildViewById(rootView, id);
      if (spRequestType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTripScheduleNewBinding((ConstraintLayout) rootView, clFilters, guideline,
          listShimmerViewContainer, llPlaceholder, rvScheduledTrips, spRequestStatus, spRequestType);
    }
    // The resource name of the id held at the break is placed after the fixed prefix in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
