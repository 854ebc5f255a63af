/*
 * Locates every required child of the attendance approval row by id and keeps each one in a final
 * field, with no data-binding variables. Both inflate overloads inflate the
 * row_new_attendance_approval layout detached and then run bind on its root, so bind is the one
 * place where views are looked up and checked. bind walks the ids in a fixed order and stops at
 * the first one that is absent, reporting that id by name in a NullPointerException. The included
 * employee detail layout is wrapped in its own CommonEmployeeDetailViewBinding during the same
 * walk.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowNewAttendanceApprovalBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RobotoSemiboldTextView tvApprover;

  @NonNull
  public final PoppinsTextView tvAttendanceApproval;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoSemiboldTextView tvRequestDatesLabel;

  @NonNull
  public final RobotoTextView tvStatus;

  private RowNewAttendanceApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull Guideline guideline2, @NonNull LinearLayout llEmployeeDetails,
      @NonNull RecyclerView rvApprovers, @NonNull RecyclerView rvDates,
      @NonNull RobotoSemiboldTextView tvApprover, @NonNull PoppinsTextView tvAttendanceApproval,
      @NonNull RobotoTextView tvRaisedOn, @NonNull RobotoSemiboldTextView tvRequestDatesLabel,
      @NonNull RobotoTextView tvStatus) {
    this.rootView = rootView;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.guideline2 = guideline2;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvApprovers = rvApprovers;
    this.rvDates = rvDates;
    this.tvApprover = tvApprover;
    this.tvAttendanceApproval = tvAttendanceApproval;
    this.tvRaisedOn = tvRaisedOn;
    this.tvRequestDatesLabel = tvRequestDatesLabel;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewAttendanceApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so attachToParent true needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.row_new_attendance_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewAttendanceApprovalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view jump to the single error path below while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.commonEmployeeLayout;
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // The included layout is bound at once, so a missing child inside it fails in
      // CommonEmployeeDetailViewBinding.bind before the remaining ids here are checked.
      CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.llEmployeeDetails;
      LinearLayout llEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeDetails == null) {
        break missingId;
      }

      id = R.id.rvApprovers;
      RecyclerView rvApprovers = ViewBindings.findChildViewById(rootView, id);
      if (rvApprovers == null) {
        break missingId;
      }

      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.tvApprover;
      RobotoSemiboldTextView tvApprover = ViewBindings.findChildViewById(rootView, id);
      if (tvApprover == null) {
        break missingId;
      }

      id = R.id.tvAttendanceApproval;
      PoppinsTextView tvAttendanceApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceApproval == null) {
        break missingId;
      }

      id = R.id.tvRaisedOn;
      RobotoTextView tvRaisedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvRaisedOn == null) {
        break missingId;
      }

      id = R.id.tvRequestDatesLabel;
      RobotoSemiboldTextView tvRequestDatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDatesLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast also requires the inflated root to
      // be a ConstraintLayout.
      return new RowNewAttendanceApprovalBinding((ConstraintLayout) rootView,
          binding_commonEmployeeLayout, guideline2, llEmployeeDetails, rvApprovers, rvDates,
          tvApprover, tvAttendanceApproval, tvRaisedOn, tvRequestDatesLabel, tvStatus);
    }
    // getResourceName returns the qualified package:type/entry form, so a missing rvDates gives a
    // message ending in the package name followed by id/rvDates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
