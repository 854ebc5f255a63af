/*
 * Holds references to four views of the row_dashboard_celebrations layout: a NoDataView
 * placeholder, an UntouchableRecyclerView list, a heading text and a month text. The class is
 * abstract, so callers get an instance in one of two ways: the static inflate overloads build the
 * view tree through ViewDataBinding.inflateInternal with that layout id, and bind wraps a view
 * already inflated from it. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which are the only places the
 * layout id is used.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.UntouchableRecyclerView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class RowDashboardCelebrationsBinding extends ViewDataBinding {
  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final UntouchableRecyclerView rvSummary;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvMonth;

  /**
   * Called with views that have already been found; the fields are final, so these references stay
   * fixed for the life of the binding.
   */
  protected RowDashboardCelebrationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView llPlaceholder, UntouchableRecyclerView rvSummary, PoppinsSemiBoldTextView tvHeading,
      RobotoTextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPlaceholder = llPlaceholder;
    this.rvSummary = rvSummary;
    this.tvHeading = tvHeading;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static RowDashboardCelebrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters for the inflated row, and with attachToRoot true the row
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDashboardCelebrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDashboardCelebrationsBinding>inflateInternal(inflater, R.layout.row_dashboard_celebrations, root, attachToRoot, component);
  }

  @NonNull
  public static RowDashboardCelebrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDashboardCelebrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is returned detached, so the caller must add it to a container before
    // it is shown.
    return ViewDataBinding.<RowDashboardCelebrationsBinding>inflateInternal(inflater, R.layout.row_dashboard_celebrations, null, false, component);
  }

  public static RowDashboardCelebrationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDashboardCelebrationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding tied to this layout id, hence the cast
    // to this type.
    return (RowDashboardCelebrationsBinding)bind(component, view, R.layout.row_dashboard_celebrations);
  }
}
