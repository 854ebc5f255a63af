/*
 * Binds the fragment_employee_feedback_list layout, a ConstraintLayout root with a CardView, a
 * NoDataView, a RecyclerView and a RobotoTextView, to typed final fields. Both inflate overloads
 * pass the inflated root to bind. bind resolves the four children by id in a fixed order and calls
 * the private constructor only after all are found. A layout lacking any of them makes bind throw
 * a NullPointerException naming the first missing id.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.pms.R;

public final class FragmentEmployeeFeedbackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clFilters;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final RobotoTextView spRequestDate;

  private FragmentEmployeeFeedbackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clFilters, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvTrips, @NonNull RobotoTextView spRequestDate) {
    this.rootView = rootView;
    this.clFilters = clFilters;
    this.llPlaceholder = llPlaceholder;
    this.rvTrips = rvTrips;
    this.spRequestDate = spRequestDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the layout's own root; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_employee_feedback_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeFeedbackListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_filters;
      CardView clFilters = ViewBindings.findChildViewById(rootView, id);
      if (clFilters == null) {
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

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentEmployeeFeedbackListBinding((ConstraintLayout) rootView, clFilters,
          llPlaceholder, rvTrips, spRequestDate);
    }
    // Only a break reaches here, so id names the first failed lookup in the order cl_filters,
    // llPlaceholder, rvTrips, spRequestDate. With both rvTrips and spRequestDate absent, the
    // message names rvTrips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
