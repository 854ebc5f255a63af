/*
 * Declares the data-binding type for the fragment_new_dashboard layout: twenty final view fields
 * plus static inflate and bind methods, with the wiring left to a subclass. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's ID, and both bind overloads go
 * through ViewDataBinding.bind with the same ID, so the data binding library picks the concrete
 * class and the result is cast to this type. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent; the deprecated ones accept one directly. Nothing in this
 * class checks the views for null.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;
import com.ixvator.hrms.components.AttendanceSummaryWidget;
import com.ixvator.hrms.components.CelebrationsWidget;
import com.ixvator.hrms.components.ClockInWidget;
import com.ixvator.hrms.components.GraceTimeWidget;
import com.ixvator.hrms.components.HolidayWidget;
import com.ixvator.hrms.components.InsightWidget;
import com.ixvator.hrms.components.RecentActionsWidget;
import com.ixvator.hrms.components.WorkboxWidget;

/**
 * Abstract, so callers get a subclass instance from inflate or bind, never by constructing this
 * type.
 */
public abstract class FragmentNewDashboardBinding extends ViewDataBinding {
  /**
   * Although marked NonNull, these fields are assigned whatever the subclass passes to the
   * constructor, with no check here.
   */
  @NonNull
  public final CelebrationsWidget celebrationsLayout;

  @NonNull
  public final ConstraintLayout clDashboardFilters;

  @NonNull
  public final ConstraintLayout clMyDashboards;

  @NonNull
  public final ConstraintLayout clWelcome;

  @NonNull
  public final GraceTimeWidget graceLayout;

  @NonNull
  public final HolidayWidget holidayLayout;

  @NonNull
  public final InsightWidget insightLayout;

  @NonNull
  public final ImageView ivWelcomeTime;

  @NonNull
  public final RecentActionsWidget recentActionsLayout;

  @NonNull
  public final AutoCompleteTextView spDashboardType;

  @NonNull
  public final AttendanceSummaryWidget summaryWidget;

  @NonNull
  public final ScrollView svDataView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final IxvatorTextInputLayout tiDashboardType;

  @NonNull
  public final PoppinsTextView tvTime;

  @NonNull
  public final PoppinsSemiBoldTextView tvUsername;

  @NonNull
  public final PoppinsTextView tvWelcomeText;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ClockInWidget widgetClockin;

  @NonNull
  public final WorkboxWidget workBoxLayout;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and gives the number of observable
   * local fields the subclass tracks; the view arguments must arrive in this exact parameter
   * order.
   */
  protected FragmentNewDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CelebrationsWidget celebrationsLayout, ConstraintLayout clDashboardFilters,
      ConstraintLayout clMyDashboards, ConstraintLayout clWelcome, GraceTimeWidget graceLayout,
      HolidayWidget holidayLayout, InsightWidget insightLayout, ImageView ivWelcomeTime,
      RecentActionsWidget recentActionsLayout, AutoCompleteTextView spDashboardType,
      AttendanceSummaryWidget summaryWidget, ScrollView svDataView,
      SwipeRefreshLayout swipeRefresh, IxvatorTextInputLayout tiDashboardType,
      PoppinsTextView tvTime, PoppinsSemiBoldTextView tvUsername, PoppinsTextView tvWelcomeText,
      WebView webview, ClockInWidget widgetClockin, WorkboxWidget workBoxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebrationsLayout = celebrationsLayout;
    this.clDashboardFilters = clDashboardFilters;
    this.clMyDashboards = clMyDashboards;
    this.clWelcome = clWelcome;
    this.graceLayout = graceLayout;
    this.holidayLayout = holidayLayout;
    this.insightLayout = insightLayout;
    this.ivWelcomeTime = ivWelcomeTime;
    this.recentActionsLayout = recentActionsLayout;
    this.spDashboardType = spDashboardType;
    this.summaryWidget = summaryWidget;
    this.svDataView = svDataView;
    this.swipeRefresh = swipeRefresh;
    this.tiDashboardType = tiDashboardType;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.tvWelcomeText = tvWelcomeText;
    this.webview = webview;
    this.widgetClockin = widgetClockin;
    this.workBoxLayout = workBoxLayout;
  }

  @NonNull
  public static FragmentNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, attaching to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentNewDashboardBinding>inflateInternal(inflater, R.layout.fragment_new_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams.
    return ViewDataBinding.<FragmentNewDashboardBinding>inflateInternal(inflater, R.layout.fragment_new_dashboard, null, false, component);
  }

  /**
   * view should be the root of an inflated fragment_new_dashboard layout, because that layout ID
   * is what ViewDataBinding.bind uses to choose the binding class.
   */
  public static FragmentNewDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind here resolves to the inherited ViewDataBinding.bind(Object, View, int),
    // not to an overload of this class, because of its parameter types.
    return (FragmentNewDashboardBinding)bind(component, view, R.layout.fragment_new_dashboard);
  }
}
