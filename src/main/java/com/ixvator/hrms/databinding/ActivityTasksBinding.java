package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.CustomOnePageViewPager;
import com.ixvator.hrms.R;

/**
 * View binding for R.layout.activity_tasks, the tasks screen: toolbar, status and month filters, tabs and the pager.
 */
public final class ActivityTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spMonthFilter;

  @NonNull
  public final TextView spRequestStatus;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomOnePageViewPager viewPager;

  private ActivityTasksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView spMonthFilter, @NonNull TextView spRequestStatus, @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull CustomOnePageViewPager viewPager) {
    this.rootView = rootView;
    this.spMonthFilter = spMonthFilter;
    this.spRequestStatus = spRequestStatus;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spMonthFilter;
      TextView spMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (spMonthFilter == null) {
        break missingId;
      }

      id = R.id.spRequestStatus;
      TextView spRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (spRequestStatus == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomOnePageViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTasksBinding((ConstraintLayout) rootView, spMonthFilter, spRequestStatus, tabs, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
