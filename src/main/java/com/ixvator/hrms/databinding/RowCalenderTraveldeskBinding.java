/*
 * Provides the typed handle for the row_calender_traveldesk layout. It exposes the date input
 * layout as tiDate and holds one bindable traveldesk FieldItem, which the concrete subclass stores
 * through the abstract setItem. The inflate overloads create a new view tree from the layout and
 * bind it. The bind overloads wrap an existing tree, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.traveldesk.FieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowCalenderTraveldeskBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout tiDate;

  /**
   * Written by the subclass's setItem, and read by getItem and whenever the subclass refreshes the
   * date text.
   */
  @Bindable
  protected FieldItem mItem;

  protected RowCalenderTraveldeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout tiDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tiDate = tiDate;
  }

  public abstract void setItem(@Nullable FieldItem item);

  @Nullable
  public FieldItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowCalenderTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCalenderTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCalenderTraveldeskBinding>inflateInternal(inflater, R.layout.row_calender_traveldesk, root, attachToRoot, component);
  }

  @NonNull
  public static RowCalenderTraveldeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCalenderTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view, leaving the caller to attach the returned root.
    return ViewDataBinding.<RowCalenderTraveldeskBinding>inflateInternal(inflater, R.layout.row_calender_traveldesk, null, false, component);
  }

  public static RowCalenderTraveldeskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCalenderTraveldeskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_calender_traveldesk.
    return (RowCalenderTraveldeskBinding)bind(component, view, R.layout.row_calender_traveldesk);
  }
}
