/*
 * Holds typed references to the views of the row_create_timesheet_child layout, a delete ImageView
 * and four RobotoSemiboldTextView fields for date, start time, end time and logged hours, all
 * under a ConstraintLayout root. Both inflate overloads inflate the layout detached, optionally
 * add it to the parent, and then hand the root to bind. bind looks up each child by ID and builds
 * an instance only when all five are found.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.timesheet.R;

public final class RowCreateTimesheetChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final RobotoSemiboldTextView tvDate;

  @NonNull
  public final RobotoSemiboldTextView tvEndTime;

  @NonNull
  public final RobotoSemiboldTextView tvLogHours;

  @NonNull
  public final RobotoSemiboldTextView tvStartTime;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private RowCreateTimesheetChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull RobotoSemiboldTextView tvDate,
      @NonNull RobotoSemiboldTextView tvEndTime, @NonNull RobotoSemiboldTextView tvLogHours,
      @NonNull RobotoSemiboldTextView tvStartTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvLogHours = tvLogHours;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCreateTimesheetChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCreateTimesheetChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested and adds the view itself
    // below. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.row_create_timesheet_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCreateTimesheetChildBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvDate;
      RobotoSemiboldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      RobotoSemiboldTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvLogHours;
      RobotoSemiboldTextView tvLogHours = ViewBindings.findChildViewById(rootView, id);
      if (tvLogHours == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      RobotoSemiboldTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RowCreateTimesheetChildBinding((ConstraintLayout) rootView, btnDelete, tvDate,
          tvEndTime, tvLogHours, tvStartTime);
    }
    // getResourceName turns the numeric ID into its resource name, for example the name for
    // R.id.tvDate, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
