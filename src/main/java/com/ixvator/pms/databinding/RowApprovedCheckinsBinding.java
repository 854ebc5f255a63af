/*
 * Holds typed references to the three views of an approved-checkin row, found by id with no
 * variables or rebinding. inflate builds the view tree and passes it to bind. bind looks up each
 * required child in turn and either builds the object or throws an exception that names the first
 * id it could not find.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

public final class RowApprovedCheckinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final RobotoTextView tvApprover;

  @NonNull
  public final RobotoTextView tvCheckinDetail;

  private RowApprovedCheckinsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull RobotoTextView tvApprover, @NonNull RobotoTextView tvCheckinDetail) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvApprover = tvApprover;
    this.tvCheckinDetail = tvCheckinDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowApprovedCheckinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowApprovedCheckinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards if asked, so bind sees
    // the row root itself. Passing attachToParent as true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_approved_checkins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowApprovedCheckinsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path after the block can name the one that
    // failed.
    int id;
    // This labelled block is left by break on the first missing view. Reaching the return inside
    // means all three were found.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvApprover;
      RobotoTextView tvApprover = ViewBindings.findChildViewById(rootView, id);
      if (tvApprover == null) {
        break missingId;
      }

      id = R.id.tvCheckinDetail;
      RobotoTextView tvCheckinDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new RowApprovedCheckinsBinding((ConstraintLayout) rootView, ivDot, tvApprover,
          tvCheckinDetail);
    }
    // Turns the failed id into its full resource name, so for example a missing tvApprover is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
