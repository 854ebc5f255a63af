/*
 * Binds the fragment_appriciations_list layout to typed, final references: its ConstraintLayout
 * root and five children, which are a CardView, a NoDataView, two RecyclerViews and a
 * RobotoTextView. Both inflate overloads end in bind. Callers holding an already inflated view can
 * call bind directly. bind resolves each child by id and only then calls the private constructor,
 * so an instance exists only when every public field is non-null. If any id is absent from the
 * layout, bind throws a NullPointerException naming the first absent id.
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

public final class FragmentAppriciationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clFilters;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final RobotoTextView spRequestDate;

  private FragmentAppriciationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clFilters, @NonNull NoDataView llPlaceholder,
      @NonNull RecyclerView rvBadges, @NonNull RecyclerView rvTrips,
      @NonNull RobotoTextView spRequestDate) {
    this.rootView = rootView;
    this.clFilters = clFilters;
    this.llPlaceholder = llPlaceholder;
    this.rvBadges = rvBadges;
    this.rvTrips = rvTrips;
    this.spRequestDate = spRequestDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppriciationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppriciationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always false here and is done by hand below, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_appriciations_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppriciationsListBinding bind(@NonNull View rootView) {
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

      id = R.id.rvBadges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // makes bind throw ClassCastException.
      return new FragmentAppriciationsListBinding((ConstraintLayout) rootView, clFilters,
          llPlaceholder, rvBadges, rvTrips, spRequestDate);
    }
    // Only a break reaches this point, so id is the first id in lookup order whose view was not
    // found. For example, a layout lacking both rvBadges and rvTrips reports rvBadges.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
