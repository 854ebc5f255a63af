/*
 * Abstract data binding for the celebrations dashboard widget: it exposes six views as final
 * fields and three bindable variables, a celebrations adapter, a holiday adapter and an Integer
 * type. Each setter is abstract, so the concrete subclass decides how a new value reaches the
 * views. The getters only return the stored fields. Static inflate and bind overloads default the
 * component and pass the celebrations_widget_layout id to the framework.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;
import com.ixvator.hrms.adapters.dashboard.DashboardCelebrationsAdapter;
import com.ixvator.hrms.adapters.dashboard.DashboardHolidayAdapter;

/**
 * Callers set variables through the abstract setters. The protected fields below are what the
 * getters read back.
 */
public abstract class CelebrationsWidgetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RobotoTextView btnViewAllCelebrations;

  @NonNull
  public final ConstraintLayout celebrationsLayout;

  @NonNull
  public final NoDataView llPlaceholder;

  /**
   * The one RecyclerView here; any list display must go through it.
   */
  @NonNull
  public final RecyclerView rvCelebrations;

  /**
   * A LinearLayout container, separate from the list and the placeholder view.
   */
  @NonNull
  public final LinearLayout shimmerViewContainer;

  @NonNull
  public final PoppinsSemiBoldTextView tvCelebrationsTitle;

  @Bindable
  protected DashboardCelebrationsAdapter mCelebrationAdapter;

  /**
   * Also null until set, even though the widget has only one RecyclerView.
   */
  @Bindable
  protected DashboardHolidayAdapter mHolidayAdapter;

  /**
   * Boxed, so it can be null. A caller that unboxes getType() before setType has run gets a
   * NullPointerException.
   */
  @Bindable
  protected Integer mType;

  /**
   * The local field count tells the framework how many observable fields the subclass tracks.
   */
  protected CelebrationsWidgetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoTextView btnViewAllCelebrations,
      ConstraintLayout celebrationsLayout, NoDataView llPlaceholder, RecyclerView rvCelebrations,
      LinearLayout shimmerViewContainer, PoppinsSemiBoldTextView tvCelebrationsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewAllCelebrations = btnViewAllCelebrations;
    this.celebrationsLayout = celebrationsLayout;
    this.llPlaceholder = llPlaceholder;
    this.rvCelebrations = rvCelebrations;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvCelebrationsTitle = tvCelebrationsTitle;
  }

  /**
   * Implemented by the subclass, which is expected to store the value in mCelebrationAdapter and
   * schedule a rebind.
   */
  public abstract void setCelebrationAdapter(
      @Nullable DashboardCelebrationsAdapter celebrationAdapter);

  @Nullable
  public DashboardCelebrationsAdapter getCelebrationAdapter() {
    return mCelebrationAdapter;
  }

  public abstract void setHolidayAdapter(@Nullable DashboardHolidayAdapter holidayAdapter);

  @Nullable
  public DashboardHolidayAdapter getHolidayAdapter() {
    return mHolidayAdapter;
  }

  public abstract void setType(@Nullable Integer type);

  /**
   * Returns the last stored value, or null if none was set.
   */
  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static CelebrationsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CelebrationsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is only attached when root is non-null and attachToRoot is true, following
    // LayoutInflater.
    return ViewDataBinding.<CelebrationsWidgetLayoutBinding>inflateInternal(inflater, R.layout.celebrations_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CelebrationsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CelebrationsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout params are applied.
    return ViewDataBinding.<CelebrationsWidgetLayoutBinding>inflateInternal(inflater, R.layout.celebrations_widget_layout, null, false, component);
  }

  public static CelebrationsWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CelebrationsWidgetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the framework creating this binding type for the
    // celebrations_widget_layout id.
    return (CelebrationsWidgetLayoutBinding)bind(component, view, R.layout.celebrations_widget_layout);
  }
}
