/*
 * Gives data binding access to the fragment_my_team_attendance_calender layout: a CalendarView
 * cvAttandance and a SwipeRefreshLayout srCalender. The factories either inflate the layout or
 * attach to an inflated view, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. The library call picks the
 * concrete binding, whose constructor hands both views to the protected one here.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvator.base.utils.CalendarView;
import com.ixvator.hrms.R;

public abstract class FragmentMyTeamAttendanceCalenderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CalendarView cvAttandance;
  @NonNull
  public final SwipeRefreshLayout srCalender;
  protected FragmentMyTeamAttendanceCalenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView cvAttandance, SwipeRefreshLayout srCalender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAttandance = cvAttandance;
    this.srCalender = srCalender;
  }

  @NonNull
  public static FragmentMyTeamAttendanceCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeamAttendanceCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, which must then be non-null.
    return ViewDataBinding.<FragmentMyTeamAttendanceCalenderBinding>inflateInternal(inflater, R.layout.fragment_my_team_attendance_calender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTeamAttendanceCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTeamAttendanceCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params applied to the root.
    return ViewDataBinding.<FragmentMyTeamAttendanceCalenderBinding>inflateInternal(inflater, R.layout.fragment_my_team_attendance_calender, null, false, component);
  }

  public static FragmentMyTeamAttendanceCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTeamAttendanceCalenderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from fragment_my_team_attendance_calender, since bind
    // resolves the class from that layout id.
    return (FragmentMyTeamAttendanceCalenderBinding)bind(component, view, R.layout.fragment_my_team_attendance_calender);
  }
}
