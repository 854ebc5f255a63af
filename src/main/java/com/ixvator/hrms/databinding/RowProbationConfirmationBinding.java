/*
 * Wraps one inflated probation-confirmation row and exposes its child views as typed fields, found
 * once by id so callers never look them up again. Both inflate methods build the row and hand it
 * to bind. bind checks each required child in a fixed order and throws, naming the first child it
 * cannot find. Only a complete set of children reaches the private constructor. The included
 * employee-detail block is exposed as its own nested binding rather than as a raw view.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowProbationConfirmationBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot, which is what callers add to a
   * parent or return as the row's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included employee-detail layout, so that layout's inner views are
   * reached through this object's own fields.
   */
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RobotoSemiboldTextView tvApprover;

  @NonNull
  public final RobotoTextView tvDetails;

  @NonNull
  public final RobotoSemiboldTextView tvDetailsLabel;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final PoppinsTextView tvTypeLabel;

  /**
   * Private, so an instance exists only after bind has found every child; each argument is
   * non-null by the time it arrives here.
   */
  private RowProbationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull LinearLayout llEmployeeDetails, @NonNull RecyclerView rvApprovers,
      @NonNull RobotoSemiboldTextView tvApprover, @NonNull RobotoTextView tvDetails,
      @NonNull RobotoSemiboldTextView tvDetailsLabel, @NonNull RobotoTextView tvRaisedOn,
      @NonNull RobotoTextView tvStatus, @NonNull PoppinsTextView tvTypeLabel) {
    this.rootView = rootView;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvApprovers = rvApprovers;
    this.tvApprover = tvApprover;
    this.tvDetails = tvDetails;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvRaisedOn = tvRaisedOn;
    this.tvStatus = tvStatus;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the row gets no layout params from a parent and is
   * returned detached.
   */
  @NonNull
  public static RowProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProbationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent can still supply layout params;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.row_probation_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, because the row is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProbationConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the child that was
    // not found.
    missingId: {
      id = R.id.commonEmployeeLayout;
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so its nested binding is ready before
      // the remaining lookups run.
      CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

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

      id = R.id.tvApprover;
      RobotoSemiboldTextView tvApprover = ViewBindings.findChildViewById(rootView, id);
      if (tvApprover == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      RobotoTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDetailsLabel;
      RobotoSemiboldTextView tvDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvRaisedOn;
      RobotoTextView tvRaisedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvRaisedOn == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTypeLabel;
      PoppinsTextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // The cast requires the row's root view to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new RowProbationConfirmationBinding((ConstraintLayout) rootView,
          binding_commonEmployeeLayout, llEmployeeDetails, rvApprovers, tvApprover, tvDetails,
          tvDetailsLabel, tvRaisedOn, tvStatus, tvTypeLabel);
    }
    // getResourceName returns the full name in the form package:type/entry. If, say, tvStatus is
    // the first child missing, the message ends with that full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
