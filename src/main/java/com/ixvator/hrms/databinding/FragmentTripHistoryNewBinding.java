/*
 * Gives typed access to the views of fragment_trip_history_new: a filter card, a shimmer
 * container, a placeholder, a trips list and a status text. inflate builds the tree and then calls
 * bind. bind looks up each required view by id in a fixed order and either builds the holder or
 * throws an exception naming the first id it could not find. The constructor is private, so bind
 * is the only place an instance is made.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class FragmentTripHistoryNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clFilters;

  @NonNull
  public final ShimmerFrameLayout listShimmerViewContainer;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final RobotoTextView spRequestStatus;

  private FragmentTripHistoryNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clFilters, @NonNull ShimmerFrameLayout listShimmerViewContainer,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvTrips,
      @NonNull RobotoTextView spRequestStatus) {
    this.rootView = rootView;
    this.clFilters = clFilters;
    this.listShimmerViewContainer = listShimmerViewContainer;
    this.llPlaceholder = llPlaceholder;
    this.rvTrips = rvTrips;
    this.spRequestStatus = spRequestStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTripHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params,
    // and attaching happens only through the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_trip_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripHistoryNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the view that was missing,
    // skipping every later lookup.
    missingId: {
      id = R.id.cl_filters;
      CardView clFilters = ViewBindings.findChildViewById(rootView, id);
      if (clFilters == null) {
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

      id = R.id.rvTrips;
      RecyclerView rvTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvTrips == null) {
        break missingId;
      }

      id = R.id.spRequestStatus;
      RobotoTextView spRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (spRequestStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentTripHistoryNewBinding((ConstraintLayout) rootView, clFilters,
          listShimmerViewContainer, llPlaceholder, rvTrips, spRequestStatus);
    }
    // getResourceName gives the full package:type/name form. If rvTrips is missing, for example,
    // the message ends in id/rvTrips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
