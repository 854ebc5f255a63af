/*
 * Gives typed access to a heading text view and the rvSummary list of the row_holiday layout. It
 * is created by inflating that layout or binding a root view inflated from it, with every overload
 * reaching ViewDataBinding under this one layout id and the component defaulting to
 * DataBindingUtil's when left out.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public abstract class RowHolidayBinding extends ViewDataBinding {
  /**
   * Nothing here sets an adapter, so callers must supply one before the list shows items.
   */
  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  protected RowHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSummary, PoppinsSemiBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSummary = rvSummary;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static RowHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root is added to root now or left for the caller to add.
    return ViewDataBinding.<RowHolidayBinding>inflateInternal(inflater, R.layout.row_holiday, root, attachToRoot, component);
  }

  @NonNull
  public static RowHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowHolidayBinding>inflateInternal(inflater, R.layout.row_holiday, null, false, component);
  }

  public static RowHolidayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHolidayBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view rooted in row_holiday, which the cast assumes.
    return (RowHolidayBinding)bind(component, view, R.layout.row_holiday);
  }
}
