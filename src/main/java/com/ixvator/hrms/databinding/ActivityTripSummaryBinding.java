/*
 * Declares the data binding base class for the trip summary layout, holding its app bar, chip
 * group and the scroll view around it, tabs, toolbar, heading and ViewPager2. Every factory method
 * ends in a ViewDataBinding helper tied to R.layout.activity_trip_summary. The overloads without a
 * component argument forward the default component from DataBindingUtil, and the deprecated ones
 * take it explicitly.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public abstract class ActivityTripSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView hsvChips;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Protected, so only a subclass can build it; the first three arguments go to ViewDataBinding
   * and each view is stored unchanged in its final field.
   */
  protected ActivityTripSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ChipGroup chipGroup, HorizontalScrollView hsvChips, TabLayout tabs,
      Toolbar toolbar, PoppinsSemiBoldTextView tvHeading, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chipGroup = chipGroup;
    this.hsvChips = hsvChips;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityTripSummaryBinding>inflateInternal(inflater, R.layout.activity_trip_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached and has no layout params from a
    // parent.
    return ViewDataBinding.<ActivityTripSummaryBinding>inflateInternal(inflater, R.layout.activity_trip_summary, null, false, component);
  }

  public static ActivityTripSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the given view and layout id; the cast assumes the result is a
    // binding of activity_trip_summary.
    return (ActivityTripSummaryBinding)bind(component, view, R.layout.activity_trip_summary);
  }
}
