/*
 * Binds row_ratings, a ConstraintLayout with one Material Chip, a Guideline and an
 * AppCompatRatingBar, into typed fields. bind resolves chip_1, guideline and ratingBar in that
 * order and throws NullPointerException naming the first id not found. Both inflate overloads
 * route through it.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.ixvator.pms.R;

public final class RowRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip1;

  /**
   * A Guideline is an invisible ConstraintLayout helper; exposing it lets code adjust it, for
   * example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  private RowRatingsBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip1,
      @NonNull Guideline guideline, @NonNull AppCompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.chip1 = chip1;
    this.guideline = guideline;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row itself is returned; the parent, if given, only shapes
    // its layout params until addView runs below.
    View root = inflater.inflate(R.layout.row_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRatingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each miss breaks here with id left on the failed lookup. For example, if ratingBar is
    // absent, chip_1 and guideline were found and the message names ratingBar.
    missingId: {
      id = R.id.chip_1;
      Chip chip1 = ViewBindings.findChildViewById(rootView, id);
      if (chip1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new RowRatingsBinding((ConstraintLayout) rootView, chip1, guideline, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
