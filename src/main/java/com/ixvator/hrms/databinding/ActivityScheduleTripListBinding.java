/*
 * Declares the view fields of the activity_schedule_trip_list layout under the data binding
 * library rather than plain view binding. Every inflate and bind overload ends in ViewDataBinding,
 * either in inflateInternal with this layout id or in its static bind, and the result is cast to
 * this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives the views and forwards
 * the component, root and local field count to ViewDataBinding.
 */
package com.ixvator.hrms.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * Abstract, so every instance is a subclass; the static methods below get one from the data
 * binding library instead of constructing it here.
 */
public abstract class ActivityScheduleTripListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayoutCompat llFilterView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final SingleSpinnerSearch spEmployee2;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * variables from it; the view arguments are stored without null checks.
   */
  protected ActivityScheduleTripListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnAdd, LinearLayoutCompat llFilterView,
      NoDataView llPlaceholder, RecyclerView rvTrips, SingleSpinnerSearch spEmployee2, TabLayout tabs,
      IxvatorTextInputLayout tiDate, Toolbar toolbar, PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAdd = btnAdd;
    this.llFilterView = llFilterView;
    this.llPlaceholder = llPlaceholder;
    this.rvTrips = rvTrips;
    this.spEmployee2 = spEmployee2;
    this.tabs = tabs;
    this.tiDate = tiDate;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityScheduleTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point: supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates with root and attachToRoot exactly as given, unlike the
    // view-binding classes in this package, which always inflate detached and add the root by
    // hand.
    return ViewDataBinding.<ActivityScheduleTripListBinding>inflateInternal(inflater, R.layout.activity_schedule_trip_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleTripListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload below with the default component, giving a detached
    // layout with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleTripListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach inflate the layout on its own, without layout params from a
    // parent.
    return ViewDataBinding.<ActivityScheduleTripListBinding>inflateInternal(inflater, R.layout.activity_schedule_trip_list, null, false, component);
  }

  public static ActivityScheduleTripListBinding bind(@NonNull View view) {
    // Binds an existing view, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleTripListBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout's id; the cast assumes the binding
    // returned belongs to this layout.
    return (ActivityScheduleTripListBinding)bind(component, view, R.layout.activity_schedule_trip_list);
  }
}
