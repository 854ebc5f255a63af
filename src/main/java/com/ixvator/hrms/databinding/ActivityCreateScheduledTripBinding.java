/*
 * Declares the data-binding base class for the scheduled-trip layout, with public final fields for
 * seventeen of its views. Static inflate overloads build the tree from
 * R.layout.activity_create_scheduled_trip, and bind overloads attach to a view that is already
 * inflated. Each overload without a component argument fetches DataBindingUtil.getDefaultComponent
 * and forwards to a deprecated overload that takes one. That overload hands the work to
 * ViewDataBinding. The class is abstract, and a subclass constructor supplies the field values.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class ActivityCreateScheduledTripBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IxvatorTextInputLayout etRemarks;

  @NonNull
  public final TextInputEditText etToLocation;

  @NonNull
  public final FrameLayout flEmployee;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final AutoCompleteTextView spEmployee;

  @NonNull
  public final SingleSpinnerSearch spEmployee2;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiEmployee;

  @NonNull
  public final IxvatorTextInputLayout tiExpectedTimeToStart;

  @NonNull
  public final IxvatorTextInputLayout tiToLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Protected, so only a subclass calls it; _localFieldCount tells ViewDataBinding how many
   * observable fields to track, and the view arguments are stored unchanged.
   */
  protected ActivityCreateScheduledTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Button btnCancel, Button btnSubmit,
      IxvatorTextInputLayout etRemarks, TextInputEditText etToLocation, FrameLayout flEmployee,
      Guideline guideline, LinearLayout llAction, AutoCompleteTextView spEmployee,
      SingleSpinnerSearch spEmployee2, TabLayout tabs, IxvatorTextInputLayout tiDate,
      IxvatorTextInputLayout tiEmployee, IxvatorTextInputLayout tiExpectedTimeToStart,
      IxvatorTextInputLayout tiToLocation, Toolbar toolbar, PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etRemarks = etRemarks;
    this.etToLocation = etToLocation;
    this.flEmployee = flEmployee;
    this.guideline = guideline;
    this.llAction = llAction;
    this.spEmployee = spEmployee;
    this.spEmployee2 = spEmployee2;
    this.tabs = tabs;
    this.tiDate = tiDate;
    this.tiEmployee = tiEmployee;
    this.tiExpectedTimeToStart = tiExpectedTimeToStart;
    this.tiToLocation = tiToLocation;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityCreateScheduledTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called, and forwards to the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateScheduledTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id with the given parent and attach flag and returns
    // the binding registered for that layout, cast to this type.
    return ViewDataBinding.<ActivityCreateScheduledTripBinding>inflateInternal(inflater, R.layout.activity_create_scheduled_trip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateScheduledTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload below with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateScheduledTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the binding's root is the layout's own top-level view.
    return ViewDataBinding.<ActivityCreateScheduledTripBinding>inflateInternal(inflater, R.layout.activity_create_scheduled_trip, null, false, component);
  }

  public static ActivityCreateScheduledTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateScheduledTripBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for this layout id on view; the cast narrows the
    // general ViewDataBinding result to this type.
    return (ActivityCreateScheduledTripBinding)bind(component, view, R.layout.activity_create_scheduled_trip);
  }
}
