/*
 * Abstract binding for a row holding one radio button, bound to the DynamicResponse kept in mData.
 * The static inflate and bind methods create, or attach to, R.layout.row_timesheet_radio and
 * return the concrete subclass mapped for that layout. Subclasses implement setData to store the
 * value and schedule a rebind.
 */
package com.ixvator.timesheet.databinding;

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
import com.ixvator.timesheet.R;

public abstract class RowTimesheetRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton cbRow;

  /**
   * Bindable, so a change to it can be announced through notifyPropertyChanged. getData returns it
   * as stored.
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
    // Uses the default binding component. The deprecated overloads take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTimesheetRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTimesheetRadioBinding>inflateInternal(inflater, R.layout.row_timesheet_radio, root, attachToRoot, component);
  }

  @NonNull
  public static RowTimesheetRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTimesheetRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root to a view
    // group.
    return ViewDataBinding.<RowTimesheetRadioBinding>inflateInternal(inflater, R.layout.row_timesheet_radio, null, false, component);
  }

  @NonNull
  public static RowTimesheetRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTimesheetRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_timesheet_radio layout for this cast to hold.
    return (RowTimesheetRadioBinding)bind(component, view, R.layout.row_timesheet_radio);
  }
}
