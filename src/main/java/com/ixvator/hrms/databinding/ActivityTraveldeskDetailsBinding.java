/*
 * Holds typed references to every id-bearing view the activity_traveldesk_details layout needs, so
 * callers reach them as fields instead of repeated lookups. Either inflate overload builds the
 * layout's view tree and hands its root to bind. bind looks each view up under that root in a
 * fixed order and builds the instance only once all of them are found. The first missing view
 * aborts the whole bind with a NullPointerException naming that view's resource, so a half-built
 * binding is never returned. The employee-detail section is exposed as its own nested binding
 * rather than as a plain view.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class ActivityTraveldeskDetailsBinding implements ViewBinding {
  /**
   * The inflated layout's root, handed out by getRoot; the public field main refers to this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clWorkDetails;

  /**
   * Not a view but a binding over the included employee-detail section, created in bind by
   * CommonEmployeeDetailViewBinding.bind; reach that section's inner views through it.
   */
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final IxvatorTextInputLayout etNotes;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout llNotes;

  /**
   * Same object as rootView, because bind casts the root itself for this field rather than looking
   * it up. Reading main and calling getRoot give the identical ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nsvDetails;

  @NonNull
  public final RelativeLayout rlChooseFiles;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoSemiboldTextView tvAdvanceRequestLabel;

  @NonNull
  public final RobotoTextView tvAmountGranted;

  @NonNull
  public final RobotoTextView tvBookingStatus;

  @NonNull
  public final RobotoTextView tvCountryName;

  @NonNull
  public final RobotoTextView tvDescription;

  @NonNull
  public final RobotoSemiboldTextView tvDetailsLabel;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvFileUploadLabel;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final RobotoTextView tvFilesLabel;

  @NonNull
  public final RobotoTextView tvNotes;

  @NonNull
  public final RobotoTextView tvNotesLabel;

  @NonNull
  public final RobotoTextView tvRaisedDate;

  @NonNull
  public final RobotoTextView tvRequestedAmount;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoSemiboldTextView tvTitle;

  @NonNull
  public final RobotoTextView tvTotalApprovedExpense;

  @NonNull
  public final RobotoTextView tvTravelDate;

  @NonNull
  public final RobotoTextView tvTravelType;

  @NonNull
  public final RobotoTextView tvWorkDetailFiles;

  @NonNull
  public final RobotoSemiboldTextView tvWorkDetailsLabel;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each argument only after
   * its lookup succeeded; the constructor itself does no checks.
   */
  private ActivityTraveldeskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnAddProof, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clWorkDetails,
      @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull IxvatorTextInputLayout etNotes, @NonNull Guideline guideline,
      @NonNull ImageView ivClose, @NonNull RelativeLayout llChooseFile,
      @NonNull LinearLayout llEmployeeDetails, @NonNull LinearLayout llFiles,
      @NonNull LinearLayout llNotes, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nsvDetails, @NonNull RelativeLayout rlChooseFiles,
      @NonNull RecyclerView rvApprovers, @NonNull RecyclerView rvCategories,
      @NonNull Toolbar toolbar, @NonNull RobotoSemiboldTextView tvAdvanceRequestLabel,
      @NonNull RobotoTextView tvAmountGranted, @NonNull RobotoTextView tvBookingStatus,
      @NonNull RobotoTextView tvCountryName, @NonNull RobotoTextView tvDescription,
      @NonNull RobotoSemiboldTextView tvDetailsLabel, @NonNull TextView tvFileErrorMessage,
      @NonNull PoppinsTextView tvFileUploadLabel, @NonNull TextView tvFilename,
      @NonNull RobotoTextView tvFilesLabel, @NonNull RobotoTextView tvNotes,
      @NonNull RobotoTextView tvNotesLabel, @NonNull RobotoTextView tvRaisedDate,
      @NonNull RobotoTextView tvRequestedAmount, @NonNull RobotoTextView tvStatus,
      @NonNull RobotoSemiboldTextView tvTitle, @NonNull RobotoTextView tvTotalApprovedExpense,
      @NonNull RobotoTextView tvTravelDate, @NonNull RobotoTextView tvTravelType,
      @NonNull RobotoTextView tvWorkDetailFiles,
      @NonNull RobotoSemiboldTextView tvWorkDetailsLabel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddProof = btnAddProof;
    this.btnSubmit = btnSubmit;
    this.clWorkDetails = clWorkDetails;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.etNotes = etNotes;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.llChooseFile = llChooseFile;
    this.llEmployeeDetails = llEmployeeDetails;
    this.llFiles = llFiles;
    this.llNotes = llNotes;
    this.main = main;
    this.nsvDetails = nsvDetails;
    this.rlChooseFiles = rlChooseFiles;
    this.rvApprovers = rvApprovers;
    this.rvCategories = rvCategories;
    this.toolbar = toolbar;
    this.tvAdvanceRequestLabel = tvAdvanceRequestLabel;
    this.tvAmountGranted = tvAmountGranted;
    this.tvBookingStatus = tvBookingStatus;
    this.tvCountryName = tvCountryName;
    this.tvDescription = tvDescription;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvFilesLabel = tvFilesLabel;
    this.tvNotes = tvNotes;
    this.tvNotesLabel = tvNotesLabel;
    this.tvRaisedDate = tvRaisedDate;
    this.tvRequestedAmount = tvRequestedAmount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotalApprovedExpense = tvTotalApprovedExpense;
    this.tvTravelDate = tvTravelDate;
    this.tvTravelType = tvTravelType;
    this.tvWorkDetailFiles = tvWorkDetailFiles;
    this.tvWorkDetailsLabel = tvWorkDetailsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without inflating again, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static ActivityTraveldeskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the tree is inflated detached, so the root gets no layout params
    // from a parent and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraveldeskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. A non-null parent still
    // lets LayoutInflater build layout params for the root. Attaching is done separately below so
    // that bind receives the layout's own root; with attach true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_traveldesk_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException from bind, and by then the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTraveldeskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    // Labeled block: every break below skips the return at its end and lands on the error path
    // after the block, with id still holding the id whose lookup just failed. For example, if
    // every view up to llNotes is found but nsvDetails is not, id is R.id.nsvDetails when control
    // reaches the message lookup.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to the local's type at this assignment, so a view with the right id but
      // another class fails here with ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_proof;
      ImageView btnAddProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProof == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clWorkDetails;
      ConstraintLayout clWorkDetails = ViewBindings.findChildViewById(rootView, id);
      if (clWorkDetails == null) {
        break missingId;
      }

      id = R.id.commonEmployeeLayout;
      // Looked up as a plain View because only its presence is checked here; the typed views
      // inside it are handled by the nested binding.
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is created even when a later view
      // turns out to be missing and this bind then throws.
      CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

      id = R.id.et_notes;
      IxvatorTextInputLayout etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById never matches the root
      // itself. If rootView is not a ConstraintLayout, this line throws ClassCastException, but
      // only after every earlier view has been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nsvDetails;
      NestedScrollView nsvDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvDetails == null) {
        break missingId;
      }

      id = R.id.rlChooseFiles;
      RelativeLayout rlChooseFiles = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseFiles == null) {
        break missingId;
      }

      id = R.id.rvApprovers;
      RecyclerView rvApprovers = ViewBindings.findChildViewById(rootView, id);
      if (rvApprovers == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdvanceRequestLabel;
      RobotoSemiboldTextView tvAdvanceRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceRequestLabel == null) {
        break missingId;
      }

      id = R.id.tvAmountGranted;
      RobotoTextView tvAmountGranted = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountGranted == null) {
        break missingId;
      }

      id = R.id.tvBookingStatus;
      RobotoTextView tvBookingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatus == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      RobotoTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      RobotoTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetailsLabel;
      RobotoSemiboldTextView tvDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsLabel == null) {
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

      id = R.id.tvFilesLabel;
      RobotoTextView tvFilesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesLabel == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      RobotoTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesLabel;
      RobotoTextView tvNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvRaisedDate;
      RobotoTextView tvRaisedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRaisedDate == null) {
        break missingId;
      }

      id = R.id.tvRequestedAmount;
      RobotoTextView tvRequestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RobotoSemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalApprovedExpense;
      RobotoTextView tvTotalApprovedExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalApprovedExpense == null) {
        break missingId;
      }

      id = R.id.tvTravelDate;
      RobotoTextView tvTravelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDate == null) {
        break missingId;
      }

      id = R.id.tvTravelType;
      RobotoTextView tvTravelType = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelType == null) {
        break missingId;
      }

      id = R.id.tvWorkDetailFiles;
      RobotoTextView tvWorkDetailFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDetailFiles == null) {
        break missingId;
      }

      id = R.id.tvWorkDetailsLabel;
      RobotoSemiboldTextView tvWorkDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDetailsLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast a second time for rootView,
      // which cannot fail here because the cast for main has already passed.
      return new ActivityTraveldeskDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          btnAddProof, btnSubmit, clWorkDetails, binding_commonEmployeeLayout, etNotes, guideline,
          ivClose, llChooseFile, llEmployeeDetails, llFiles, llNotes, main, nsvDetails,
          rlChooseFiles, rvApprovers, rvCategories, toolbar, tvAdvanceRequestLabel, tvAmountGranted,
          tvBookingStatus, tvCountryName, tvDescription, tvDetailsLabel, tvFileErrorMessage,
          tvFileUploadLabel, tvFilename, tvFilesLabel, tvNotes, tvNotesLabel, tvRaisedDate,
          tvRequestedAmount, tvStatus, tvTitle, tvTotalApprovedExpense, tvTravelDate, tvTravelType,
          tvWorkDetailFiles, tvWorkDetailsLabel);
    }
    // getResourceName gives the fully qualified name in package:type/entry form, so for the
    // nsvDetails case above the text ends in :id/nsvDetails and names the exact missing view. It
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only place bind throws the missing-view error; for a missing toolbar the message
    // reads Missing required view with ID: followed by the package and :id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
