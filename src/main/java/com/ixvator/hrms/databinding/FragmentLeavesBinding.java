/*
 * Holds typed references to the views of the fragment_leaves layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it, both through the
 * data binding library. Each factory without a component argument forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(). The library call then produces the concrete binding
 * object. The protected constructor only stores the views handed to it, so a subclass must find
 * them in the inflated tree and pass them in before any field is read.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * Abstract, so instances come only from a subclass that locates the views; callers reach it
 * through the inflate and bind factories below.
 */
public abstract class FragmentLeavesBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnDownload;
  @NonNull
  public final ShimmerFrameLayout leaveBalanceShimmerViewContainer;
  @NonNull
  public final ShimmerFrameLayout leaveHistoryShimmerViewContainer;
  @NonNull
  public final NoDataView llPlaceholderLeaves;
  @NonNull
  public final NoDataView llPlaceholderLeavesHistory;
  @NonNull
  public final RecyclerView rvLeaves;
  @NonNull
  public final RecyclerView rvLeavesHistory;
  @NonNull
  public final PoppinsSemiBoldTextView tvRecentLeaves;
  @NonNull
  public final PoppinsSemiBoldTextView tvTotalLeaveCount;
  @NonNull
  public final PoppinsSemiBoldTextView tvTotalLeaveLabel;
  @NonNull
  public final RobotoTextView tvViewAll;
  @NonNull
  public final View vwRecentLeaves;
  @NonNull
  public final View vwTotalLeave;
  protected FragmentLeavesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDownload, ShimmerFrameLayout leaveBalanceShimmerViewContainer,
      ShimmerFrameLayout leaveHistoryShimmerViewContainer, NoDataView llPlaceholderLeaves,
      NoDataView llPlaceholderLeavesHistory, RecyclerView rvLeaves, RecyclerView rvLeavesHistory,
      PoppinsSemiBoldTextView tvRecentLeaves, PoppinsSemiBoldTextView tvTotalLeaveCount,
      PoppinsSemiBoldTextView tvTotalLeaveLabel, RobotoTextView tvViewAll, View vwRecentLeaves,
      View vwTotalLeave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.leaveBalanceShimmerViewContainer = leaveBalanceShimmerViewContainer;
    this.leaveHistoryShimmerViewContainer = leaveHistoryShimmerViewContainer;
    this.llPlaceholderLeaves = llPlaceholderLeaves;
    this.llPlaceholderLeavesHistory = llPlaceholderLeavesHistory;
    this.rvLeaves = rvLeaves;
    this.rvLeavesHistory = rvLeavesHistory;
    this.tvRecentLeaves = tvRecentLeaves;
    this.tvTotalLeaveCount = tvTotalLeaveCount;
    this.tvTotalLeaveLabel = tvTotalLeaveLabel;
    this.tvViewAll = tvViewAll;
    this.vwRecentLeaves = vwRecentLeaves;
    this.vwTotalLeave = vwTotalLeave;
  }

  @NonNull
  public static FragmentLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the process-wide default component, which may be
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_leaves and, per LayoutInflater rules, adds it to root only
    // when attachToRoot is true; root may be null only when attachToRoot is false.
    return ViewDataBinding.<FragmentLeavesBinding>inflateInternal(inflater, R.layout.fragment_leaves, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeavesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned tree is detached and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<FragmentLeavesBinding>inflateInternal(inflater, R.layout.fragment_leaves, null, false, component);
  }

  public static FragmentLeavesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeavesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_leaves, since bind resolves the binding
    // class from that layout id.
    return (FragmentLeavesBinding)bind(component, view, R.layout.fragment_leaves);
  }
}
