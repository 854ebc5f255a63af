/*
 * Holds direct references to the views of the on-duty request row layout, so callers can fill them
 * without repeated lookups. Callers get an instance from inflate, which creates the layout and
 * then delegates to bind, or they call bind on a view that already exists. bind resolves every
 * required view by id and wraps the included employee detail block in its own binding. If any id
 * cannot be found, bind fails with the name of the first missing one; all view fields are fixed at
 * construction.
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

public final class RowNewOdRequestBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot; bind casts the supplied view to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included employee detail layout, so its child views are reached through
   * this object rather than through fields of this class.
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
  public final PoppinsTextView tvOnDuty;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoSemiboldTextView tvRequestDatesLabel;

  @NonNull
  public final RobotoTextView tvStatus;

  /**
   * Private so that instances come only from bind, which has found every argument before
   * construction.
   */
  private RowNewOdRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull Guideline guideline2, @NonNull ImageView ivDelete, @NonNull ImageView ivFileType,
      @NonNull LinearLayout llEmployeeDetails, @NonNull RelativeLayout llFiles,
      @NonNull RecyclerView rvApprovers, @NonNull RecyclerView rvDates,
      @NonNull RobotoSemiboldTextView tvApprover, @NonNull TextView tvMyFilename,
      @NonNull PoppinsTextView tvOnDuty, @NonNull RobotoTextView tvRaisedOn,
      @NonNull RobotoSemiboldTextView tvRequestDatesLabel, @NonNull RobotoTextView tvStatus) {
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
    this.tvOnDuty = tvOnDuty;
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
  public static RowNewOdRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row: no parent is passed, so the inflater has no parent to generate
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewOdRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately, so the returned root is
    // always the row itself and not the parent; when attachToParent is true the parent must be
    // non-null for addView to be called on it.
    View root = inflater.inflate(R.layout.row_new_od_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewOdRequestBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break out of the labelled block the error
    // message names the first view that was missing.
    int id;
    missingId: {
      id = R.id.commonEmployeeLayout;
      // A null result means the layout lacks this id; the fixed order of the lookups below decides
      // which id is reported when several are absent.
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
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

      id = R.id.tvOnDuty;
      PoppinsTextView tvOnDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDuty == null) {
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

      // Reached only when all fourteen lookups succeed; the cast assumes the supplied view is the
      // layout's ConstraintLayout root and throws ClassCastException otherwise.
      return new RowNewOdRequestBinding((ConstraintLayout) rootView, binding_commonEmployeeLayout,
          guideline2, ivDelete, ivFileType, llEmployeeDetails, llFiles, rvApprovers, rvDates,
          tvApprover, tvMyFilename, tvOnDuty, tvRaisedOn, tvRequestDatesLabel, tvStatus);
    }
    // Only reached through a break, so id still holds the failing lookup; for example, if ivDelete
    // is absent, the message ends with the resource name of R.id.ivDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
