/*
 * Declares the view fields and the four bindable variables of the row_my_timesheet layout: a
 * HeaderValue model, a LongClickListener, the row position and a list of selected items. The
 * setters are abstract so the concrete binding can mark its dirty flags and schedule a rebind on
 * each change; the getters here just return the stored fields. The static inflate and bind methods
 * create the binding from the layout id, falling back to the default binding component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.interfaces.LongClickListener;
import com.ixvator.base.pojo.timesheet.HeaderValue;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import java.util.List;

public abstract class RowMyTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUser;

  @NonNull
  public final RobotoTextView tvClientName;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvEmployeeName;

  @NonNull
  public final RobotoTextView tvProjectName;

  /**
   * These fields are protected so the subclass setters can write them. Each stays null until its
   * setter runs.
   */
  @Bindable
  protected HeaderValue mModel;

  @Bindable
  protected LongClickListener mItemClickListener;

  /**
   * Boxed, so a row can be bound without a position. It is read when a click happens and passed to
   * the listener unchanged.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * A raw list of selected entries. The row checks whether it contains the model's log id to
   * decide the checkbox state.
   */
  @Bindable
  protected List mSelectedItems;

  protected RowMyTimesheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUser, RobotoTextView tvClientName, RobotoTextView tvDate,
      RobotoTextView tvEmployeeName, RobotoTextView tvProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUser = cbUser;
    this.tvClientName = tvClientName;
    this.tvDate = tvDate;
    this.tvEmployeeName = tvEmployeeName;
    this.tvProjectName = tvProjectName;
  }

  /**
   * Implementations store the model and request a rebind, because the views are refreshed only by
   * a later binding pass, not by the setter itself.
   */
  public abstract void setModel(@Nullable HeaderValue model);

  @Nullable
  public HeaderValue getModel() {
    return mModel;
  }

  public abstract void setItemClickListener(@Nullable LongClickListener itemClickListener);

  @Nullable
  public LongClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelectedItems(@Nullable List selectedItems);

  @Nullable
  public List getSelectedItems() {
    return mSelectedItems;
  }

  @NonNull
  public static RowMyTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMyTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RowMyTimesheetBinding>inflateInternal(inflater, R.layout.row_my_timesheet, parent, attachToParent, component);
  }

  @NonNull
  public static RowMyTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMyTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMyTimesheetBinding>inflateInternal(inflater, R.layout.row_my_timesheet, null, false, component);
  }

  public static RowMyTimesheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMyTimesheetBinding)bind(component, view, R.layout.row_my_timesheet);
  }
}
