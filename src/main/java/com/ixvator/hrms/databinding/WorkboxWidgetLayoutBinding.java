/*
 * Declares the data-binding type for workbox_widget_layout, holding a RecyclerView, a
 * LinearLayoutCompat and a ShimmerFrameLayout. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload reaches
 * ViewDataBinding.bind. The short overloads add DataBindingUtil's default component before
 * delegating to the deprecated component-taking ones. The concrete subclass sets the three final
 * fields once through the protected constructor.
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

public abstract class WorkboxWidgetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWorkbox;

  @NonNull
  public final LinearLayoutCompat workBoxLayout;

  @NonNull
  public final ShimmerFrameLayout workboxShimmerViewContainer;

  /**
   * The views are found by the subclass in the inflated tree and passed in here, along with the
   * number of observable fields that the base class tracks.
   */
  protected WorkboxWidgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWorkbox, LinearLayoutCompat workBoxLayout,
      ShimmerFrameLayout workboxShimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWorkbox = rvWorkbox;
    this.workBoxLayout = workBoxLayout;
    this.workboxShimmerViewContainer = workboxShimmerViewContainer;
  }

  @NonNull
  public static WorkboxWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so behavior matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkboxWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the returned binding's
    // root stays detached.
    return ViewDataBinding.<WorkboxWidgetLayoutBinding>inflateInternal(inflater, R.layout.workbox_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WorkboxWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, leaving the caller to add the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkboxWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means the inflated tree is never attached by this call.
    return ViewDataBinding.<WorkboxWidgetLayoutBinding>inflateInternal(inflater, R.layout.workbox_widget_layout, null, false, component);
  }

  public static WorkboxWidgetLayoutBinding bind(@NonNull View view) {
    // Wraps an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkboxWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is looked up by layout id, so the view must come from workbox_widget_layout
    // for the cast to succeed.
    return (WorkboxWidgetLayoutBinding)bind(component, view, R.layout.workbox_widget_layout);
  }
}
