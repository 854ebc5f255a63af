/*
 * Wraps the row_spinner_survey layout so callers get its LinearLayout root and three required
 * children as typed final fields: a spinner, an error text view and a label. Both inflate
 * overloads end in bind, which finds every child once by ID and fails fast if any is absent. As a
 * result, a constructed binding never holds a null view, and callers can use the fields without
 * checks.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class RowSpinnerSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner spRow;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyLabel;

  /**
   * Private, so instances only come from bind, after each view has been found.
   */
  private RowSpinnerSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner spRow, @NonNull TextView tvError,
      @NonNull PoppinsSemiBoldTextView tvSurveyLabel) {
    this.rootView = rootView;
    this.spRow = spRow;
    this.tvError = tvError;
    this.tvSurveyLabel = tvSurveyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params, and
    // attaching is left to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.row_spinner_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerSurveyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that, on a break, it still holds the ID of the view that was
    // missing; e.g. if sp_row is found but tv_error is not, the message names tv_error and
    // tvSurveyLabel is never searched.
    missingId: {
      id = R.id.sp_row;
      AppCompatSpinner spRow = ViewBindings.findChildViewById(rootView, id);
      if (spRow == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSurveyLabel;
      PoppinsSemiBoldTextView tvSurveyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of producing a binding.
      return new RowSpinnerSurveyBinding((LinearLayout) rootView, spRow, tvError, tvSurveyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
