/*
 * Holds references to the same four views as the celebrations row binding, a placeholder, a
 * recycler list, a heading and a month text, but for the row_dashboard_summary layout. Apart from
 * the class names, the two classes differ only in that layout id. Instances come from the static
 * inflate overloads, which build the view tree through ViewDataBinding.inflateInternal, or from
 * bind, which wraps a view already inflated from that layout. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

public abstract class RowDashboardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final UntouchableRecyclerView rvSummary;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvMonth;

  /**
   * Receives views that have already been found; the fields are final, so each reference is set
   * once here.
   */
  protected RowDashboardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView llPlaceholder, UntouchableRecyclerView rvSummary, PoppinsSemiBoldTextView tvHeading,
      RobotoTextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPlaceholder = llPlaceholder;
    this.rvSummary = rvSummary;
    this.tvHeading = tvHeading;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static RowDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root gives the inflated row its layout parameters, and attachToRoot decides whether the
    // row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDashboardSummaryBinding>inflateInternal(inflater, R.layout.row_dashboard_summary, root, attachToRoot, component);
  }

  @NonNull
  public static RowDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row comes back detached and the caller places it.
    return ViewDataBinding.<RowDashboardSummaryBinding>inflateInternal(inflater, R.layout.row_dashboard_summary, null, false, component);
  }

  public static RowDashboardSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDashboardSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id to this type.
    return (RowDashboardSummaryBinding)bind(component, view, R.layout.row_dashboard_summary);
  }
}
