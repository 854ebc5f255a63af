/*
 * Holds typed references to the views of the row_leave_history_new layout with plain view binding
 * and no bound variables. inflate creates the view tree, and bind searches it once with
 * ViewBindings.findChildViewById and stores each match in a final field. Instances are built only
 * by bind, which either finds all six views or throws, so each public field is non-null once an
 * instance exists. The layout root must be a LinearLayout, because bind casts it and getRoot
 * returns it.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowLeaveHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeaveType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RobotoTextView tvLeaveTypeName;

  @NonNull
  public final RobotoTextView tvPenalty;

  @NonNull
  public final View vwDateCircle;

  @NonNull
  public final View vwVertical;

  private RowLeaveHistoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeaveType, @NonNull TextView tvDate,
      @NonNull RobotoTextView tvLeaveTypeName, @NonNull RobotoTextView tvPenalty,
      @NonNull View vwDateCircle, @NonNull View vwVertical) {
    this.rootView = rootView;
    this.clLeaveType = clLeaveType;
    this.tvDate = tvDate;
    this.tvLeaveTypeName = tvLeaveTypeName;
    this.tvPenalty = tvPenalty;
    this.vwDateCircle = vwDateCircle;
    this.vwVertical = vwVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLeaveHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLeaveHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own LinearLayout; with true,
    // LayoutInflater would return parent instead, and bind could not cast it.
    View root = inflater.inflate(R.layout.row_leave_history_new, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLeaveHistoryNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the id it looked for; if
    // tv_penalty is absent, id is R.id.tv_penalty and the message names that resource.
    missingId: {
      id = R.id.cl_leave_type;
      ConstraintLayout clLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (clLeaveType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_leave_type_name;
      RobotoTextView tvLeaveTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTypeName == null) {
        break missingId;
      }

      id = R.id.tv_penalty;
      RobotoTextView tvPenalty = ViewBindings.findChildViewById(rootView, id);
      if (tvPenalty == null) {
        break missingId;
      }

      id = R.id.vw_date_circle;
      View vwDateCircle = ViewBindings.findChildViewById(rootView, id);
      if (vwDateCircle == null) {
        break missingId;
      }

      id = R.id.vw_vertical;
      View vwVertical = ViewBindings.findChildViewById(rootView, id);
      if (vwVertical == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six ids were
      // found.
      return new RowLeaveHistoryNewBinding((LinearLayout) rootView, clLeaveType, tvDate,
          tvLeaveTypeName, tvPenalty, vwDateCircle, vwVertical);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
