/*
 * Binds the row_check_box_survey layout with plain view binding. inflate builds the view tree, and
 * bind looks up the three required children by id and wraps them, together with the root, in a new
 * instance. No data or listeners are kept, and getRoot returns the LinearLayout root for adding to
 * a parent.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class RowCheckBoxSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llCb;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyLabel;

  private RowCheckBoxSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llCb, @NonNull TextView tvError,
      @NonNull PoppinsSemiBoldTextView tvSurveyLabel) {
    this.rootView = rootView;
    this.llCb = llCb;
    this.tvError = tvError;
    this.tvSurveyLabel = tvSurveyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckBoxSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckBoxSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so the parent can still supply layout params, and
    // then it is added by hand; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_check_box_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckBoxSurveyBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message.
    int id;
    // For example, if ll_Cb is found but tv_error is not, the second break leaves id at
    // R.id.tv_error, the exception names that view, and the tvSurveyLabel lookup is skipped.
    missingId: {
      id = R.id.ll_Cb;
      LinearLayoutCompat llCb = ViewBindings.findChildViewById(rootView, id);
      if (llCb == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RowCheckBoxSurveyBinding((LinearLayout) rootView, llCb, tvError, tvSurveyLabel);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
