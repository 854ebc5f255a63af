/*
 * Holds typed references to the recent-actions widget's RecyclerView, its LinearLayoutCompat
 * container and its shimmer placeholder, and provides static ways to create them. Each inflate and
 * bind overload without a component passes the library's default component to the matching
 * overload that takes one. Those overloads hand the recent_actions_widget_layout resource to the
 * data binding library, which returns the binding instance.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.hrms.R;

/**
 * Abstract because view lookup and rebinding come from a subclass; callers only hold this type.
 */
public abstract class RecentActionsWidgetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecentActions;

  @NonNull
  public final LinearLayoutCompat workBoxLayout;

  @NonNull
  public final ShimmerFrameLayout workboxShimmerViewContainer;

  protected RecentActionsWidgetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecentActions, LinearLayoutCompat workBoxLayout,
      ShimmerFrameLayout workboxShimmerViewContainer) {
    // Passes the local field count up so the base class can size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecentActions = rvRecentActions;
    this.workBoxLayout = workBoxLayout;
    this.workboxShimmerViewContainer = workboxShimmerViewContainer;
  }

  @NonNull
  public static RecentActionsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static RecentActionsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the new view
    // stays detached.
    return ViewDataBinding.<RecentActionsWidgetLayoutBinding>inflateInternal(inflater, R.layout.recent_actions_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecentActionsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static RecentActionsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<RecentActionsWidgetLayoutBinding>inflateInternal(inflater, R.layout.recent_actions_widget_layout, null, false, component);
  }

  public static RecentActionsWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static RecentActionsWidgetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the library's result is cast down to this
    // type.
    return (RecentActionsWidgetLayoutBinding)bind(component, view, R.layout.recent_actions_widget_layout);
  }
}
