/*
 * Wraps the views of the newer regularization screen so callers get typed fields, including the
 * binding of an included employee-detail layout. inflate always creates the tree detached,
 * optionally adds it to the parent, and then relies on bind for every lookup. bind searches the
 * tree for each required id in a fixed order. The first absent id stops the search and becomes the
 * reported name in a NullPointerException. When all lookups succeed, the private constructor
 * receives every view plus the nested binding, so no field of a returned object is null.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class ActivityApplyRegulrizationNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the only field not found by id; unlike the over-time binding, no
   * public field mirrors it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView btnAddDate;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * A nested binding rather than a view. Its own fields come from
   * LayoutEmployeeDetailBinding.bind, applied to the view with id employeeView.
   */
  @NonNull
  public final LayoutEmployeeDetailBinding employeeView;

  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RelativeLayout rlChooseFiles;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final AutoCompleteTextView spReason;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final RobotoTextView tvAvailableBalance;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvFileUploadLabel;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvSelectDateLabel;

  /**
   * Private, so the only route to an instance is bind; the nested binding argument has already
   * been built from the employeeView subtree by then.
   */
  private ActivityApplyRegulrizationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView btnAddDate, @NonNull ImageView btnAddProof, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull LayoutEmployeeDetailBinding employeeView,
      @NonNull IxvatorTextInputLayout etReason, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAction, @NonNull RelativeLayout llChooseFile,
      @NonNull LinearLayout llEmployeeDetails, @NonNull LinearLayout llFiles,
      @NonNull NoDataView llPlaceholder, @NonNull RelativeLayout rlChooseFiles,
      @NonNull RecyclerView rvDates, @NonNull AutoCompleteTextView spReason,
      @NonNull IxvatorTextInputLayout tiReason, @NonNull RobotoTextView tvAvailableBalance,
      @NonNull TextView tvFileErrorMessage, @NonNull PoppinsTextView tvFileUploadLabel,
      @NonNull TextView tvFilename, @NonNull PoppinsBoldTextView tvHeading,
      @NonNull RobotoTextView tvSelectDateLabel) {
    this.rootView = rootView;
    this.btnAddDate = btnAddDate;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.employeeView = employeeView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.llEmployeeDetails = llEmployeeDetails;
    this.llFiles = llFiles;
    this.llPlaceholder = llPlaceholder;
    this.rlChooseFiles = rlChooseFiles;
    this.rvDates = rvDates;
    this.spReason = spReason;
    this.tiReason = tiReason;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvHeading = tvHeading;
    this.tvSelectDateLabel = tvSelectDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyRegulrizationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without a parent for layout params; the caller decides where
    // to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRegulrizationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root rather than the
    // parent. Attaching, when requested, happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_apply_regulrization_new, parent, false);
    // A null parent combined with attachToParent true fails at addView, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every construction path ends in bind; a layout missing any required id therefore fails
    // during inflate as well.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyRegulrizationNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at the end. Lookups run
    // from btnAddDate to tvSelectDateLabel, and the first failure wins.
    missingId: {
      id = R.id.btnAddDate;
      RobotoTextView btnAddDate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDate == null) {
        break missingId;
      }

      id = R.id.btn_add_proof;
      ImageView btnAddProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProof == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.employeeView;
      // Looked up as a plain View because the nested binding class, not this one, decides what the
      // include's root must be.
      View employeeView = ViewBindings.findChildViewById(rootView, id);
      if (employeeView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the nested bind surfaces before a
      // missing et_reason or later id could be reported.
      LayoutEmployeeDetailBinding binding_employeeView = LayoutEmployeeDetailBinding.bind(employeeView);

      // Both et_reason and ti_reason resolve to IxvatorTextInputLayout, so they are two separate
      // required views of the same type.
      id = R.id.et_reason;
      IxvatorTextInputLayout etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_choose_file;
      RelativeLayout llChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (llChooseFile == null) {
        break missingId;
      }

      id = R.id.llEmployeeDetails;
      LinearLayout llEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeDetails == null) {
        break missingId;
      }

      id = R.id.ll_files;
      LinearLayout llFiles = ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rlChooseFiles;
      RelativeLayout rlChooseFiles = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseFiles == null) {
        break missingId;
      }

      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.sp_reason;
      AutoCompleteTextView spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.ti_reason;
      IxvatorTextInputLayout tiReason = ViewBindings.findChildViewById(rootView, id);
      if (tiReason == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      RobotoTextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_file_error_message;
      TextView tvFileErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFileErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvFileUploadLabel;
      PoppinsTextView tvFileUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadLabel == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSelectDateLabel;
      RobotoTextView tvSelectDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root cast throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityApplyRegulrizationNewBinding((ConstraintLayout) rootView, btnAddDate,
          btnAddProof, btnCancel, btnSubmit, binding_employeeView, etReason, ivClose, llAction,
          llChooseFile, llEmployeeDetails, llFiles, llPlaceholder, rlChooseFiles, rvDates, spReason,
          tiReason, tvAvailableBalance, tvFileErrorMessage, tvFileUploadLabel, tvFilename, tvHeading,
          tvSelectDateLabel);
    }
    // id holds the first missing id. For example, if iv_close and rvDates are both absent, only
    // iv_close is reported, as a package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
