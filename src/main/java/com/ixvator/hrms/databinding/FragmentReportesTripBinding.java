/*
 * Base type for the data binding of the fragment_reportes_trip layout. It exposes five child views
 * and one bindable variable, an adapter of type MyTimesheetAdapter. The static inflate and bind
 * methods delegate to ViewDataBinding, which builds the concrete subclass tied to this layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(); the ones that take
 * a component explicitly are marked deprecated.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;
import com.ixvator.hrms.adapters.more.MyTimesheetAdapter;

public abstract class FragmentReportesTripBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llFilterView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final AutoCompleteTextView spDateFilter;

  @NonNull
  public final IxvatorTextInputLayout tiDateFilter;

  /**
   * Backing field for the adapter variable. Subclasses assign it in setAdapter, and getAdapter
   * reads it back; it stays null until set.
   */
  @Bindable
  protected MyTimesheetAdapter mAdapter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks. The view
   * arguments come from the subclass after mapping the layout.
   */
  protected FragmentReportesTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llFilterView, NoDataView llPlaceholder, RecyclerView rvTrips,
      AutoCompleteTextView spDateFilter, IxvatorTextInputLayout tiDateFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilterView = llFilterView;
    this.llPlaceholder = llPlaceholder;
    this.rvTrips = rvTrips;
    this.spDateFilter = spDateFilter;
    this.tiDateFilter = tiDateFilter;
  }

  /**
   * Implemented by the concrete binding, which also receives this variable through setVariable.
   */
  public abstract void setAdapter(@Nullable MyTimesheetAdapter adapter);

  @Nullable
  public MyTimesheetAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentReportesTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportesTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and creates the binding registered for it; the result
    // must be a FragmentReportesTripBinding for the cast to succeed.
    return ViewDataBinding.<FragmentReportesTripBinding>inflateInternal(inflater, R.layout.fragment_reportes_trip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportesTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportesTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the overload above, but with no root and no attaching, so the returned view is
    // unparented.
    return ViewDataBinding.<FragmentReportesTripBinding>inflateInternal(inflater, R.layout.fragment_reportes_trip, null, false, component);
  }

  @NonNull
  public static FragmentReportesTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportesTripBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells ViewDataBinding which binding class to
    // create for it.
    return (FragmentReportesTripBinding)bind(component, view, R.layout.fragment_reportes_trip);
  }
}
