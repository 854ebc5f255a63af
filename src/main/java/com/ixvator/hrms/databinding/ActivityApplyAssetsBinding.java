/*
 * Gives typed access to the views of the activity_apply_assets layout. Each inflate overload
 * builds the view tree without attaching it, adds it to the parent itself when asked, then passes
 * the new root to bind. bind looks up each required child by id in a fixed order. It either builds
 * an instance holding all of them or throws a NullPointerException naming the first id it could
 * not find. The fields are final and set once by the private constructor, so callers reach an
 * instance only through inflate or bind.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class ActivityApplyAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Looked up by the id et_approverRemarks, whose spelling differs from this field's name.
   * Renaming the id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final TextInputEditText etApproverRemarks;

  @NonNull
  public final TextInputEditText etDetails;

  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final TextInputEditText etRequiredOn;

  @NonNull
  public final AutoCompleteTextView spCategory;

  @NonNull
  public final AutoCompleteTextView spLocation;

  @NonNull
  public final AutoCompleteTextView spType;

  @NonNull
  public final IxvatorTextInputLayout tiAssetsDetails;

  @NonNull
  public final IxvatorTextInputLayout tiCategory;

  @NonNull
  public final IxvatorTextInputLayout tiDetails;

  @NonNull
  public final IxvatorTextInputLayout tiLocation;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final IxvatorTextInputLayout tiRequiredOn;

  @NonNull
  public final IxvatorTextInputLayout tiType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoBoldTextView tvAssetRequest;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the public fields is
   * ever null.
   */
  private ActivityApplyAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etApproverRemarks, @NonNull TextInputEditText etDetails,
      @NonNull TextInputEditText etReason, @NonNull TextInputEditText etRequiredOn,
      @NonNull AutoCompleteTextView spCategory, @NonNull AutoCompleteTextView spLocation,
      @NonNull AutoCompleteTextView spType, @NonNull IxvatorTextInputLayout tiAssetsDetails,
      @NonNull IxvatorTextInputLayout tiCategory, @NonNull IxvatorTextInputLayout tiDetails,
      @NonNull IxvatorTextInputLayout tiLocation, @NonNull IxvatorTextInputLayout tiReason,
      @NonNull IxvatorTextInputLayout tiRequiredOn, @NonNull IxvatorTextInputLayout tiType,
      @NonNull Toolbar toolbar, @NonNull RobotoBoldTextView tvAssetRequest) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etApproverRemarks = etApproverRemarks;
    this.etDetails = etDetails;
    this.etReason = etReason;
    this.etRequiredOn = etRequiredOn;
    this.spCategory = spCategory;
    this.spLocation = spLocation;
    this.spType = spType;
    this.tiAssetsDetails = tiAssetsDetails;
    this.tiCategory = tiCategory;
    this.tiDetails = tiDetails;
    this.tiLocation = tiLocation;
    this.tiReason = tiReason;
    this.tiRequiredOn = tiRequiredOn;
    this.tiType = tiType;
    this.toolbar = toolbar;
    this.tvAssetRequest = tvAssetRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the layout's root is inflated on its own and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. That way inflate
    // returns the layout's own root rather than the parent, and bind searches the right tree. The
    // parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_apply_assets, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating. With attachToParent true and a null parent, this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView. The lookups run in this fixed order,
   * which decides which id is reported when several views are missing.
   */
  @NonNull
  public static ActivityApplyAssetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding exactly the id that
      // failed.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_approverRemarks;
      TextInputEditText etApproverRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etApproverRemarks == null) {
        break missingId;
      }

      id = R.id.etDetails;
      TextInputEditText etDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.etReason;
      TextInputEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.etRequiredOn;
      TextInputEditText etRequiredOn = ViewBindings.findChildViewById(rootView, id);
      if (etRequiredOn == null) {
        break missingId;
      }

      id = R.id.spCategory;
      AutoCompleteTextView spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.spLocation;
      AutoCompleteTextView spLocation = ViewBindings.findChildViewById(rootView, id);
      if (spLocation == null) {
        break missingId;
      }

      id = R.id.spType;
      AutoCompleteTextView spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tiAssetsDetails;
      IxvatorTextInputLayout tiAssetsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tiAssetsDetails == null) {
        break missingId;
      }

      id = R.id.tiCategory;
      IxvatorTextInputLayout tiCategory = ViewBindings.findChildViewById(rootView, id);
      if (tiCategory == null) {
        break missingId;
      }

      id = R.id.tiDetails;
      IxvatorTextInputLayout tiDetails = ViewBindings.findChildViewById(rootView, id);
      if (tiDetails == null) {
        break missingId;
      }

      id = R.id.tiLocation;
      IxvatorTextInputLayout tiLocation = ViewBindings.findChildViewById(rootView, id);
      if (tiLocation == null) {
        break missingId;
      }

      id = R.id.tiReason;
      IxvatorTextInputLayout tiReason = ViewBindings.findChildViewById(rootView, id);
      if (tiReason == null) {
        break missingId;
      }

      id = R.id.tiRequiredOn;
      IxvatorTextInputLayout tiRequiredOn = ViewBindings.findChildViewById(rootView, id);
      if (tiRequiredOn == null) {
        break missingId;
      }

      id = R.id.tiType;
      IxvatorTextInputLayout tiType = ViewBindings.findChildViewById(rootView, id);
      if (tiType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssetRequest;
      RobotoBoldTextView tvAssetRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetRequest == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found their views.
      return new ActivityApplyAssetsBinding((ConstraintLayout) rootView, btnSubmit,
          etApproverRemarks, etDetails, etReason, etRequiredOn, spCategory, spLocation, spType,
          tiAssetsDetails, tiCategory, tiDetails, tiLocation, tiReason, tiRequiredOn, tiType,
          toolbar, tvAssetRequest);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view; a missing tvAssetRequest gives a name ending in id/tvAssetRequest.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers get no compile-time warning and must
    // catch that type if they want to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
