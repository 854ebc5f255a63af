/*
 * Declares the data-binding class for the activity_timesheet layout. It holds typed references to
 * its twenty-three named views: filter labels, chips scroller, task list, placeholder, count,
 * buttons and a floating action button. The class is abstract, and its protected constructor only
 * stores the views and forwards the root and local field count to ViewDataBinding. Instances come
 * from the static inflate and bind methods, which hand the layout ID to the data binding library
 * and return what it creates. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() as the binding component, and the deprecated ones let the
 * caller pass a component.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.timesheet.R;

public abstract class ActivityTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCreateTimesheet;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final CardView clFilters;

  @NonNull
  public final ConstraintLayout clGroupSelect;

  @NonNull
  public final FloatingActionButton fabCreateTimesheet;

  @NonNull
  public final HorizontalScrollView hsvChips;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final RobotoTextView spFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvClientsFilter;

  @NonNull
  public final PoppinsTextView tvCount;

  @NonNull
  public final RobotoTextView tvDateFilter;

  @NonNull
  public final RobotoTextView tvIssueTypeFilter;

  @NonNull
  public final RobotoTextView tvPriorityFilter;

  @NonNull
  public final RobotoTextView tvProjectsFilter;

  @NonNull
  public final RobotoTextView tvStatusFilter;

  @NonNull
  public final RobotoTextView tvTaskCategoryFilter;

  @NonNull
  public final RobotoSemiboldTextView tvTaskListLabel;

  @NonNull
  public final RobotoTextView tvTasksFilter;

  @NonNull
  public final View view1;

  /**
   * Protected, so only subclasses can call it. _bindingComponent, _root and _localFieldCount go
   * unchanged to ViewDataBinding, and every other argument is assigned to the field with the same
   * name.
   */
  protected ActivityTimesheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnCancel, Button btnCreateTimesheet, Button btnSelectAll,
      CardView clFilters, ConstraintLayout clGroupSelect, FloatingActionButton fabCreateTimesheet,
      HorizontalScrollView hsvChips, NoDataView llPlaceholder, RecyclerView rvTaskList,
      RobotoTextView spFilter, Toolbar toolbar, RobotoTextView tvClientsFilter,
      PoppinsTextView tvCount, RobotoTextView tvDateFilter, RobotoTextView tvIssueTypeFilter,
      RobotoTextView tvPriorityFilter, RobotoTextView tvProjectsFilter, RobotoTextView tvStatusFilter,
      RobotoTextView tvTaskCategoryFilter, RobotoSemiboldTextView tvTaskListLabel,
      RobotoTextView tvTasksFilter, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnCreateTimesheet = btnCreateTimesheet;
    this.btnSelectAll = btnSelectAll;
    this.clFilters = clFilters;
    this.clGroupSelect = clGroupSelect;
    this.fabCreateTimesheet = fabCreateTimesheet;
    this.hsvChips = hsvChips;
    this.llPlaceholder = llPlaceholder;
    this.rvTaskList = rvTaskList;
    this.spFilter = spFilter;
    this.toolbar = toolbar;
    this.tvClientsFilter = tvClientsFilter;
    this.tvCount = tvCount;
    this.tvDateFilter = tvDateFilter;
    this.tvIssueTypeFilter = tvIssueTypeFilter;
    this.tvPriorityFilter = tvPriorityFilter;
    this.tvProjectsFilter = tvProjectsFilter;
    this.tvStatusFilter = tvStatusFilter;
    this.tvTaskCategoryFilter = tvTaskCategoryFilter;
    this.tvTaskListLabel = tvTaskListLabel;
    this.tvTasksFilter = tvTasksFilter;
    this.view1 = view1;
  }

  @NonNull
  public static ActivityTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload behaves like the deprecated one
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID R.layout.activity_timesheet tells inflateInternal which layout to inflate and
    // which binding to create. root and attachToRoot are passed through unchanged.
    return ViewDataBinding.<ActivityTimesheetBinding>inflateInternal(inflater, R.layout.activity_timesheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so the inflated root is neither given container layout
    // params nor attached.
    return ViewDataBinding.<ActivityTimesheetBinding>inflateInternal(inflater, R.layout.activity_timesheet, null, false, component);
  }

  public static ActivityTimesheetBinding bind(@NonNull View view) {
    // Uses the default component. Unlike the inflate methods, this method and its overload carry
    // no NonNull annotation on the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding.bind with the layout ID and casts the result to
    // ActivityTimesheetBinding.
    return (ActivityTimesheetBinding)bind(component, view, R.layout.activity_timesheet);
  }
}
