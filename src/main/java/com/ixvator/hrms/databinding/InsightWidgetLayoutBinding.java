/*
 * Declares the typed views and factory methods for the insight widget layout, and a generated
 * subclass that the data binding library creates does the concrete wiring. It exposes a chip
 * group, three chips and a nested binding for the insights row. All inflate and bind overloads
 * pass R.layout.insight_widget_layout to the library and use the default binding component when
 * none is given.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixvator.hrms.R;

public abstract class InsightWidgetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Each chip is a separate field, so callers can reach it without searching chipGroup.
   */
  @NonNull
  public final Chip chipLeave;

  @NonNull
  public final Chip chipOnduty;

  @NonNull
  public final Chip chipWfh;

  /**
   * Nested binding, so its own views are reached through it rather than through this class.
   */
  @NonNull
  public final RowPagerInsightsBinding llInsights;

  /**
   * Receives views the subclass has already located; _localFieldCount counts the observable fields
   * that the subclass tracks.
   */
  protected InsightWidgetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, Chip chipLeave, Chip chipOnduty, Chip chipWfh,
      RowPagerInsightsBinding llInsights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.chipLeave = chipLeave;
    this.chipOnduty = chipOnduty;
    this.chipWfh = chipWfh;
    this.llInsights = llInsights;
  }

  @NonNull
  public static InsightWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, resId, viewGroup, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static InsightWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the generated implementation, which the type
    // argument returns as this abstract type.
    return ViewDataBinding.<InsightWidgetLayoutBinding>inflateInternal(inflater, R.layout.insight_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InsightWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(layoutInflater, resId, null, false, component)
   */
  @NonNull
  @Deprecated
  public static InsightWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: no parent and no attaching.
    return ViewDataBinding.<InsightWidgetLayoutBinding>inflateInternal(inflater, R.layout.insight_widget_layout, null, false, component);
  }

  public static InsightWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static InsightWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from the insight widget layout, because the library picks
    // the implementation by this layout id.
    return (InsightWidgetLayoutBinding)bind(component, view, R.layout.insight_widget_layout);
  }
}
