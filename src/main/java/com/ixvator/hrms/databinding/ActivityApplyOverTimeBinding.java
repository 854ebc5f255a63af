/*
 * Wraps the views of the apply-over-time screen layout in one object so callers get typed fields
 * instead of repeated id lookups. Callers go through either inflate overload, which creates the
 * view tree and hands it to bind, or call bind directly on a tree they already have. bind looks up
 * each required child in a fixed order and stops at the first one that is absent, reporting its
 * resource name. Only when every lookup succeeds does it call the private constructor, so a
 * returned binding never holds a null field.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class ActivityApplyOverTimeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object that the public main
   * field holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etAppliedDate;

  @NonNull
  public final TextInputEditText etHours;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Not found by id: bind sets it by casting the root view itself, so main and getRoot() always
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final IxvatorTextInputLayout tiAppliedDate;

  @NonNull
  public final IxvatorTextInputLayout tiEndTime;

  @NonNull
  public final IxvatorTextInputLayout tiHours;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final IxvatorTextInputLayout tiStartTime;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  private ActivityApplyOverTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etAppliedDate, @NonNull TextInputEditText etHours,
      @NonNull LinearLayout llAction, @NonNull ConstraintLayout main,
      @NonNull IxvatorTextInputLayout tiAppliedDate, @NonNull IxvatorTextInputLayout tiEndTime,
      @NonNull IxvatorTextInputLayout tiHours, @NonNull IxvatorTextInputLayout tiReason,
      @NonNull IxvatorTextInputLayout tiStartTime, @NonNull PoppinsBoldTextView tvHeading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etAppliedDate = etAppliedDate;
    this.etHours = etHours;
    this.llAction = llAction;
    this.main = main;
    this.tiAppliedDate = tiAppliedDate;
    this.tiEndTime = tiEndTime;
    this.tiHours = tiHours;
    this.tiReason = tiReason;
    this.tiStartTime = tiStartTime;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyOverTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no ViewGroup to produce layout params,
    // so the caller must supply them when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyOverTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is used only to build layout params, and
    // attaching is done by hand below, so bind receives the layout's own root in both cases rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_apply_over_time, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyOverTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw; the lookup order therefore decides which id gets reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.etAppliedDate;
      TextInputEditText etAppliedDate = ViewBindings.findChildViewById(rootView, id);
      if (etAppliedDate == null) {
        break missingId;
      }

      id = R.id.etHours;
      TextInputEditText etHours = ViewBindings.findChildViewById(rootView, id);
      if (etHours == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tiAppliedDate;
      IxvatorTextInputLayout tiAppliedDate = ViewBindings.findChildViewById(rootView, id);
      if (tiAppliedDate == null) {
        break missingId;
      }

      id = R.id.tiEndTime;
      IxvatorTextInputLayout tiEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tiEndTime == null) {
        break missingId;
      }

      id = R.id.tiHours;
      IxvatorTextInputLayout tiHours = ViewBindings.findChildViewById(rootView, id);
      if (tiHours == null) {
        break missingId;
      }

      id = R.id.ti_reason;
      IxvatorTextInputLayout tiReason = ViewBindings.findChildViewById(rootView, id);
      if (tiReason == null) {
        break missingId;
      }

      id = R.id.tiStartTime;
      IxvatorTextInputLayout tiStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tiStartTime == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all twelve looked-up views were found; the root is cast a second time
      // here for the private rootView field.
      return new ActivityApplyOverTimeBinding((ConstraintLayout) rootView, appBar, btnCancel,
          btnSubmit, etAppliedDate, etHours, llAction, main, tiAppliedDate, tiEndTime, tiHours,
          tiReason, tiStartTime, tvHeading);
    }
    // id still holds the first id whose lookup failed. For example, if btn_cancel and etHours are
    // both absent, only btn_cancel is named, as a package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
