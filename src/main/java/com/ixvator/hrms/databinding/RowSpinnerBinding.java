/*
 * Holds the spinner, error text and label of the row_spinner layout under a LinearLayout root.
 * inflate inflates detached, attaches the view itself only when asked, and then hands the view to
 * bind. bind finds the three children by id in turn. If any of them is absent, it throws a
 * NullPointerException whose message carries that view's resource name.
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

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public final class RowSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner spRow;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final PoppinsTextView tvLabel;

  private RowSpinnerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSpinner spRow,
      @NonNull TextView tvError, @NonNull PoppinsTextView tvLabel) {
    this.rootView = rootView;
    this.spRow = spRow;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards means the returned view is always the row root, not the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Each lookup records its id before searching, so breaking out of this block leaves the
    // failing id ready for the message.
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

      id = R.id.tv_label;
      PoppinsTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a LinearLayout or the cast
      // fails.
      return new RowSpinnerBinding((LinearLayout) rootView, spRow, tvError, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With sp_row missing, for example, getResourceName returns that id's full resource name and
    // the message ends with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
