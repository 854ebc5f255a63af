/*
 * Binds the layout R.layout.activity_create_task to typed references for the views the create-task
 * form needs. inflate builds the view tree and hands its root to bind. bind finds each required
 * child by ID, casts the root to ConstraintLayout, and passes everything to the private
 * constructor. Callers then read the public final fields and use getRoot for the root. If the
 * layout lacks any expected ID, bind throws a NullPointerException that names the resource, so a
 * partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.TagInputView;
import com.ixvator.hrms.R;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the exact
 * views it was built from. A second copy of the layout needs its own inflate or bind call.
 */
public final class ActivityCreateTaskBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddProof;

  @NonNull
  public final RobotoSemiboldTextView btnCancel;

  @NonNull
  public final Button btnCreate;

  /**
   * The four date and time edit texts are required alongside the separate ti* date and time
   * layouts below. Removing either set from the layout makes bind fail.
   */
  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final IxvatorTextInputLayout etTaskName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final AutoCompleteTextView spCategory;

  @NonNull
  public final TagInputView tiAssignee;

  @NonNull
  public final IxvatorTextInputLayout tiCategory;

  @NonNull
  public final IxvatorTextInputLayout tiEndDate;

  @NonNull
  public final IxvatorTextInputLayout tiEndTime;

  @NonNull
  public final IxvatorTextInputLayout tiRemarks;

  @NonNull
  public final IxvatorTextInputLayout tiStartDate;

  @NonNull
  public final IxvatorTextInputLayout tiStartTime;

  @NonNull
  public final RobotoTextView tvAddNewCategory;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsTextView tvNewTask;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the view tree. The arguments are stored as given, with no checks of their own.
   */
  private ActivityCreateTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddProof,
      @NonNull RobotoSemiboldTextView btnCancel, @NonNull Button btnCreate,
      @NonNull TextInputEditText etEndDate, @NonNull TextInputEditText etEndTime,
      @NonNull TextInputEditText etStartDate, @NonNull TextInputEditText etStartTime,
      @NonNull IxvatorTextInputLayout etTaskName, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAction, @NonNull RelativeLayout llChooseFile,
      @NonNull AutoCompleteTextView spCategory, @NonNull TagInputView tiAssignee,
      @NonNull IxvatorTextInputLayout tiCategory, @NonNull IxvatorTextInputLayout tiEndDate,
      @NonNull IxvatorTextInputLayout tiEndTime, @NonNull IxvatorTextInputLayout tiRemarks,
      @NonNull IxvatorTextInputLayout tiStartDate, @NonNull IxvatorTextInputLayout tiStartTime,
      @NonNull RobotoTextView tvAddNewCategory, @NonNull TextView tvFileErrorMessage,
      @NonNull TextView tvFilename, @NonNull PoppinsTextView tvNewTask) {
    this.rootView = rootView;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.etEndDate = etEndDate;
    this.etEndTime = etEndTime;
    this.etStartDate = etStartDate;
    this.etStartTime = etStartTime;
    this.etTaskName = etTaskName;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.spCategory = spCategory;
    this.tiAssignee = tiAssignee;
    this.tiCategory = tiCategory;
    this.tiEndDate = tiEndDate;
    this.tiEndTime = tiEndTime;
    this.tiRemarks = tiRemarks;
    this.tiStartDate = tiStartDate;
    this.tiStartTime = tiStartTime;
    this.tvAddNewCategory = tvAddNewCategory;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFilename = tvFilename;
    this.tvNewTask = tvNewTask;
  }

  /**
   * Returns the same root on every call. For a binding made by inflate with attachToParent true,
   * this view is already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root tag of the layout file are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, because LayoutInflater returns the
    // parent itself when asked to attach, and bind needs the layout's own root. The parent is
    // still passed so that the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same lookup as an externally supplied view, so inflate and
    // bind enforce identical requirements.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs, including one inflated elsewhere.
   * The root itself must be a ConstraintLayout because of the cast before the constructor call.
   */
  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // The labeled block acts as a forward jump. Each break lands after the block with id still
    // holding the ID that failed, so the error names exactly that view. Lookups run in field
    // order, so when several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_add_proof;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // the ID is absent. The null checks rely on that.
      Button btnAddProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProof == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      RobotoSemiboldTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etEndTime;
      TextInputEditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextInputEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.etStartTime;
      TextInputEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.etTaskName;
      IxvatorTextInputLayout etTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskName == null) {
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

      // A RelativeLayout despite the ll prefix; the declared type here must match the layout, or
      // the assignment fails at runtime.
      id = R.id.ll_choose_file;
      RelativeLayout llChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (llChooseFile == null) {
        break missingId;
      }

      id = R.id.sp_category;
      AutoCompleteTextView spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.tiAssignee;
      TagInputView tiAssignee = ViewBindings.findChildViewById(rootView, id);
      if (tiAssignee == null) {
        break missingId;
      }

      id = R.id.tiCategory;
      IxvatorTextInputLayout tiCategory = ViewBindings.findChildViewById(rootView, id);
      if (tiCategory == null) {
        break missingId;
      }

      id = R.id.tiEndDate;
      IxvatorTextInputLayout tiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tiEndDate == null) {
        break missingId;
      }

      id = R.id.tiEndTime;
      IxvatorTextInputLayout tiEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tiEndTime == null) {
        break missingId;
      }

      id = R.id.tiRemarks;
      IxvatorTextInputLayout tiRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tiRemarks == null) {
        break missingId;
      }

      id = R.id.tiStartDate;
      IxvatorTextInputLayout tiStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tiStartDate == null) {
        break missingId;
      }

      id = R.id.tiStartTime;
      IxvatorTextInputLayout tiStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tiStartTime == null) {
        break missingId;
      }

      id = R.id.tvAddNewCategory;
      RobotoTextView tvAddNewCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCategory == null) {
        break missingId;
      }

      id = R.id.tv_file_error_message;
      TextView tvFileErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFileErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tvNewTask;
      PoppinsTextView tvNewTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. A root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-ID error.
      return new ActivityCreateTaskBinding((ConstraintLayout) rootView, btnAddProof, btnCancel,
          btnCreate, etEndDate, etEndTime, etStartDate, etStartTime, etTaskName, ivClose, llAction,
          llChooseFile, spCategory, tiAssignee, tiCategory, tiEndDate, tiEndTime, tiRemarks,
          tiStartDate, tiStartTime, tvAddNewCategory, tvFileErrorMessage, tvFilename, tvNewTask);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing cancel button is reported under its btnCancel entry, which is easier to trace than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
