/*
 * Gives typed access to the single placeholder view of the row_future_list layout, and builds that
 * access either by inflating the layout or by binding a view already inflated from it. Each
 * inflate and bind overload funnels into ViewDataBinding with the same layout id, and the
 * overloads without a component fill in DataBindingUtil's default one.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class RowFutureListBinding extends ViewDataBinding {
  @NonNull
  public final NoDataView llPlaceholder;

  protected RowFutureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView llPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPlaceholder = llPlaceholder;
  }

  @NonNull
  public static RowFutureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFutureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, so the caller must still add
    // the returned root view itself.
    return ViewDataBinding.<RowFutureListBinding>inflateInternal(inflater, R.layout.row_future_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowFutureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFutureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params on the layout's root are not resolved against any parent.
    return ViewDataBinding.<RowFutureListBinding>inflateInternal(inflater, R.layout.row_future_list, null, false, component);
  }

  public static RowFutureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFutureListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of row_future_list.
    return (RowFutureListBinding)bind(component, view, R.layout.row_future_list);
  }
}
