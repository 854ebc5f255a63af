/*
 * Binds the views of the row_regularization_new_request layout to typed fields, so callers reach
 * each child without doing their own lookups. inflate builds the view tree and hands it to bind.
 * bind finds every required child by id and wraps the employee-detail subtree in its own binding.
 * It then either returns a fully populated instance or throws. The constructor is private and only
 * bind calls it, so every instance has all fourteen children set, and the fields never change
 * afterwards.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class RowRegularizationNewRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View: bind passes the found child to
   * CommonEmployeeDetailViewBinding.bind, so that subtree's children are reached through this
   * object.
   */
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RelativeLayout llFiles;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RobotoSemiboldTextView tvApprover;

  @NonNull
  public final TextView tvMyFilename;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final PoppinsTextView tvRegularization;

  @NonNull
  public final RobotoSemiboldTextView tvRequestDates;

  @NonNull
  public final RobotoTextView tvStatus;

  private RowRegularizationNewRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull Guideline guideline2, @NonNull ImageView ivDelete, @NonNull ImageView ivFileType,
      @NonNull LinearLayout llEmployeeDetails, @NonNull RelativeLayout llFiles,
      @NonNull RecyclerView rvApprovers, @NonNull RecyclerView rvDates,
      @NonNull RobotoSemiboldTextView tvApprover, @NonNull TextView tvMyFilename,
      @NonNull RobotoTextView tvRaisedOn, @NonNull PoppinsTextView tvRegularization,
      @NonNull RobotoSemiboldTextView tvRequestDates, @NonNull RobotoTextView tvStatus) {
    this.rootView = rootView;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.guideline2 = guideline2;
    this.ivDelete = ivDelete;
    this.ivFileType = ivFileType;
    this.llEmployeeDetails = llEmployeeDetails;
    this.llFiles = llFiles;
    this.rvApprovers = rvApprovers;
    this.rvDates = rvDates;
    this.tvApprover = tvApprover;
    this.tvMyFilename = tvMyFilename;
    this.tvRaisedOn = tvRaisedOn;
    this.tvRegularization = tvRegularization;
    this.tvRequestDates = tvRequestDates;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRegularizationNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // root is not attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRegularizationNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and parent is passed only so the root's layout params
    // are built from it; attaching happens through addView below. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.row_regularization_new_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind for a missing child reaches the caller, after the view was already
    // added when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static RowRegularizationNewRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // id is assigned before each search, not after, so a break leaves it holding exactly the
    // failed id. Falling through to the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.commonEmployeeLayout;
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // The found view is bound right away into the nested binding. If a later lookup fails, that
      // nested binding is dropped along with the rest.
      CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Ids here mix snake_case such as iv_file_type, ll_files and tv_my_Filename with camelCase
      // ones, while every field name is camelCase. Search the layout by the id used here, not by
      // the field name.
      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.llEmployeeDetails;
      LinearLayout llEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeDetails == null) {
        break missingId;
      }

      id = R.id.ll_files;
      RelativeLayout llFiles = ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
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

      id = R.id.tv_my_Filename;
      TextView tvMyFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFilename == null) {
        break missingId;
      }

      id = R.id.tvRaisedOn;
      RobotoTextView tvRaisedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvRaisedOn == null) {
        break missingId;
      }

      id = R.id.tvRegularization;
      PoppinsTextView tvRegularization = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularization == null) {
        break missingId;
      }

      id = R.id.tvRequestDates;
      RobotoSemiboldTextView tvRequestDates = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDates == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new RowRegularizationNewRequestBinding((ConstraintLayout) rootView,
          binding_commonEmployeeLayout, guideline2, ivDelete, ivFileType, llEmployeeDetails,
          llFiles, rvApprovers, rvDates, tvApprover, tvMyFilename, tvRaisedOn, tvRegularization,
          tvRequestDates, tvStatus);
    }
    // The error names the resource in package:type/name form, for example
    // com.ixvator.hrms:id/tvStatus, rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always one that was looked up and not found, and
    // getResourceName can resolve it from the same resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
