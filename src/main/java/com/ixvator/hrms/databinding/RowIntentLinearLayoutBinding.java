/*
 * Gives typed access to the image and text view of row_intent_linear_layout under a LinearLayout
 * root. inflate builds the tree and delegates to bind. bind finds iv_row and then tv_row by id,
 * returning the binding when both exist and otherwise throwing a NullPointerException that carries
 * the missing resource name.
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

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

public final class RowIntentLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final RobotoSemiboldTextView tvRow;

  private RowIntentLinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRow,
      @NonNull RobotoSemiboldTextView tvRow) {
    this.rootView = rootView;
    this.ivRow = ivRow;
    this.tvRow = tvRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIntentLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIntentLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach false always returns the row itself; addView then joins it to the
    // parent, which must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_intent_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIntentLinearLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block, with id still holding the value it
    // failed on, for the message after the block.
    missingId: {
      id = R.id.iv_row;
      ImageView ivRow = ViewBindings.findChildViewById(rootView, id);
      if (ivRow == null) {
        break missingId;
      }

      id = R.id.tv_row;
      RobotoSemiboldTextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      // Succeeds only when the root view is a LinearLayout; any other type throws
      // ClassCastException.
      return new RowIntentLinearLayoutBinding((LinearLayout) rootView, ivRow, tvRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
