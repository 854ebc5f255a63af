/*
 * Binds the row_checkbox_simple_outlined layout, whose root is a LinearLayoutCompat holding one
 * CheckBox with the id cb_survey_option, the same id row_checkbox_simple uses. inflate creates the
 * tree, and bind fails fast if that checkbox is absent.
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

public final class RowCheckboxSimpleOutlinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbSurveyOption;

  private RowCheckboxSimpleOutlinedBinding(@NonNull LinearLayoutCompat rootView,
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
  public static RowCheckboxSimpleOutlinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckboxSimpleOutlinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent without attaching it, so layout params still apply,
    // and it is added afterwards only on request; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.row_checkbox_simple_outlined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckboxSimpleOutlinedBinding bind(@NonNull View rootView) {
    int id;
    // A missing checkbox breaks out of the block, so the exception below reports cb_survey_option
    // by name instead of returning a binding with a null field.
    missingId: {
      id = R.id.cb_survey_option;
      CheckBox cbSurveyOption = ViewBindings.findChildViewById(rootView, id);
      if (cbSurveyOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new RowCheckboxSimpleOutlinedBinding((LinearLayoutCompat) rootView, cbSurveyOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
