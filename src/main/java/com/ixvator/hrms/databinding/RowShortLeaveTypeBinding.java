/*
 * Holds direct references to the apply button, card and leave-type label of the
 * row_short_leave_type layout, whose root is a ConstraintLayout. inflate always inflates detached,
 * adds the view to the parent itself when asked, and then calls bind. bind looks up each child by
 * id in a fixed order and builds the holder only when all three are found. Otherwise it throws a
 * NullPointerException naming the id that failed.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowShortLeaveTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final CardView crdRow;

  @NonNull
  public final RobotoTextView tvLeaveTypeLabel;

  private RowShortLeaveTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull CardView crdRow, @NonNull RobotoTextView tvLeaveTypeLabel) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.crdRow = crdRow;
    this.tvLeaveTypeLabel = tvLeaveTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShortLeaveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShortLeaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the returned root as the row itself, which bind
    // needs. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_short_leave_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShortLeaveTypeBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and reaching the error
    // below with id still set to the view that was not found.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.crd_row;
      CardView crdRow = ViewBindings.findChildViewById(rootView, id);
      if (crdRow == null) {
        break missingId;
      }

      id = R.id.tvLeaveTypeLabel;
      RobotoTextView tvLeaveTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTypeLabel == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new RowShortLeaveTypeBinding((ConstraintLayout) rootView, btnApply, crdRow,
          tvLeaveTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
