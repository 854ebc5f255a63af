/*
 * Abstract data-binding handle for the activity_interviews_list layout, holding final references
 * to its app bar, toolbar, chip row, swipe-refresh list and placeholder view. It declares no
 * bindable variables. Every inflate and bind overload passes that layout's resource ID to the
 * ViewDataBinding helpers, and ActivityInterviewsListBindingImpl supplies the view references to
 * the constructor.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.ixvator.ats.R;
import com.ixvator.base.utils.components.NoDataView;

public abstract class ActivityInterviewsListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView hsvChips;

  /**
   * NoDataView placeholder; nothing in this class sets its visibility or content.
   */
  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * _localFieldCount is the observed-field count for the base class;
   * ActivityInterviewsListBindingImpl passes 0.
   */
  protected ActivityInterviewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ChipGroup chipGroup, HorizontalScrollView hsvChips,
      NoDataView llPlaceholder, RecyclerView rvData, SwipeRefreshLayout swipeRefresh,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chipGroup = chipGroup;
    this.hsvChips = hsvChips;
    this.llPlaceholder = llPlaceholder;
    this.rvData = rvData;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Delegates using the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityInterviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree becomes a child of root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityInterviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInterviewsListBinding>inflateInternal(inflater, R.layout.activity_interviews_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterviewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout's root comes back detached and its layout parameters
   * are not resolved against a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityInterviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInterviewsListBinding>inflateInternal(inflater, R.layout.activity_interviews_list, null, false, component);
  }

  public static ActivityInterviewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from activity_interviews_list rather than inflating a new
   * one.
   */
  @Deprecated
  public static ActivityInterviewsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInterviewsListBinding)bind(component, view, R.layout.activity_interviews_list);
  }
}
