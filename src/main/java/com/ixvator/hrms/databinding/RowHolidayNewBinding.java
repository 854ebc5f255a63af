/*
 * Gives typed access to the views of a holiday row: a date block with month, date and day text,
 * plus name and type text. It is built by inflating row_holiday_new or binding a root view from
 * it; all overloads end in ViewDataBinding with that layout id, and RowHolidayNewBindingImpl
 * supplies the fields from its mapped slots.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowHolidayNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final PoppinsSemiBoldTextView tvDate;

  @NonNull
  public final RobotoTextView tvDay;

  @NonNull
  public final RobotoTextView tvMonth;

  @NonNull
  public final RobotoTextView tvName;

  @NonNull
  public final RobotoTextView tvType;

  /**
   * Four parameters share RobotoTextView, so order is the only guard; the subclass passes slots 1,
   * 3, 4, 2, 5 and 6 rather than slot order, matching each view's id.
   */
  protected RowHolidayNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llDate, PoppinsSemiBoldTextView tvDate, RobotoTextView tvDay,
      RobotoTextView tvMonth, RobotoTextView tvName, RobotoTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @NonNull
  public static RowHolidayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHolidayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHolidayNewBinding>inflateInternal(inflater, R.layout.row_holiday_new, root, attachToRoot, component);
  }

  @NonNull
  public static RowHolidayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHolidayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached with its layout params unresolved.
    return ViewDataBinding.<RowHolidayNewBinding>inflateInternal(inflater, R.layout.row_holiday_new, null, false, component);
  }

  public static RowHolidayNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHolidayNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of row_holiday_new.
    return (RowHolidayNewBinding)bind(component, view, R.layout.row_holiday_new);
  }
}
