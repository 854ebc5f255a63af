/*
 * Declares the typed holder for the row_attendance_list data-binding layout. It exposes nine
 * views: a guideline, a progress bar, and text views for approval, hours, break hours, start and
 * end times, and start and end locations. Inflate overloads funnel into
 * ViewDataBinding.inflateInternal and bind overloads into ViewDataBinding.bind, both keyed by this
 * layout id, with DataBindingUtil.getDefaultComponent() supplied when no component is passed.
 * RowAttendanceListBindingImpl is the subclass that fills these fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowAttendanceListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar pbClockin;

  @NonNull
  public final PoppinsSemiBoldTextView tvApproval;

  @NonNull
  public final PoppinsTextView tvBreakHours;

  @NonNull
  public final RobotoTextView tvEndLocation;

  @NonNull
  public final RobotoTextView tvEndTime;

  @NonNull
  public final PoppinsSemiBoldTextView tvHours;

  @NonNull
  public final RobotoTextView tvStartLocation;

  @NonNull
  public final RobotoTextView tvStartTime;

  protected RowAttendanceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ProgressBar pbClockin, PoppinsSemiBoldTextView tvApproval,
      PoppinsTextView tvBreakHours, RobotoTextView tvEndLocation, RobotoTextView tvEndTime,
      PoppinsSemiBoldTextView tvHours, RobotoTextView tvStartLocation, RobotoTextView tvStartTime) {
    // RowAttendanceListBindingImpl calls this with bindings-array slots in exactly this parameter
    // order, for example guideline from slot 6 and pbClockin from slot 4. Reordering the
    // parameters means reordering those casts too, and same-typed text views would still compile
    // if swapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.pbClockin = pbClockin;
    this.tvApproval = tvApproval;
    this.tvBreakHours = tvBreakHours;
    this.tvEndLocation = tvEndLocation;
    this.tvEndTime = tvEndTime;
    this.tvHours = tvHours;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  public static RowAttendanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAttendanceListBinding>inflateInternal(inflater, R.layout.row_attendance_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowAttendanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAttendanceListBinding>inflateInternal(inflater, R.layout.row_attendance_list, null, false, component);
  }

  public static RowAttendanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttendanceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result for this layout id to this type.
    return (RowAttendanceListBinding)bind(component, view, R.layout.row_attendance_list);
  }
}
