/*
 * Provides the typed handle for the row_celebrations_holiday layout, exposing its logo image and
 * its date, name, type and wish text views as final fields. It declares no bindable variables, so
 * callers fill the views directly through these fields. The inflate overloads create a new view
 * tree from the layout and bind it, and the bind overloads wrap a tree that already exists. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowCelebrationsHolidayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RobotoTextView tvName;

  @NonNull
  public final RobotoTextView tvType;

  @NonNull
  public final RobotoTextView tvWish;

  /**
   * Stores the views the subclass located in the layout; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected RowCelebrationsHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView tvDate, RobotoTextView tvName, RobotoTextView tvType,
      RobotoTextView tvWish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvWish = tvWish;
  }

  @NonNull
  public static RowCelebrationsHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCelebrationsHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCelebrationsHolidayBinding>inflateInternal(inflater, R.layout.row_celebrations_holiday, root, attachToRoot, component);
  }

  @NonNull
  public static RowCelebrationsHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCelebrationsHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent view, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<RowCelebrationsHolidayBinding>inflateInternal(inflater, R.layout.row_celebrations_holiday, null, false, component);
  }

  public static RowCelebrationsHolidayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCelebrationsHolidayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_celebrations_holiday.
    return (RowCelebrationsHolidayBinding)bind(component, view, R.layout.row_celebrations_holiday);
  }
}
