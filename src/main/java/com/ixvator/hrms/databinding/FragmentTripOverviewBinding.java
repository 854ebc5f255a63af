/*
 * Holds the views of fragment_trip_overview: two buttons, two shimmer containers, an action row, a
 * placeholder, two lists and two headings. Callers either use inflate, which inflates the layout
 * and then delegates to bind, or call bind directly on an existing tree. bind resolves ten ids in
 * a fixed order and builds the holder only when all ten are present. Otherwise it throws an
 * exception naming the first absent id. getRoot returns the top ConstraintLayout of that tree.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * Final, with a private constructor, so instances come only from bind.
 */
public final class FragmentTripOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSceduled;

  @NonNull
  public final Button btnStart;

  /**
   * Separate from overviewShimmerViewContainer; each is its own view found by its own id.
   */
  @NonNull
  public final ShimmerFrameLayout listShimmerViewContainer;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final ShimmerFrameLayout overviewShimmerViewContainer;

  @NonNull
  public final RecyclerView rvOverview;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final PoppinsSemiBoldTextView tvLeaderboard;

  @NonNull
  public final PoppinsSemiBoldTextView tvOverview;

  /**
   * Every argument here has already passed bind's null check.
   */
  private FragmentTripOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSceduled, @NonNull Button btnStart,
      @NonNull ShimmerFrameLayout listShimmerViewContainer, @NonNull LinearLayout llAction,
      @NonNull NoDataView llPlaceholder, @NonNull ShimmerFrameLayout overviewShimmerViewContainer,
      @NonNull RecyclerView rvOverview, @NonNull RecyclerView rvTrips,
      @NonNull PoppinsSemiBoldTextView tvLeaderboard, @NonNull PoppinsSemiBoldTextView tvOverview) {
    this.rootView = rootView;
    this.btnSceduled = btnSceduled;
    this.btnStart = btnStart;
    this.listShimmerViewContainer = listShimmerViewContainer;
    this.llAction = llAction;
    this.llPlaceholder = llPlaceholder;
    this.overviewShimmerViewContainer = overviewShimmerViewContainer;
    this.rvOverview = rvOverview;
    this.rvTrips = rvTrips;
    this.tvLeaderboard = tvLeaderboard;
    this.tvOverview = tvOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTripOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_trip_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout without one of the ten ids fails here rather than
    // later.
    return bind(root);
  }

  @NonNull
  public static FragmentTripOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Suppose btn_start is missing. btn_sceduled resolves first, then the break leaves id equal to
    // R.id.btn_start, the message names btn_start, and the remaining eight lookups never run.
    missingId: {
      id = R.id.btn_sceduled;
      Button btnSceduled = ViewBindings.findChildViewById(rootView, id);
      if (btnSceduled == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.list_shimmer_view_container;
      ShimmerFrameLayout listShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.overview_shimmer_view_container;
      ShimmerFrameLayout overviewShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.rvOverview;
      RecyclerView rvOverview = ViewBindings.findChildViewById(rootView, id);
      if (rvOverview == null) {
        break missingId;
      }

      id = R.id.rvTrips;
      RecyclerView rvTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvTrips == null) {
        break missingId;
      }

      id = R.id.tvLeaderboard;
      PoppinsSemiBoldTextView tvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvOverview;
      PoppinsSemiBoldTextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTripOverviewBinding((ConstraintLayout) rootView, btnSceduled, btnStart,
          listShimmerViewContainer, llAction, llPlaceholder, overviewShimmerViewContainer,
          rvOverview, rvTrips, tvLeaderboard, tvOverview);
    }
    // Converts the id held at the break into its package:type/name resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
