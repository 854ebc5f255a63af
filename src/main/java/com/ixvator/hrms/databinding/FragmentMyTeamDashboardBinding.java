/*
 * Wraps the views of the fragment_my_team_dashboard layout in one object with a typed, final field
 * per view, so callers reach them without repeated lookups. inflate builds the layout from a
 * LayoutInflater and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up ten views by ID and builds the object only when all are present;
 * otherwise it throws a NullPointerException naming the first absent ID. The top view of the
 * layout must be a ConstraintLayout, because bind casts the root to it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class FragmentMyTeamDashboardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout leaderboardShimmerViewContainer;

  @NonNull
  public final FrameLayout llSpinner;

  @NonNull
  public final ShimmerFrameLayout overviewShimmerViewContainer;

  @NonNull
  public final RecyclerView rvLeaderboardItems;

  @NonNull
  public final RecyclerView rvNeedAttention;

  @NonNull
  public final RecyclerView rvOverview;

  @NonNull
  public final AppCompatSpinner spMonth;

  @NonNull
  public final PoppinsSemiBoldTextView tvLeaderboard;

  @NonNull
  public final PoppinsSemiBoldTextView tvNeedAttention;

  @NonNull
  public final PoppinsSemiBoldTextView tvOverview;

  /**
   * Private, so the only way to get an instance is through bind, which passes only arguments it
   * has already checked are non-null.
   */
  private FragmentMyTeamDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout leaderboardShimmerViewContainer, @NonNull FrameLayout llSpinner,
      @NonNull ShimmerFrameLayout overviewShimmerViewContainer,
      @NonNull RecyclerView rvLeaderboardItems, @NonNull RecyclerView rvNeedAttention,
      @NonNull RecyclerView rvOverview, @NonNull AppCompatSpinner spMonth,
      @NonNull PoppinsSemiBoldTextView tvLeaderboard,
      @NonNull PoppinsSemiBoldTextView tvNeedAttention,
      @NonNull PoppinsSemiBoldTextView tvOverview) {
    this.rootView = rootView;
    this.leaderboardShimmerViewContainer = leaderboardShimmerViewContainer;
    this.llSpinner = llSpinner;
    this.overviewShimmerViewContainer = overviewShimmerViewContainer;
    this.rvLeaderboardItems = rvLeaderboardItems;
    this.rvNeedAttention = rvNeedAttention;
    this.rvOverview = rvOverview;
    this.spMonth = spMonth;
    this.tvLeaderboard = tvLeaderboard;
    this.tvNeedAttention = tvNeedAttention;
    this.tvOverview = tvOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout
    // attributes on the root tag are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_team_dashboard, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws only after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamDashboardBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to the error that names the last requested ID.
    int id;
    // Lookups run in the order written, so when several views are absent only the first in this
    // order is reported; findChildViewById searches the children of rootView, not rootView itself.
    missingId: {
      id = R.id.leaderboard_shimmer_view_container;
      ShimmerFrameLayout leaderboardShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardShimmerViewContainer == null) {
        break missingId;
      }

      // For example, if this view is absent, id still holds R.id.llSpinner when the break fires,
      // and the message names that resource rather than any later one.
      id = R.id.llSpinner;
      FrameLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.overview_shimmer_view_container;
      ShimmerFrameLayout overviewShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.rvLeaderboardItems;
      RecyclerView rvLeaderboardItems = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboardItems == null) {
        break missingId;
      }

      id = R.id.rvNeedAttention;
      RecyclerView rvNeedAttention = ViewBindings.findChildViewById(rootView, id);
      if (rvNeedAttention == null) {
        break missingId;
      }

      id = R.id.rvOverview;
      RecyclerView rvOverview = ViewBindings.findChildViewById(rootView, id);
      if (rvOverview == null) {
        break missingId;
      }

      id = R.id.spMonth;
      AppCompatSpinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      id = R.id.tvLeaderboard;
      PoppinsSemiBoldTextView tvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvNeedAttention;
      PoppinsSemiBoldTextView tvNeedAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedAttention == null) {
        break missingId;
      }

      id = R.id.tvOverview;
      PoppinsSemiBoldTextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentMyTeamDashboardBinding((ConstraintLayout) rootView,
          leaderboardShimmerViewContainer, llSpinner, overviewShimmerViewContainer,
          rvLeaderboardItems, rvNeedAttention, rvOverview, spMonth, tvLeaderboard,
          tvNeedAttention, tvOverview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
