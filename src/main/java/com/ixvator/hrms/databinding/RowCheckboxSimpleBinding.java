/*
 * Wraps the row_checkbox_simple layout, whose root is a LinearLayoutCompat, together with its
 * single CheckBox found by id. inflate creates the view tree, and bind checks that the CheckBox is
 * present before building the instance.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowCheckboxSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbSurveyOption;

  private RowCheckboxSimpleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox cbSurveyOption) {
    this.rootView = rootView;
    this.cbSurveyOption = cbSurveyOption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckboxSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckboxSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent still supplies layout params, then adds the view by hand;
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.row_checkbox_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckboxSimpleBinding bind(@NonNull View rootView) {
    int id;
    // If the checkbox is missing, the block exits early and the exception below names
    // cb_survey_option through its resource name.
    missingId: {
      id = R.id.cb_survey_option;
      CheckBox cbSurveyOption = ViewBindings.findChildViewById(rootView, id);
      if (cbSurveyOption == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayoutCompat.
      return new RowCheckboxSimpleBinding((LinearLayoutCompat) rootView, cbSurveyOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
