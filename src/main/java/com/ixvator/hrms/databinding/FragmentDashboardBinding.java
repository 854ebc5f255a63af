package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

/**
 * Views of the dashboard home: the clock-in card and grace-time includes, the ads pager, the insight, summary and upcoming lists with their shimmers.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvator.base.utils.AutoScrollViewPager adsPager1;

  @NonNull
  public final com.ixvator.hrms.databinding.ClockInCardBinding clockInLayout;

  @NonNull
  public final com.ixvator.hrms.databinding.GracetimeLayoutBinding crdGrace;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat graceLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat insightLayout;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout insightsShimmerViewContainer;

  @NonNull
  public final com.ixvator.base.utils.PoppinsBoldTextView poppinsTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCelebrations;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvInsights;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTeamInsights;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srHome;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat summaryLayout;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout summaryShimmerViewContainer;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat upComingLayout;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout upcommingShimmerViewContainer;

  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvator.base.utils.AutoScrollViewPager adsPager1,
      com.ixvator.hrms.databinding.ClockInCardBinding clockInLayout,
      com.ixvator.hrms.databinding.GracetimeLayoutBinding crdGrace,
      androidx.appcompat.widget.LinearLayoutCompat graceLayout,
      androidx.appcompat.widget.LinearLayoutCompat insightLayout,
      com.facebook.shimmer.ShimmerFrameLayout insightsShimmerViewContainer,
      com.ixvator.base.utils.PoppinsBoldTextView poppinsTextView,
      androidx.recyclerview.widget.RecyclerView rvCelebrations,
      androidx.recyclerview.widget.RecyclerView rvInsights,
      androidx.recyclerview.widget.RecyclerView rvTeamInsights,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srHome,
      androidx.appcompat.widget.LinearLayoutCompat summaryLayout,
      com.facebook.shimmer.ShimmerFrameLayout summaryShimmerViewContainer,
      androidx.appcompat.widget.LinearLayoutCompat upComingLayout,
      com.facebook.shimmer.ShimmerFrameLayout upcommingShimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsPager1 = adsPager1;
    this.clockInLayout = clockInLayout;
    this.crdGrace = crdGrace;
    this.graceLayout = graceLayout;
    this.insightLayout = insightLayout;
    this.insightsShimmerViewContainer = insightsShimmerViewContainer;
    this.poppinsTextView = poppinsTextView;
    this.rvCelebrations = rvCelebrations;
    this.rvInsights = rvInsights;
    this.rvTeamInsights = rvTeamInsights;
    this.srHome = srHome;
    this.summaryLayout = summaryLayout;
    this.summaryShimmerViewContainer = summaryShimmerViewContainer;
    this.upComingLayout = upComingLayout;
    this.upcommingShimmerViewContainer = upcommingShimmerViewContainer;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
