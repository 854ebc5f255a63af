/*
 * Holds typed references to the skill-rating row: a chip, a guideline and a rating bar under a
 * ConstraintLayout root. inflate loads R.layout.row_skills_rating and defers to bind. bind
 * resolves all three ids, or throws, before the private constructor runs.
 */
package com.ixvator.hrms.databinding;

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
import com.ixvator.hrms.R;

public final class RowSkillsRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip1;

  /**
   * Kept as a field even though a Guideline only positions its siblings, so bind still fails if
   * its id is missing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  private RowSkillsRatingBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip1,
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
  public static RowSkillsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSkillsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; false leaves attaching to the check below.
    View root = inflater.inflate(R.layout.row_skills_rating, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSkillsRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order chip, guideline, rating bar; the first absent view is the id
      // reported.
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

      // The cast requires the row's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RowSkillsRatingBinding((ConstraintLayout) rootView, chip1, guideline, ratingBar);
    }
    // id still holds the id whose lookup failed, shown by resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
