/*
 * Declares the data-binding class for the row_travel_plan layout; every static factory funnels
 * into ViewDataBinding's internal inflate or bind with that layout id, which picks the concrete
 * binding for the layout. Overloads without a component argument fill in DataBindingUtil's default
 * component, while the deprecated ones accept the component as a plain Object.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class RowTravelPlanBinding extends ViewDataBinding {
  /**
   * Protected so that only subclasses are built; the component, root view and count of observed
   * fields go straight to ViewDataBinding.
   */
  protected RowTravelPlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowTravelPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RowTravelPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTravelPlanBinding>inflateInternal(inflater, R.layout.row_travel_plan, root, attachToRoot, component);
  }

  @NonNull
  public static RowTravelPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, like the one-argument form of view bindings.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RowTravelPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTravelPlanBinding>inflateInternal(inflater, R.layout.row_travel_plan, null, false, component);
  }

  public static RowTravelPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RowTravelPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for row_travel_plan is a RowTravelPlanBinding
    // subclass.
    return (RowTravelPlanBinding)bind(component, view, R.layout.row_travel_plan);
  }
}
