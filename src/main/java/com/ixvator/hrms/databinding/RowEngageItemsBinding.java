/*
 * View binding for row_engage_items, holding a LinearLayout root, an ImageView and a name text.
 * Both inflate overloads end in bind, which looks up each required child by id and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException that names the
 * missing id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowEngageItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final RobotoTextView tvName;

  private RowEngageItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRow,
      @NonNull RobotoTextView tvName) {
    this.rootView = rootView;
    this.ivRow = ivRow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEngageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEngageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself. Attaching is done
    // below. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.row_engage_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEngageItemsBinding bind(@NonNull View rootView) {
    // id holds the view that is looked up last, so a missing one can be named
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.iv_row;
      ImageView ivRow = ViewBindings.findChildViewById(rootView, id);
      if (ivRow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new RowEngageItemsBinding((LinearLayout) rootView, ivRow, tvName);
    }
    // getResourceName gives the "package:id/entry" form of the id, so the message shows its name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
