/*
 * Holds typed references to the child views of the fragment_rejoining_step_three layout, so
 * calling code can reach each button, text input, image, layout and text view without its own
 * lookups. Callers either use an inflate overload, which inflates the layout and passes the new
 * root to bind, or hand an already inflated root straight to bind. bind looks up every child by id
 * in a fixed order and builds the object only when all seventeen are found; otherwise it throws,
 * naming the first missing id. The root must be a ConstraintLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class FragmentRejoiningStepThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final TextInputEditText etRejoiningDate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Declared as a RelativeLayout, and bind looks it up as one, so a view of any other class under
   * this id fails the lookup with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final RelativeLayout rlChooseFiles;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final IxvatorTextInputLayout tiRejoiningDate;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsSemiBoldTextView tvFileUploadLabel;

  @NonNull
  public final TextView tvFilename;

  /**
   * A LinearLayout rather than a text view, so text has to be set on its children; this field has
   * no setText.
   */
  @NonNull
  public final LinearLayout tvSubHeading;

  @NonNull
  public final PoppinsBoldTextView tvSupportingDocs;

  private FragmentRejoiningStepThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddProof, @NonNull Button btnBack, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etReason, @NonNull TextInputEditText etRejoiningDate,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAction,
      @NonNull RelativeLayout llChooseFile, @NonNull LinearLayout llFiles,
      @NonNull RelativeLayout rlChooseFiles, @NonNull IxvatorTextInputLayout tiReason,
      @NonNull IxvatorTextInputLayout tiRejoiningDate, @NonNull TextView tvFileErrorMessage,
      @NonNull PoppinsSemiBoldTextView tvFileUploadLabel, @NonNull TextView tvFilename,
      @NonNull LinearLayout tvSubHeading, @NonNull PoppinsBoldTextView tvSupportingDocs) {
    this.rootView = rootView;
    this.btnAddProof = btnAddProof;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.etRejoiningDate = etRejoiningDate;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.llFiles = llFiles;
    this.rlChooseFiles = rlChooseFiles;
    this.tiReason = tiReason;
    this.tiRejoiningDate = tiRejoiningDate;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvSubHeading = tvSubHeading;
    this.tvSupportingDocs = tvSupportingDocs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. LayoutInflater then has no container to build layout
   * params from, so they stay unset until the root is added to a parent.
   */
  @NonNull
  public static FragmentRejoiningStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejoiningStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout root itself rather than
    // the parent; parent is used only to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_rejoining_step_three, parent, false);
    // Attaching happens by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejoiningStepThreeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it still knows which id was being
    // looked up when a lookup failed.
    int id;
    // Labeled block: any failed lookup breaks to the throw below and skips the constructor.
    // Reaching the return means every view was found.
    missingId: {
      id = R.id.btn_add_proof;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has this id. Assigning the result to an ImageView variable adds a cast, so a
      // view of another class with this id throws ClassCastException here.
      ImageView btnAddProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProof == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etReason;
      TextInputEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.etRejoiningDate;
      TextInputEditText etRejoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (etRejoiningDate == null) {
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

      id = R.id.ll_files;
      LinearLayout llFiles = ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.rlChooseFiles;
      RelativeLayout rlChooseFiles = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseFiles == null) {
        break missingId;
      }

      id = R.id.tiReason;
      IxvatorTextInputLayout tiReason = ViewBindings.findChildViewById(rootView, id);
      if (tiReason == null) {
        break missingId;
      }

      id = R.id.tiRejoiningDate;
      IxvatorTextInputLayout tiRejoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (tiRejoiningDate == null) {
        break missingId;
      }

      id = R.id.tv_file_error_message;
      TextView tvFileErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFileErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvFileUploadLabel;
      PoppinsSemiBoldTextView tvFileUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadLabel == null) {
        break missingId;
      }

      id = R.id.tvFilename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      LinearLayout tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvSupportingDocs;
      PoppinsBoldTextView tvSupportingDocs = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportingDocs == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentRejoiningStepThreeBinding((ConstraintLayout) rootView, btnAddProof, btnBack,
          btnSubmit, etReason, etRejoiningDate, ivClose, llAction, llChooseFile, llFiles,
          rlChooseFiles, tiReason, tiRejoiningDate, tvFileErrorMessage, tvFileUploadLabel,
          tvFilename, tvSubHeading, tvSupportingDocs);
    }
    // id still holds the last id tried, which is the first missing one in lookup order. For
    // example, if btnAddProof and btnBack are found but btnSubmit is not, the message gives
    // btnSubmit's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
