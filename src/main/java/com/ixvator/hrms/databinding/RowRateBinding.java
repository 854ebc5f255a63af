/*
 * Wraps the rating row and exposes its ratings list and survey label as typed fields found by id.
 * Both inflate paths end in bind, which checks rvRatings first and tvSurveyLabel second. bind
 * throws, naming the first one absent, before any binding object is built.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class RowRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRatings;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyLabel;

  private RowRateBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRatings,
      @NonNull PoppinsSemiBoldTextView tvSurveyLabel) {
    this.rootView = rootView;
    this.rvRatings = rvRatings;
    this.tvSurveyLabel = tvSurveyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent can still supply layout params; attachToParent true
    // needs a non-null parent, since the row is added to it directly.
    View root = inflater.inflate(R.layout.row_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names whichever of the two views was
      // missing first.
      id = R.id.rvRatings;
      RecyclerView rvRatings = ViewBindings.findChildViewById(rootView, id);
      if (rvRatings == null) {
        break missingId;
      }

      id = R.id.tvSurveyLabel;
      PoppinsSemiBoldTextView tvSurveyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new RowRateBinding((ConstraintLayout) rootView, rvRatings, tvSurveyLabel);
    }
    // If rvRatings is missing, tvSurveyLabel is never checked, and the message carries the full
    // resource name of rvRatings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
