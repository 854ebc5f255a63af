/*
 * Wraps the inflated trip summary layout and exposes five required child views as typed final
 * fields, so callers reach them without repeated lookups. Callers get an instance from either
 * inflate overload or from bind on an existing view. Both inflate paths end in bind, which looks
 * up each view by id and throws a NullPointerException naming the first id it cannot find. The
 * root is kept privately and returned from getRoot.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class FragmentTripSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llFilterView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvApprovals;

  @NonNull
  public final AutoCompleteTextView spDateFilter;

  @NonNull
  public final IxvatorTextInputLayout tiDateFilter;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private FragmentTripSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llFilterView, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvApprovals, @NonNull AutoCompleteTextView spDateFilter,
      @NonNull IxvatorTextInputLayout tiDateFilter) {
    this.rootView = rootView;
    this.llFilterView = llFilterView;
    this.llPlaceholder = llPlaceholder;
    this.rvApprovals = rvApprovals;
    this.spDateFilter = spDateFilter;
    this.tiDateFilter = tiDateFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, because inflating with true
    // would return the parent instead of the layout's own root; the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_trip_summary, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ll_filter_view;
      LinearLayoutCompat llFilterView = ViewBindings.findChildViewById(rootView, id);
      if (llFilterView == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_approvals;
      RecyclerView rvApprovals = ViewBindings.findChildViewById(rootView, id);
      if (rvApprovals == null) {
        break missingId;
      }

      id = R.id.sp_date_filter;
      AutoCompleteTextView spDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (spDateFilter == null) {
        break missingId;
      }

      id = R.id.ti_date_filter;
      IxvatorTextInputLayout tiDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tiDateFilter == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentTripSummaryBinding((ConstraintLayout) rootView, llFilterView, llPlaceholder,
          rvApprovals, spDateFilter, tiDateFilter);
    }
    // Turns the failing id into its resource name, so the message reads like "...:id/rv_approvals"
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
