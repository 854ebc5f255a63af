/*
 * Holds typed references to the holidays layout: the holiday-type container and its spinner, the
 * holiday list and the empty-state view. It declares no bindable variables. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class FragmentHolidaysBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHolidayType;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvHolidays;

  @NonNull
  public final AppCompatSpinner spHolidayType;

  /**
   * Receives views that a concrete binding has already located and keeps them in final fields.
   * _localFieldCount is passed to ViewDataBinding to say how many observable local fields are
   * watched.
   */
  protected FragmentHolidaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHolidayType, NoDataView llPlaceholder, RecyclerView rvHolidays,
      AppCompatSpinner spHolidayType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHolidayType = flHolidayType;
    this.llPlaceholder = llPlaceholder;
    this.rvHolidays = rvHolidays;
    this.spHolidayType = spHolidayType;
  }

  @NonNull
  public static FragmentHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentHolidaysBinding>inflateInternal(inflater, R.layout.fragment_holidays, null, false, component);
  }

  @NonNull
  public static FragmentHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root during inflation, so root must not be
    // null.
    return ViewDataBinding.<FragmentHolidaysBinding>inflateInternal(inflater, R.layout.fragment_holidays, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHolidaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHolidaysBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the holidays layout, because the lookup is keyed
    // by that layout id.
    return (FragmentHolidaysBinding)bind(component, view, R.layout.fragment_holidays);
  }
}
