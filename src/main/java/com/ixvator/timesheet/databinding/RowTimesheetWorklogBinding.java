/*
 * Holds direct references to the views of a work-log row. inflate creates
 * R.layout.row_timesheet_worklog, and bind looks up the delete button and five text views under
 * the root. No data is bound here; callers fill the views themselves. The only state is these
 * final references, fixed at construction.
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

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.timesheet.R;

public final class RowTimesheetWorklogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvEndTime;

  @NonNull
  public final RobotoTextView tvStartTime;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoTextView tvTimeLogged;

  private RowTimesheetWorklogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull RobotoTextView tvDate,
      @NonNull RobotoTextView tvEndTime, @NonNull RobotoTextView tvStartTime,
      @NonNull RobotoTextView tvStatus, @NonNull RobotoTextView tvTimeLogged) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.tvTimeLogged = tvTimeLogged;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimesheetWorklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimesheetWorklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout parameters. When attachToParent is
    // true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_timesheet_worklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimesheetWorklogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. On the first missing view the labeled block is
    // left, and id still names that view.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvDate;
      RobotoTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      RobotoTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      RobotoTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeLogged;
      RobotoTextView tvTimeLogged = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLogged == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new RowTimesheetWorklogBinding((ConstraintLayout) rootView, btnDelete, tvDate,
          tvEndTime, tvStartTime, tvStatus, tvTimeLogged);
    }
    // Example: if tvStartTime is absent, id holds R.id.tvStartTime, and the message ends with that
    // resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
