/*
 * Declares the data-binding type for the row_timesheet_radio layout: one radio button and a
 * bindable DynamicResponse that the subclass pushes into it. The inflate and bind overloads that
 * take no component pass DataBindingUtil's default component. They then go through ViewDataBinding
 * by the row layout's resource id.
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

public abstract class RowTimesheetRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton cbRow;

  /**
   * Set through the subclass's setData; getData returns the last value, null before any set.
   */
  @Bindable
  protected DynamicResponse mData;

  protected RowTimesheetRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cbRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRow = cbRow;
  }

  public abstract void setData(@Nullable DynamicResponse data);

  @Nullable
  public DynamicResponse getData() {
    return mData;
  }

  @NonNull
  public static RowTimesheetRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTimesheetRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when attachToRoot is true.
    return ViewDataBinding.<RowTimesheetRadioBinding>inflateInternal(inflater, R.layout.row_timesheet_radio, root, attachToRoot, component);
  }

  @NonNull
  public static RowTimesheetRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTimesheetRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<RowTimesheetRadioBinding>inflateInternal(inflater, R.layout.row_timesheet_radio, null, false, component);
  }

  public static RowTimesheetRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTimesheetRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_timesheet_radio for this cast to hold.
    return (RowTimesheetRadioBinding)bind(component, view, R.layout.row_timesheet_radio);
  }
}
