/*
 * Declares the typed holder for the row_attendance_summary data-binding layout. Its twelve views
 * are a root-named ConstraintLayout, two CardViews, two ShimmerFrameLayouts, a guideline, two
 * LinearLayouts and four counter text views (tvCountMain, tvCount2, tvLeaveCountMain,
 * tvLeaveCount2). Inflate overloads go through ViewDataBinding.inflateInternal and bind overloads
 * through ViewDataBinding.bind, both keyed by this layout id, with
 * DataBindingUtil.getDefaultComponent() filled in when no component is passed.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

public abstract class RowAttendanceSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final CardView crdAttendence;

  @NonNull
  public final CardView crdLeave;

  @NonNull
  public final ShimmerFrameLayout crdShimmerAttendence;

  @NonNull
  public final ShimmerFrameLayout crdShimmerLeave;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llAttendance;

  @NonNull
  public final LinearLayout llLeave;

  @NonNull
  public final RobotoSemiboldTextView tvCount2;

  @NonNull
  public final RobotoSemiboldTextView tvCountMain;

  @NonNull
  public final RobotoSemiboldTextView tvLeaveCount2;

  @NonNull
  public final RobotoSemiboldTextView tvLeaveCountMain;

  protected RowAttendanceSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRootView, CardView crdAttendence, CardView crdLeave,
      ShimmerFrameLayout crdShimmerAttendence, ShimmerFrameLayout crdShimmerLeave,
      Guideline guideline, LinearLayout llAttendance, LinearLayout llLeave,
      RobotoSemiboldTextView tvCount2, RobotoSemiboldTextView tvCountMain,
      RobotoSemiboldTextView tvLeaveCount2, RobotoSemiboldTextView tvLeaveCountMain) {
    // A subclass must pass the twelve views in exactly this order. Several parameters share a type
    // (two CardViews, two ShimmerFrameLayouts, two LinearLayouts, four RobotoSemiboldTextViews),
    // so a swapped argument still compiles but points a field at the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootView = clRootView;
    this.crdAttendence = crdAttendence;
    this.crdLeave = crdLeave;
    this.crdShimmerAttendence = crdShimmerAttendence;
    this.crdShimmerLeave = crdShimmerLeave;
    this.guideline = guideline;
    this.llAttendance = llAttendance;
    this.llLeave = llLeave;
    this.tvCount2 = tvCount2;
    this.tvCountMain = tvCountMain;
    this.tvLeaveCount2 = tvLeaveCount2;
    this.tvLeaveCountMain = tvLeaveCountMain;
  }

  @NonNull
  public static RowAttendanceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, no attach and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAttendanceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached and no parent layout params are applied, whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttendanceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here must match the one used in bind, so both paths produce the same
    // binding type.
    return ViewDataBinding.<RowAttendanceSummaryBinding>inflateInternal(inflater, R.layout.row_attendance_summary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowAttendanceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAttendanceSummaryBinding>inflateInternal(inflater, R.layout.row_attendance_summary, null, false, component);
  }

  public static RowAttendanceSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttendanceSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result for this layout id to this type.
    return (RowAttendanceSummaryBinding)bind(component, view, R.layout.row_attendance_summary);
  }
}
