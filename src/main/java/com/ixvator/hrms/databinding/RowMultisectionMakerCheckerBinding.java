/*
 * Holds the view-binding references for the maker-checker multi-section row: a heading text view
 * and a data list inside a ConstraintLayout root. The inflate methods inflate the layout and pass
 * its root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id that is missing.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.UntouchableRecyclerView;
import com.ixvator.hrms.R;

public final class RowMultisectionMakerCheckerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UntouchableRecyclerView rvData;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  private RowMultisectionMakerCheckerBinding(@NonNull ConstraintLayout rootView,
      @NonNull UntouchableRecyclerView rvData, @NonNull PoppinsSemiBoldTextView tvHeading) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultisectionMakerCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultisectionMakerCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still gives the root the parent's layout params. The view
    // is added by hand only when asked, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_multisection_maker_checker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultisectionMakerCheckerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups run in order, rvData first. Leaving the labeled block skips the constructor and
    // goes straight to the error path with id still holding the id that failed.
    missingId: {
      id = R.id.rvData;
      UntouchableRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsSemiBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowMultisectionMakerCheckerBinding((ConstraintLayout) rootView, rvData, tvHeading);
    }
    // getResourceName gives the full resource name, so the message states exactly which view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
