/*
 * Declares typed view fields for the attendance detail dialog layout: two included week-off rows
 * and two recycler lists. Also provides the static entry points that create or attach a binding
 * for that layout. The overloads without a component fill in the default component and funnel into
 * inflateInternal with the layout id, and the bind overloads do the same for a view that is
 * already inflated.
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

public abstract class FragmentAttendanceDialogDetailBinding extends ViewDataBinding {

  /**
   * holidayView and weekoffView are both bindings of the same row_weekoff_list layout, told apart
   * only by which include slot fills them.
   */
  @NonNull
  public final RowWeekoffListBinding holidayView;

  @NonNull
  public final RecyclerView rvAttendanceList;

  @NonNull
  public final RecyclerView rvPunchHistory;

  @NonNull
  public final RowWeekoffListBinding weekoffView;

  /**
   * _localFieldCount is the number of observed fields that the concrete subclass tracks.
   */
  protected FragmentAttendanceDialogDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RowWeekoffListBinding holidayView, RecyclerView rvAttendanceList,
      RecyclerView rvPunchHistory, RowWeekoffListBinding weekoffView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holidayView = holidayView;
    this.rvAttendanceList = rvAttendanceList;
    this.rvPunchHistory = rvPunchHistory;
    this.weekoffView = weekoffView;
  }

  @NonNull
  public static FragmentAttendanceDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttendanceDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the inflated view's layout params; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAttendanceDialogDetailBinding>inflateInternal(inflater, R.layout.fragment_attendance_dialog_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttendanceDialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttendanceDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentAttendanceDialogDetailBinding>inflateInternal(inflater, R.layout.fragment_attendance_dialog_detail, null, false, component);
  }

  public static FragmentAttendanceDialogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttendanceDialogDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_attendance_dialog_detail.
    return (FragmentAttendanceDialogDetailBinding)bind(component, view, R.layout.fragment_attendance_dialog_detail);
  }
}
