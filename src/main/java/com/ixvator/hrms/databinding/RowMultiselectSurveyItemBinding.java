/*
 * Holds the view-binding references for a multiselect survey row: a label, an error text and a
 * dynamic-form list inside a LinearLayout root. Inflation always goes through bind. bind checks
 * the three children in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names its resource id. The only state is the final view references set
 * once in the private constructor.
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

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public final class RowMultiselectSurveyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDynamicForm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final PoppinsTextView tvLabel;

  private RowMultiselectSurveyItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDynamicForm, @NonNull TextView tvError,
      @NonNull PoppinsTextView tvLabel) {
    this.rootView = rootView;
    this.rvDynamicForm = rvDynamicForm;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiselectSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the returned row is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiselectSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false borrows its layout params without adding the view. Adding is done
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_multiselect_survey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiselectSurveyItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The children are checked in the order rv_dynamic_form, tv_error, tv_label, so if several are
    // missing, the error names the first one in that order.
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

      id = R.id.tv_label;
      PoppinsTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is a different type throws
      // ClassCastException.
      return new RowMultiselectSurveyItemBinding((LinearLayout) rootView, rvDynamicForm, tvError,
          tvLabel);
    }
    // Reached only through a break. id still holds the last id looked up, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
