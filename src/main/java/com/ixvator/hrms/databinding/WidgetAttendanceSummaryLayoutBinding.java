/*
 * Declares the data-binding type for widget_attendance_summary_layout, holding two RecyclerViews
 * and a plain View. The inflate and bind overloads all pass that layout id to ViewDataBinding,
 * which builds the concrete subclass. The three-argument and one-argument inflate, and the
 * one-argument bind, fill in DataBindingUtil's default component. The component-taking overloads
 * do the actual work and are marked deprecated.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.hrms.R;

public abstract class WidgetAttendanceSummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final RecyclerView rvSummaryHorizontal;

  @NonNull
  public final View vwWorkingDay;

  /**
   * The subclass passes the views it found in the inflated tree plus its observable-field count.
   * These references are final and cannot be swapped later.
   */
  protected WidgetAttendanceSummaryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSummary, RecyclerView rvSummaryHorizontal,
      View vwWorkingDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSummary = rvSummary;
    this.rvSummaryHorizontal = rvSummaryHorizontal;
    this.vwWorkingDay = vwWorkingDay;
  }

  @NonNull
  public static WidgetAttendanceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the library's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetAttendanceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. root may be null only when
    // nothing is to be attached.
    return ViewDataBinding.<WidgetAttendanceSummaryLayoutBinding>inflateInternal(inflater, R.layout.widget_attendance_summary_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetAttendanceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to the hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetAttendanceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are not applied until the view is
    // placed in a container.
    return ViewDataBinding.<WidgetAttendanceSummaryLayoutBinding>inflateInternal(inflater, R.layout.widget_attendance_summary_layout, null, false, component);
  }

  public static WidgetAttendanceSummaryLayoutBinding bind(@NonNull View view) {
    // For a view tree that already exists, for example one inflated elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetAttendanceSummaryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding by layout id, so the cast holds only when the view came from
    // widget_attendance_summary_layout.
    return (WidgetAttendanceSummaryLayoutBinding)bind(component, view, R.layout.widget_attendance_summary_layout);
  }
}
