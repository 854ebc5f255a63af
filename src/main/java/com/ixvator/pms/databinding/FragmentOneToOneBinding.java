/*
 * Binds the fragment_one_to_one layout, a ConstraintLayout root with six children, to typed final
 * fields. The children are a CardView, a Guideline, a NoDataView, a RecyclerView and two
 * RobotoTextViews. Both inflate overloads end in bind. bind resolves the children by id in field
 * order and calls the private constructor only after every lookup succeeds. A missing child makes
 * bind throw a NullPointerException naming the first id it could not find.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.pms.R;

public final class FragmentOneToOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clFilters;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final RobotoTextView spRequestDate;

  @NonNull
  public final RobotoTextView spRequestStatus;

  private FragmentOneToOneBinding(@NonNull ConstraintLayout rootView, @NonNull CardView clFilters,
      @NonNull Guideline guideline, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvTrips, @NonNull RobotoTextView spRequestDate,
      @NonNull RobotoTextView spRequestStatus) {
    this.rootView = rootView;
    this.clFilters = clFilters;
    this.guideline = guideline;
    this.llPlaceholder = llPlaceholder;
    this.rvTrips = rvTrips;
    this.spRequestDate = spRequestDate;
    this.spRequestStatus = spRequestStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneToOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root with no parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneToOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done by hand below so that bind
    // works on the layout root.
    View root = inflater.inflate(R.layout.fragment_one_to_one, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneToOneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_filters;
      CardView clFilters = ViewBindings.findChildViewById(rootView, id);
      if (clFilters == null) {
        break missingId;
      }

      // The Guideline is a ConstraintLayout positioning helper, yet it is required here like any
      // other child; dropping it from the layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rvTrips;
      RecyclerView rvTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvTrips == null) {
        break missingId;
      }

      id = R.id.spRequestDate;
      RobotoTextView spRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (spRequestDate == null) {
        break missingId;
      }

      id = R.id.spRequestStatus;
      RobotoTextView spRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (spRequestStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentOneToOneBinding((ConstraintLayout) rootView, clFilters, guideline,
          llPlaceholder, rvTrips, spRequestDate, spRequestStatus);
    }
    // id holds the failing lookup in the order cl_filters, guideline, llPlaceholder, rvTrips,
    // spRequestDate, spRequestStatus. If only spRequestStatus is absent, the message names it
    // after the five earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
