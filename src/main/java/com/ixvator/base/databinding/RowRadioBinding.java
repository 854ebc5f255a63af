/*
 * View binding for row_radio: a LinearLayout root holding a RadioGroup, an error TextView and a
 * PoppinsTextView label. inflate builds the layout and passes its root to bind. bind resolves the
 * three children by id in order and throws NullPointerException naming the first one that is
 * missing, so it returns only fully resolved bindings.
 */
package com.ixvator.base.databinding;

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

import com.ixvator.base.R;
import com.ixvator.base.utils.PoppinsTextView;

public final class RowRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group itself is required; the RadioButtons inside it are not looked up here.
   */
  @NonNull
  public final RadioGroup rgValue;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final PoppinsTextView tvLabel;

  private RowRadioBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgValue,
      @NonNull TextView tvError, @NonNull PoppinsTextView tvLabel) {
    this.rootView = rootView;
    this.rgValue = rgValue;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns the row root and uses parent only
    // for layout params; attaching happens below.
    View root = inflater.inflate(R.layout.row_radio, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRadioBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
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

      id = R.id.tv_label;
      PoppinsTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new RowRadioBinding((LinearLayout) rootView, rgValue, tvError, tvLabel);
    }
    // id still holds the id that failed; for example, if only the error text is absent it is
    // R.id.tv_error, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
