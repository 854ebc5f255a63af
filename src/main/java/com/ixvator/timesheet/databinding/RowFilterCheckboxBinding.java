/*
 * Declares the abstract data binding for row_filter_checkbox, a layout with one CheckBox bound to
 * a DynamicResponse variable. The static factories resolve through ViewDataBinding with the
 * row_filter_checkbox layout ID, using the default component when none is given.
 * RowFilterCheckboxBindingImpl holds the binding logic and implements setData.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.profile.DynamicResponse;
import com.ixvator.timesheet.R;

public abstract class RowFilterCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSurveyOption;

  /**
   * The checkbox listener in RowFilterCheckboxBindingImpl reads this field to write the checked
   * state back; it is null until setData is called.
   */
  @Bindable
  protected DynamicResponse mData;

  protected RowFilterCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSurveyOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSurveyOption = cbSurveyOption;
  }

  public abstract void setData(@Nullable DynamicResponse data);

  @Nullable
  public DynamicResponse getData() {
    return mData;
  }

  @NonNull
  public static RowFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated component overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFilterCheckboxBinding>inflateInternal(inflater, R.layout.row_filter_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static RowFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the returned root is detached.
    return ViewDataBinding.<RowFilterCheckboxBinding>inflateInternal(inflater, R.layout.row_filter_checkbox, null, false, component);
  }

  public static RowFilterCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFilterCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_filter_checkbox.
    return (RowFilterCheckboxBinding)bind(component, view, R.layout.row_filter_checkbox);
  }
}
