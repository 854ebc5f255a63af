package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

/**
 * The attendance summary widget: one row_attendance_summary include.
 */
public abstract class SummaryWidgetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvator.hrms.databinding.RowAttendanceSummaryBinding attedanceSummary;

  protected SummaryWidgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvator.hrms.databinding.RowAttendanceSummaryBinding attedanceSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attedanceSummary = attedanceSummary;
  }

  @NonNull
  public static SummaryWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SummaryWidgetLayoutBinding>inflateInternal(inflater, R.layout.summary_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SummaryWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SummaryWidgetLayoutBinding>inflateInternal(inflater, R.layout.summary_widget_layout, null, false, component);
  }

  public static SummaryWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SummaryWidgetLayoutBinding)bind(component, view, R.layout.summary_widget_layout);
  }
}
