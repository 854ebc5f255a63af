/*
 * Gives typed access to the children of the row_dates_with_halfday layout under a ConstraintLayout
 * root: a close button, a date container, a date EditText, a half-day spinner and a date-selection
 * view. It uses plain view binding with no data-binding variables. inflate builds the layout and
 * hands its root to bind, which looks up each child by id and throws on the first one that is
 * absent. The returned object keeps the root for getRoot and the five children as final fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowDatesWithHalfdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final AppCompatSpinner spHalfDay;

  @NonNull
  public final View vwSelectDate;

  private RowDatesWithHalfdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout clDate, @NonNull EditText etDate,
      @NonNull AppCompatSpinner spHalfDay, @NonNull View vwSelectDate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clDate = clDate;
    this.etDate = etDate;
    this.spHalfDay = spHalfDay;
    this.vwSelectDate = vwSelectDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDatesWithHalfdayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false give a detached row, which the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDatesWithHalfdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attach is forced false, so inflate
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.row_dates_with_halfday, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDatesWithHalfdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return while id still holds the failed lookup. Lookups run in field order,
    // so if several views are absent, the earliest one is reported, btn_close before cl_date and
    // so on.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.sp_half_day;
      AppCompatSpinner spHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (spHalfDay == null) {
        break missingId;
      }

      id = R.id.vw_select_date;
      View vwSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (vwSelectDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new RowDatesWithHalfdayBinding((ConstraintLayout) rootView, btnClose, clDate, etDate,
          spHalfDay, vwSelectDate);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing date field is
    // reported with a name ending in "id/et_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
