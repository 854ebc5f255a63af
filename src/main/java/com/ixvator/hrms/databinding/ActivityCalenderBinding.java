/*
 * Declares the calendar screen's views (an apply image button, tabs, a toolbar, a heading and a
 * pager) as final fields set once by a subclass constructor. The static inflate and bind factories
 * all resolve through the ViewDataBinding helpers with the activity_calender layout id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.CustomOnePageViewPager;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.hrms.R;

public abstract class ActivityCalenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnApply;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final CustomOnePageViewPager viewPager;

  /**
   * Subclasses pass the views positionally in this order, and the base class receives the local
   * field count.
   */
  protected ActivityCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnApply, TabLayout tabs, Toolbar toolbar, PoppinsBoldTextView tvHeading,
      CustomOnePageViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching to root only when attachToRoot is true, and casts the binding
    // to this type.
    return ViewDataBinding.<ActivityCalenderBinding>inflateInternal(inflater, R.layout.activity_calender, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the views are returned detached.
    return ViewDataBinding.<ActivityCalenderBinding>inflateInternal(inflater, R.layout.activity_calender, null, false, component);
  }

  public static ActivityCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_calender for the cast to hold.
    return (ActivityCalenderBinding)bind(component, view, R.layout.activity_calender);
  }
}
