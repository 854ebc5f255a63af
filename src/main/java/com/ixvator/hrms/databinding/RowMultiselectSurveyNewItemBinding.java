/*
 * Holds the view-binding references for the newer multiselect survey row. It has the same
 * dynamic-form list and error text as the older survey row, plus a semibold survey label. The
 * inflate overloads inflate row_multiselect_survey_new_item and hand the root to bind. bind
 * resolves each child by id, builds the binding from the results, or throws with the name of the
 * first missing child. There are no variables or observers, so the binding only hands out the view
 * references.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class RowMultiselectSurveyNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDynamicForm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyLabel;

  private RowMultiselectSurveyNewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDynamicForm, @NonNull TextView tvError,
      @NonNull PoppinsSemiBoldTextView tvSurveyLabel) {
    this.rootView = rootView;
    this.rvDynamicForm = rvDynamicForm;
    this.tvError = tvError;
    this.tvSurveyLabel = tvSurveyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiselectSurveyNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiselectSurveyNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.row_multiselect_survey_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiselectSurveyNewItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup sets id before it searches, so leaving the block early carries the failing id to
    // the error path.
    missingId: {
      id = R.id.rv_dynamic_form;
      RecyclerView rvDynamicForm = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicForm == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // This layout's label id is tvSurveyLabel, not the tv_label that the older survey row uses.
      id = R.id.tvSurveyLabel;
      PoppinsSemiBoldTextView tvSurveyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new RowMultiselectSurveyNewItemBinding((LinearLayout) rootView, rvDynamicForm, tvError,
          tvSurveyLabel);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
