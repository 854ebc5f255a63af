/*
 * Wraps the row_item_check_box layout, whose LinearLayout root contains a single CheckBox, and
 * exposes that CheckBox as cbRow. inflate builds the view and calls bind. bind finds cb_row by id
 * and throws a NullPointerException naming the id if it is not there.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowItemCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRow;

  private RowItemCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRow) {
    this.rootView = rootView;
    this.cbRow = cbRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the row itself is returned; addView joins it to the parent
    // afterwards, and only when requested.
    View root = inflater.inflate(R.layout.row_item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw below, and id keeps the value that failed.
    missingId: {
      id = R.id.cb_row;
      CheckBox cbRow = ViewBindings.findChildViewById(rootView, id);
      if (cbRow == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new RowItemCheckBoxBinding((LinearLayout) rootView, cbRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
