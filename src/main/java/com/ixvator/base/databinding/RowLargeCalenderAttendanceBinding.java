/*
 * Wraps an inflated row_large_calender_attendance layout and exposes its eleven child views as
 * final fields, with the ConstraintLayout root available through getRoot. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds each child by id in a fixed order and
 * throws as soon as one is absent, so a binding it returns has every field filled. The class holds
 * no state beyond these view references.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;

public final class RowLargeCalenderAttendanceBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the inflated root to that type;
   * callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout positioning helper; it is still required, so a layout without it makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar pbClockin;

  @NonNull
  public final PoppinsSemiBoldTextView tvApproval;

  @NonNull
  public final RobotoTextView tvBreakHours;

  @NonNull
  public final RobotoTextView tvEndLocation;

  @NonNull
  public final RobotoTextView tvEndTime;

  @NonNull
  public final RobotoTextView tvSecondShift;

  @NonNull
  public final RobotoTextView tvShift;

  @NonNull
  public final RobotoTextView tvStartLocation;

  @NonNull
  public final RobotoTextView tvStartTime;

  @NonNull
  public final PoppinsTextView tvTotalHours;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private RowLargeCalenderAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ProgressBar pbClockin,
      @NonNull PoppinsSemiBoldTextView tvApproval, @NonNull RobotoTextView tvBreakHours,
      @NonNull RobotoTextView tvEndLocation, @NonNull RobotoTextView tvEndTime,
      @NonNull RobotoTextView tvSecondShift, @NonNull RobotoTextView tvShift,
      @NonNull RobotoTextView tvStartLocation, @NonNull RobotoTextView tvStartTime,
      @NonNull PoppinsTextView tvTotalHours) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.pbClockin = pbClockin;
    this.tvApproval = tvApproval;
    this.tvBreakHours = tvBreakHours;
    this.tvEndLocation = tvEndLocation;
    this.tvEndTime = tvEndTime;
    this.tvSecondShift = tvSecondShift;
    this.tvShift = tvShift;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
    this.tvTotalHours = tvTotalHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLargeCalenderAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLargeCalenderAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the row's own root and uses parent only to build
    // layout params; any attaching is done by hand below, and bind receives the row root rather
    // than the parent.
    View root = inflater.inflate(R.layout.row_large_calender_attendance, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLargeCalenderAttendanceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pbClockin;
      ProgressBar pbClockin = ViewBindings.findChildViewById(rootView, id);
      if (pbClockin == null) {
        break missingId;
      }

      id = R.id.tvApproval;
      PoppinsSemiBoldTextView tvApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval == null) {
        break missingId;
      }

      id = R.id.tvBreakHours;
      RobotoTextView tvBreakHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakHours == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      RobotoTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      RobotoTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvSecondShift;
      RobotoTextView tvSecondShift = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondShift == null) {
        break missingId;
      }

      id = R.id.tvShift;
      RobotoTextView tvShift = ViewBindings.findChildViewById(rootView, id);
      if (tvShift == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      RobotoTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      RobotoTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTotalHours;
      PoppinsTextView tvTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHours == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException even when all children exist.
      return new RowLargeCalenderAttendanceBinding((ConstraintLayout) rootView, guideline,
          pbClockin, tvApproval, tvBreakHours, tvEndLocation, tvEndTime, tvSecondShift, tvShift,
          tvStartLocation, tvStartTime, tvTotalHours);
    }
    // Turns the failing id into its resource name, in package:type/entry form, so the message
    // names the missing view; for example, a layout lacking tvShift gives a message ending in
    // id/tvShift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
