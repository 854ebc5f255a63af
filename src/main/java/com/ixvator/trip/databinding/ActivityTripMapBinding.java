/*
 * Gives typed access to the views of the activity_trip_map layout: app bar, toolbar, heading, map
 * fragment container, a swipe-refresh container, and two buttons for requesting and removing
 * location updates. Static inflate overloads build the view tree from that layout, and bind
 * overloads wrap a view already inflated from it. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). All paths reach ViewDataBinding with
 * R.layout.activity_trip_map, and the library returns its concrete subclass for that layout. The
 * protected constructor stores each view once in a final field for callers to read.
 */
package com.ixvator.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.trip.R;
import com.ixvator.trip.utils.OverviewSwipeRefreshLayout;
import com.ixvator.trip.utils.PoppinsBoldTextView;

public abstract class ActivityTripMapBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final Button removeLocationUpdatesButton;

  @NonNull
  public final Button requestLocationUpdatesButton;

  @NonNull
  public final OverviewSwipeRefreshLayout srHome;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * _localFieldCount is passed through to the base class, which uses it to size its tracking of
   * observed local fields. The views are stored as given.
   */
  protected ActivityTripMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayoutCompat linearLayoutCompat, FragmentContainerView map,
      Button removeLocationUpdatesButton, Button requestLocationUpdatesButton,
      OverviewSwipeRefreshLayout srHome, Toolbar toolbar, PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.linearLayoutCompat = linearLayoutCompat;
    this.map = map;
    this.removeLocationUpdatesButton = removeLocationUpdatesButton;
    this.requestLocationUpdatesButton = requestLocationUpdatesButton;
    this.srHome = srHome;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityTripMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent, so the root receives no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTripMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params to the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTripMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload below, with this layout's
    // resource id.
    return ViewDataBinding.<ActivityTripMapBinding>inflateInternal(inflater, R.layout.activity_trip_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTripMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attaches nothing, so the caller adds the root view to a container
    // itself.
    return ViewDataBinding.<ActivityTripMapBinding>inflateInternal(inflater, R.layout.activity_trip_map, null, false, component);
  }

  public static ActivityTripMapBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from activity_trip_map.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because binding is resolved through the activity_trip_map layout id.
    return (ActivityTripMapBinding)bind(component, view, R.layout.activity_trip_map);
  }
}
