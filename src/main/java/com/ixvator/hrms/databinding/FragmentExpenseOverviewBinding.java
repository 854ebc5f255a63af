/*
 * Declares the typed view fields of the expense overview screen for data binding: a month
 * selector, a pie chart with its caption and gross total, a breakdown list, a progress bar and a
 * no-data group. A subclass constructor fills the fields once, and they are final after that.
 * Every static inflate and bind overload resolves to the same layout resource. The short forms
 * supply DataBindingUtil's default component and delegate to the overloads that take one, which
 * ask ViewDataBinding for an instance, so the concrete class is chosen there.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class FragmentExpenseOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMonthSelector;

  @NonNull
  public final Group groupNoDataView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final NestedScrollView nsvDataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBreakupDetail;

  @NonNull
  public final PieChart salaryPieChart;

  @NonNull
  public final RobotoTextView tvChartDescription;

  @NonNull
  public final RobotoTextView tvGross;

  @NonNull
  public final RobotoTextView tvNoData;

  @NonNull
  public final View vwGross;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; ViewDataBinding sizes
   * its listener storage from it.
   */
  protected FragmentExpenseOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMonthSelector, Group groupNoDataView,
      Guideline guideline, ImageView ivNoData, NestedScrollView nsvDataView, ProgressBar progressBar,
      RecyclerView rvBreakupDetail, PieChart salaryPieChart, RobotoTextView tvChartDescription,
      RobotoTextView tvGross, RobotoTextView tvNoData, View vwGross) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMonthSelector = clMonthSelector;
    this.groupNoDataView = groupNoDataView;
    this.guideline = guideline;
    this.ivNoData = ivNoData;
    this.nsvDataView = nsvDataView;
    this.progressBar = progressBar;
    this.rvBreakupDetail = rvBreakupDetail;
    this.salaryPieChart = salaryPieChart;
    this.tvChartDescription = tvChartDescription;
    this.tvGross = tvGross;
    this.tvNoData = tvNoData;
    this.vwGross = vwGross;
  }

  @NonNull
  public static FragmentExpenseOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpenseOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_expense_overview against root, attaching it when asked,
    // and returns the binding built for it, cast to this type.
    return ViewDataBinding.<FragmentExpenseOverviewBinding>inflateInternal(inflater, R.layout.fragment_expense_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpenseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpenseOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned binding's root is the layout's own top view.
    return ViewDataBinding.<FragmentExpenseOverviewBinding>inflateInternal(inflater, R.layout.fragment_expense_overview, null, false, component);
  }

  @NonNull
  public static FragmentExpenseOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpenseOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_expense_overview, since the layout id passed
    // here selects the binding class.
    return (FragmentExpenseOverviewBinding)bind(component, view, R.layout.fragment_expense_overview);
  }
}
