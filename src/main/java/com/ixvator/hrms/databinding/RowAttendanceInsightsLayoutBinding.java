/*
 * Declares the typed holder for the row_attendance_insights_layout data-binding layout, which
 * exposes one image view and one text view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class RowAttendanceInsightsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final TextView tvRow;

  protected RowAttendanceInsightsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRow, TextView tvRow) {
    // _localFieldCount is handed to ViewDataBinding, which tracks that many observed fields. The
    // views are stored as passed, so subclasses must supply non-null views to keep the NonNull
    // contract.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRow = ivRow;
    this.tvRow = tvRow;
  }

  @NonNull
  public static RowAttendanceInsightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent and no attach, so the returned row is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAttendanceInsightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAttendanceInsightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; the layout id decides which layout is inflated.
    return ViewDataBinding.<RowAttendanceInsightsLayoutBinding>inflateInternal(inflater, R.layout.row_attendance_insights_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowAttendanceInsightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAttendanceInsightsLayoutBinding>inflateInternal(inflater, R.layout.row_attendance_insights_layout, null, false, component);
  }

  public static RowAttendanceInsightsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAttendanceInsightsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout id, and the cast narrows it to
    // this type.
    return (RowAttendanceInsightsLayoutBinding)bind(component, view, R.layout.row_attendance_insights_layout);
  }
}
