/*
 * Wraps the row_policy_layout view tree as a ViewBinding with direct fields for a download image,
 * a row image and a row text view. Either inflate overload, or a direct call to bind with an
 * existing view, ends in bind. That method resolves each child by id in a fixed order and fails
 * with the first id it cannot find.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final TextView tvRow;

  private RowPolicyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivRow, @NonNull TextView tvRow) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivRow = ivRow;
    this.tvRow = tvRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; when attachToParent is true the view is added afterwards, so
    // parent must then be non-null. The one-argument inflate passes null and false, giving a row
    // with no parent layout params.
    View root = inflater.inflate(R.layout.row_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPolicyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The checks run in the order iv_download, iv_row, tv_row, so if several views are missing the
    // exception names only the first of them.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_row;
      ImageView ivRow = ViewBindings.findChildViewById(rootView, id);
      if (ivRow == null) {
        break missingId;
      }

      id = R.id.tv_row;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      return new RowPolicyLayoutBinding((ConstraintLayout) rootView, ivDownload, ivRow, tvRow);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows which view was absent, for example one ending in id/tv_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
