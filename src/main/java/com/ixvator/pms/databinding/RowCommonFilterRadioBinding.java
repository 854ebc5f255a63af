/*
 * Declares the binding for a filter row holding a single radio button whose state comes from a
 * DynamicResponse. The static factories either inflate the row layout or wrap an existing view,
 * and each overload that omits a component uses the default component. The concrete class supplies
 * setData and the update logic.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.profile.DynamicResponse;
import com.ixvator.pms.R;

public abstract class RowCommonFilterRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton cbRow;

  /**
   * Only the subclass's setData assigns this field, and getData returns it unchanged, so it is
   * null until data is set.
   */
  @Bindable
  protected DynamicResponse mData;

  protected RowCommonFilterRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cbRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRow = cbRow;
  }

  /**
   * Implementations store the value and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable DynamicResponse data);

  @Nullable
  public DynamicResponse getData() {
    return mData;
  }

  @NonNull
  public static RowCommonFilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The variants without a component pass the default component, so they share one inflation
    // path with the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommonFilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.row_common_filter_radio, root, attachToRoot, component);
  }

  @NonNull
  public static RowCommonFilterRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommonFilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the row is neither attached nor measured against a parent's
    // layout params.
    return inflateInternal(inflater, R.layout.row_common_filter_radio, null, false, component);
  }

  @NonNull
  public static RowCommonFilterRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCommonFilterRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is the filter-radio row.
    return (RowCommonFilterRadioBinding)bind(component, view, R.layout.row_common_filter_radio);
  }
}
