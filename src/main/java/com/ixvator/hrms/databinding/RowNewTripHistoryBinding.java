/*
 * Exposes typed references to the fourteen views of the row_new_trip_history layout, and the
 * static entry points that create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Every bind overload ends in
 * ViewDataBinding.bind, so the library decides which concrete subclass is built. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(). The fields are final and set
 * once in the constructor, so callers read them directly after inflating or binding.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * Abstract: the object actually returned is a subclass such as RowNewTripHistoryBindingImpl, which
 * supplies the view instances and the rebind cycle.
 */
public abstract class RowNewTripHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAuditLog;

  @NonNull
  public final ImageView ivRemarks;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final PoppinsSemiBoldTextView tvDate;

  @NonNull
  public final RobotoTextView tvDay;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final RobotoTextView tvMonth;

  @NonNull
  public final RobotoSemiboldTextView tvSubHeading;

  @NonNull
  public final RobotoSemiboldTextView tvTime;

  @NonNull
  public final RobotoTextView tvTimings;

  @NonNull
  public final RobotoTextView tvTripStatus;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * RowNewTripHistoryBindingImpl passes 0 and hands each view in from its mapped bindings array.
   */
  protected RowNewTripHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView ivAuditLog, ImageView ivRemarks, ImageView ivStatus,
      LinearLayoutCompat llDate, PoppinsSemiBoldTextView tvDate, RobotoTextView tvDay,
      RobotoBoldTextView tvHeading, TextView tvKm, RobotoTextView tvMonth,
      RobotoSemiboldTextView tvSubHeading, RobotoSemiboldTextView tvTime, RobotoTextView tvTimings,
      RobotoTextView tvTripStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivAuditLog = ivAuditLog;
    this.ivRemarks = ivRemarks;
    this.ivStatus = ivStatus;
    this.llDate = llDate;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvHeading = tvHeading;
    this.tvKm = tvKm;
    this.tvMonth = tvMonth;
    this.tvSubHeading = tvSubHeading;
    this.tvTime = tvTime;
    this.tvTimings = tvTimings;
    this.tvTripStatus = tvTripStatus;
  }

  @NonNull
  public static RowNewTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, the row root gets layout params
    // from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal untouched, together with the layout id that identifies
    // which binding class to create.
    return ViewDataBinding.<RowNewTripHistoryBinding>inflateInternal(inflater, R.layout.row_new_trip_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params declared on the layout's root element are not applied
    // to the returned view.
    return ViewDataBinding.<RowNewTripHistoryBinding>inflateInternal(inflater, R.layout.row_new_trip_history, null, false, component);
  }

  @NonNull
  public static RowNewTripHistoryBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewTripHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so the view is expected to come from
    // row_new_trip_history.
    return (RowNewTripHistoryBinding)bind(component, view, R.layout.row_new_trip_history);
  }
}
