/*
 * Plain view binding for row_item_radio, holding a LinearLayout root and a RadioButton named
 * cbRow. inflate builds the view tree and hands the root to bind. bind requires the cb_row child
 * and throws NullPointerException naming the id when the child is missing.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;

public final class RowItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cbRow;

  private RowItemRadioBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cbRow) {
    this.rootView = rootView;
    this.cbRow = cbRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the method returns the row and not its parent. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemRadioBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block to the error path, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.cb_row;
      RadioButton cbRow = ViewBindings.findChildViewById(rootView, id);
      if (cbRow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws.
      return new RowItemRadioBinding((LinearLayout) rootView, cbRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name, not the bare int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
