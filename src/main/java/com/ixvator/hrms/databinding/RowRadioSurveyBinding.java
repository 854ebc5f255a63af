/*
 * Wraps the radio-survey row and exposes its radio group, error text view and label as typed
 * fields. Both inflate paths end in bind, which looks up the three children in a fixed order. bind
 * throws on the first child it cannot find, so only a fully populated binding is ever returned.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public final class RowRadioSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgValue;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final PoppinsSemiBoldTextView tvSurveyLabel;

  private RowRadioSurveyBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgValue,
      @NonNull TextView tvError, @NonNull PoppinsSemiBoldTextView tvSurveyLabel) {
    this.rootView = rootView;
    this.rgValue = rgValue;
    this.tvError = tvError;
    this.tvSurveyLabel = tvSurveyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRadioSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRadioSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still supply layout params; attachToParent true
    // needs a non-null parent, since the row is added to it directly.
    View root = inflater.inflate(R.layout.row_radio_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRadioSurveyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run rg_value, tv_error, then tvSurveyLabel; if both rg_value and tv_error are
      // absent, only rg_value is reported, because the block breaks at the first miss.
      id = R.id.rg_value;
      RadioGroup rgValue = ViewBindings.findChildViewById(rootView, id);
      if (rgValue == null) {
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new RowRadioSurveyBinding((LinearLayout) rootView, rgValue, tvError, tvSurveyLabel);
    }
    // id still holds the view that failed, so getResourceName turns it into a readable full name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
