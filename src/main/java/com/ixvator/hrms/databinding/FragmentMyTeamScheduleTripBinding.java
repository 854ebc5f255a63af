/*
 * Gives typed access to the six views of the fragment_my_team_schedule_trip layout, including a
 * RecyclerView, two filter inputs and a NoDataView. inflate creates the layout and passes its root
 * to bind, which finds each view by ID, stops at the first one that is absent and throws a
 * NullPointerException with that ID's resource name. An instance therefore holds a non-null
 * reference in every field, and its root is cast to ConstraintLayout.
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

import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class FragmentMyTeamScheduleTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llFilterView;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final AutoCompleteTextView spDateFilter;

  @NonNull
  public final SingleSpinnerSearch spEmployee2;

  @NonNull
  public final IxvatorTextInputLayout tiDateFilter;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private FragmentMyTeamScheduleTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llFilterView, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvTrips, @NonNull AutoCompleteTextView spDateFilter,
      @NonNull SingleSpinnerSearch spEmployee2, @NonNull IxvatorTextInputLayout tiDateFilter) {
    this.rootView = rootView;
    this.llFilterView = llFilterView;
    this.llPlaceholder = llPlaceholder;
    this.rvTrips = rvTrips;
    this.spDateFilter = spDateFilter;
    this.spEmployee2 = spEmployee2;
    this.tiDateFilter = tiDateFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamScheduleTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamScheduleTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attachment is decided only by attachToParent; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_my_team_schedule_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment comes before bind, so on a missing view the root is already added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamScheduleTripBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to the error that names the last requested ID.
    int id;
    // Field names follow IDs written in two styles: ll_filter_view becomes llFilterView and
    // sp_employee_2 becomes spEmployee2, while llPlaceholder is used unchanged, so an ID renamed
    // in the layout must be renamed in these lookups too.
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

      id = R.id.rv_trips;
      RecyclerView rvTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvTrips == null) {
        break missingId;
      }

      id = R.id.sp_date_filter;
      AutoCompleteTextView spDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (spDateFilter == null) {
        break missingId;
      }

      id = R.id.sp_employee_2;
      SingleSpinnerSearch spEmployee2 = ViewBindings.findChildViewById(rootView, id);
      if (spEmployee2 == null) {
        break missingId;
      }

      id = R.id.ti_date_filter;
      IxvatorTextInputLayout tiDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tiDateFilter == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentMyTeamScheduleTripBinding((ConstraintLayout) rootView, llFilterView,
          llPlaceholder, rvTrips, spDateFilter, spEmployee2, tiDateFilter);
    }
    // id holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
