package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Data binding for row_timesheet_input. It is one input layout whose hint, required state and text
 * come from a FormFieldItem, and edits to it are written back to that item.
 */
public abstract class RowTimesheetInputBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout etRow;

  /**
   * Assign only through setItem. Setting the field directly skips the dirty flag and the rebind.
   */
  @Bindable
  protected FormFieldItem mItem;

  protected RowTimesheetInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout etRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRow = etRow;
  }

  /**
   * Null is accepted. The next rebind then clears the hint and text and marks the field not
   * required.
   */
  public abstract void setItem(@Nullable FormFieldItem item);

  @Nullable
  public FormFieldItem getItem() {
    return mItem;
  }

  /**
   * Uses the default component so that IxvatorTextInputLayout adapters such as setRequired resolve
   * the same way everywhere.
   */
  @NonNull
  public static RowTimesheetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>inflate(LayoutInflater, ViewGroup, boolean)</code> version
   * instead.
   */
  @NonNull
  @Deprecated
  public static RowTimesheetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true needs a non-null root. The returned binding is tied to
    // row_timesheet_input.
    return ViewDataBinding.<RowTimesheetInputBinding>inflateInternal(inflater, R.layout.row_timesheet_input, root, attachToRoot, component);
  }

  @NonNull
  public static RowTimesheetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>inflate(LayoutInflater)</code> version instead.
   */
  @NonNull
  @Deprecated
  public static RowTimesheetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent. The caller attaches the root view.
    return ViewDataBinding.<RowTimesheetInputBinding>inflateInternal(inflater, R.layout.row_timesheet_input, null, false, component);
  }

  public static RowTimesheetInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>bind(View)</code> version instead.
   */
  @Deprecated
  public static RowTimesheetInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_timesheet_input for the cast to hold.
    return (RowTimesheetInputBinding)bind(component, view, R.layout.row_timesheet_input);
  }
}
