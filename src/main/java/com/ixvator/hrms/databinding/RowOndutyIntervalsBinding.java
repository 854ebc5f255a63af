/*
 * Exposes the single TextView of row_onduty_intervals, and the static ways to inflate or bind it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload in ViewDataBinding.bind. The concrete subclass is created by the library from that id.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

/**
 * Abstract; instances come only from the static inflate and bind methods.
 */
public abstract class RowOndutyIntervalsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The one view is handed in by the subclass that mapped the layout.
   */
  protected RowOndutyIntervalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static RowOndutyIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root; root may be null only when nothing
    // needs attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOndutyIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through and lets the library build the binding for this layout id.
    return ViewDataBinding.<RowOndutyIntervalsBinding>inflateInternal(inflater, R.layout.row_onduty_intervals, root, attachToRoot, component);
  }

  @NonNull
  public static RowOndutyIntervalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOndutyIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root carries no parent-derived layout params.
    return ViewDataBinding.<RowOndutyIntervalsBinding>inflateInternal(inflater, R.layout.row_onduty_intervals, null, false, component);
  }

  @NonNull
  public static RowOndutyIntervalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOndutyIntervalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of row_onduty_intervals.
    return (RowOndutyIntervalsBinding)bind(component, view, R.layout.row_onduty_intervals);
  }
}
