/*
 * Plain view binding for row_item_check_box that holds a LinearLayout root and the CheckBox cbRow.
 * No data variables or dirty tracking are involved; inflate builds the view tree and bind looks up
 * the required child by id, throwing if the child is absent.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;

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
    // The layout is inflated unattached and added afterwards, so the method returns the row itself
    // and not the parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_item_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup to the shared error path, where id names the missing
    // view.
    missingId: {
      id = R.id.cb_row;
      CheckBox cbRow = ViewBindings.findChildViewById(rootView, id);
      if (cbRow == null) {
        break missingId;
      }

      // The cast requires the row_item_check_box root to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new RowItemCheckBoxBinding((LinearLayout) rootView, cbRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name in place of the raw int id, which makes a layout mismatch easy to
    // trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
