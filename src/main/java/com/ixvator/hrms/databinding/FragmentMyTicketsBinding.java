/*
 * Binds the seven views of the fragment_my_tickets layout, among them two AppCompatSpinner
 * filters, a RecyclerView, a NoDataView placeholder and a Guideline, to final fields. Its root is
 * a FrameLayout, which getRoot returns and bind casts to. inflate creates the layout and calls
 * bind; bind finds each view under the root by ID in order and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class FragmentMyTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSpinners;

  /**
   * A Guideline is a ConstraintLayout helper view, so it is looked up and must exist like any
   * other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvMyTickets;

  @NonNull
  public final AppCompatSpinner spCategoryType;

  @NonNull
  public final AppCompatSpinner spTicketStatus;

  /**
   * Typed as plain View, so callers get only the View API for it.
   */
  @NonNull
  public final View viewSeparation;

  /**
   * Private; instances come only from bind once every argument has been found.
   */
  private FragmentMyTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSpinners, @NonNull Guideline guideline,
      @NonNull NoDataView llPlaceholder, @NonNull RecyclerView rvMyTickets,
      @NonNull AppCompatSpinner spCategoryType, @NonNull AppCompatSpinner spTicketStatus,
      @NonNull View viewSeparation) {
    this.rootView = rootView;
    this.clSpinners = clSpinners;
    this.guideline = guideline;
    this.llPlaceholder = llPlaceholder;
    this.rvMyTickets = rvMyTickets;
    this.spCategoryType = spCategoryType;
    this.spTicketStatus = spTicketStatus;
    this.viewSeparation = viewSeparation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; parent only shapes its layout params, and addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.fragment_my_tickets, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTicketsBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to the error that names the last requested ID.
    int id;
    missingId: {
      id = R.id.clSpinners;
      ConstraintLayout clSpinners = ViewBindings.findChildViewById(rootView, id);
      if (clSpinners == null) {
        break missingId;
      }

      // Example: if the layout has no view with this ID, findChildViewById returns null, the break
      // leaves id set to R.id.guideline, and the thrown message names that ID instead of any later
      // one.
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

      id = R.id.rvMyTickets;
      RecyclerView rvMyTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTickets == null) {
        break missingId;
      }

      id = R.id.spCategoryType;
      AppCompatSpinner spCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (spCategoryType == null) {
        break missingId;
      }

      id = R.id.spTicketStatus;
      AppCompatSpinner spTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (spTicketStatus == null) {
        break missingId;
      }

      id = R.id.viewSeparation;
      View viewSeparation = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparation == null) {
        break missingId;
      }

      // The FrameLayout cast is done last, so a root of another type throws ClassCastException
      // only once every child was found.
      return new FragmentMyTicketsBinding((FrameLayout) rootView, clSpinners, guideline,
          llPlaceholder, rvMyTickets, spCategoryType, spTicketStatus, viewSeparation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
