/*
 * Declares the holder for a timesheet row with project, name, task and worklog-detail texts, a
 * view-worklogs button, a down-arrow image and a nested worklog list, plus a bindable
 * TimesheetWorklogsResponse. The concrete binding implements setData and decides which views
 * change; this class exposes the views as fields and offers inflate and bind entry points tied to
 * the row_create_timesheet layout. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.timesheet.R;
import com.ixvator.timesheet.pojo.TimesheetWorklogsResponse;

public abstract class RowCreateTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSemiboldTextView btnViewWorlogs;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final RecyclerView rvWorklogs;

  @NonNull
  public final RobotoTextView tvName;

  @NonNull
  public final RobotoTextView tvProjectName;

  @NonNull
  public final RobotoTextView tvTaskName;

  @NonNull
  public final RobotoTextView tvWorklogDetails;

  /**
   * Last response given to setData; getData returns it as stored, null until a response is set.
   */
  @Bindable
  protected TimesheetWorklogsResponse mData;

  /**
   * The view arguments arrive in this fixed order from the subclass, so each must match its
   * field's type and position.
   */
  protected RowCreateTimesheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSemiboldTextView btnViewWorlogs, Guideline guideline, ImageView ivDownArrow,
      RecyclerView rvWorklogs, RobotoTextView tvName, RobotoTextView tvProjectName,
      RobotoTextView tvTaskName, RobotoTextView tvWorklogDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewWorlogs = btnViewWorlogs;
    this.guideline = guideline;
    this.ivDownArrow = ivDownArrow;
    this.rvWorklogs = rvWorklogs;
    this.tvName = tvName;
    this.tvProjectName = tvProjectName;
    this.tvTaskName = tvTaskName;
    this.tvWorklogDetails = tvWorklogDetails;
  }

  /**
   * The shown implementation marks the row dirty and requests a rebind, so visibility follows the
   * new response on the next pass.
   */
  public abstract void setData(@Nullable TimesheetWorklogsResponse Data);

  @Nullable
  public TimesheetWorklogsResponse getData() {
    return mData;
  }

  @NonNull
  public static RowCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_create_timesheet and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RowCreateTimesheetBinding>inflateInternal(inflater, R.layout.row_create_timesheet, root, attachToRoot, component);
  }

  @NonNull
  public static RowCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCreateTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCreateTimesheetBinding>inflateInternal(inflater, R.layout.row_create_timesheet, null, false, component);
  }

  @NonNull
  public static RowCreateTimesheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCreateTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a row_create_timesheet layout.
    return (RowCreateTimesheetBinding)bind(component, view, R.layout.row_create_timesheet);
  }
}
