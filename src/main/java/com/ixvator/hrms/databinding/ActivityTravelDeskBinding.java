package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * View binding for R.layout.activity_travel_desk, the travel desk screen: toolbar, filter bar, request list and empty placeholder.
 */
public final class ActivityTravelDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilters;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTraveldesk;

  @NonNull
  public final TextView spFilter;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTravelDeskBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFilters, @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvTraveldesk, @NonNull TextView spFilter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clFilters = clFilters;
    this.llPlaceholder = llPlaceholder;
    this.rvTraveldesk = rvTraveldesk;
    this.spFilter = spFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_travel_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelDeskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_filters;
      ConstraintLayout clFilters = ViewBindings.findChildViewById(rootView, id);
      if (clFilters == null) {
        break missingId;
      }

      id = R.id.ll_placeholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvTraveldesk;
      RecyclerView rvTraveldesk = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveldesk == null) {
        break missingId;
      }

      id = R.id.spFilter;
      TextView spFilter = ViewBindings.findChildViewById(rootView, id);
      if (spFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTravelDeskBinding((ConstraintLayout) rootView, clFilters, llPlaceholder, rvTraveldesk, spFilter, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
