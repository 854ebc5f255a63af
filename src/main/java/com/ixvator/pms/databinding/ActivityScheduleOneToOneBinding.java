/*
 * Gives typed access to each view in the schedule-one-to-one layout, with its ConstraintLayout
 * root reachable through getRoot. Callers either use inflate, which always inflates detached, adds
 * the root to the parent itself when asked and then calls bind, or pass a root they already have
 * to bind. bind looks up twenty-one children by id in a fixed order and wraps the nested
 * employee-detail view in its own binding. It builds the object only when every lookup succeeds,
 * and otherwise throws NullPointerException naming the first id it could not find. All fields are
 * final and set once in the private constructor.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;

public final class ActivityScheduleOneToOneBinding implements ViewBinding {
/**
 * The view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AutoCompleteTextView acEmployee;

@NonNull
public final Button btnCancel;

@NonNull
public final Button btnSubmit;

/**
 * Holds a nested binding rather than a view, so the employee-detail children are reached through
 * this object's own fields.
 */
@NonNull
public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

@NonNull
public final IxvatorTextInputLayout etDescription;

@NonNull
public final IxvatorTextInputLayout etDurationInMinutes;

@NonNull
public final IxvatorTextInputLayout etLocation;

@NonNull
public final IxvatorTextInputLayout etMeetingTitle;

/**
 * Typed as the edit text itself, while etDescription, etDurationInMinutes, etLocation and
 * etMeetingTitle are input layouts whose edit text sits inside them.
 */
@NonNull
public final TextInputEditText etStartTime;

@NonNull
public final LinearLayout llAction;

@NonNull
public final LinearLayout llEmployeeDetails;

@NonNull
public final LinearLayout llMeetingTimeAndDuration;

@NonNull
public final AutoCompleteTextView spMedium;

@NonNull
public final IxvatorTextInputLayout tiDate;

@NonNull
public final IxvatorTextInputLayout tiEmployeeSearch;

@NonNull
public final IxvatorTextInputLayout tiMedium;

@NonNull
public final IxvatorTextInputLayout tiStartTime;

@NonNull
public final Toolbar toolbar;

@NonNull
public final RobotoTextView tvChooseDateLabel;

@NonNull
public final RobotoTextView tvChooseMediumLabel;

@NonNull
public final PoppinsSemiBoldTextView tvHeading;

/**
 * Private, so an instance comes only from bind, after bind has found a non-null value for every
 * argument.
 */
private ActivityScheduleOneToOneBinding(@NonNull ConstraintLayout rootView,
    @NonNull AutoCompleteTextView acEmployee, @NonNull Button btnCancel, @NonNull Button btnSubmit,
    @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
    @NonNull IxvatorTextInputLayout etDescription, @NonNull IxvatorTextInputLayout etDurationInMinutes,
    @NonNull IxvatorTextInputLayout etLocation, @NonNull IxvatorTextInputLayout etMeetingTitle,
    @NonNull TextInputEditText etStartTime, @NonNull LinearLayout llAction,
    @NonNull LinearLayout llEmployeeDetails, @NonNull LinearLayout llMeetingTimeAndDuration,
    @NonNull AutoCompleteTextView spMedium, @NonNull IxvatorTextInputLayout tiDate,
    @NonNull IxvatorTextInputLayout tiEmployeeSearch, @NonNull IxvatorTextInputLayout tiMedium,
    @NonNull IxvatorTextInputLayout tiStartTime, @NonNull Toolbar toolbar,
    @NonNull RobotoTextView tvChooseDateLabel, @NonNull RobotoTextView tvChooseMediumLabel,
    @NonNull PoppinsSemiBoldTextView tvHeading) {
  this.rootView = rootView;
  this.acEmployee = acEmployee;
  this.btnCancel = btnCancel;
  this.btnSubmit = btnSubmit;
  this.commonEmployeeLayout = commonEmployeeLayout;
  this.etDescription = etDescription;
  this.etDurationInMinutes = etDurationInMinutes;
  this.etLocation = etLocation;
  this.etMeetingTitle = etMeetingTitle;
  this.etStartTime = etStartTime;
  this.llAction = llAction;
  this.llEmployeeDetails = llEmployeeDetails;
  this.llMeetingTimeAndDuration = llMeetingTimeAndDuration;
  this.spMedium = spMedium;
  this.tiDate = tiDate;
  this.tiEmployeeSearch = tiEmployeeSearch;
  this.tiMedium = tiMedium;
  this.tiStartTime = tiStartTime;
  this.toolbar = toolbar;
  this.tvChooseDateLabel = tvChooseDateLabel;
  this.tvChooseMediumLabel = tvChooseMediumLabel;
  this.tvHeading = tvHeading;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityScheduleOneToOneBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent the inflater cannot build layout params for the root, so the root's layout_
  // attributes take effect only once some parent adds it.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityScheduleOneToOneBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false, even when attachToParent is true, so the call returns the
  // inflated root itself rather than the parent; a non-null parent is still used to build the
  // root's layout params.
  View root = inflater.inflate(R.layout.activity_schedule_one_to_one, parent, false);
  // The root is added by hand after inflation; if attachToParent is true and parent is null, this
  // line throws NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs on both paths, so a layout that lacks any required id fails here and not later.
  return bind(root);
}

@NonNull
public static ActivityScheduleOneToOneBinding bind(@NonNull View rootView) {
  // On the first missing view, breaks out with its id still held in "id".
  int id;
  missingId: {
    // Lookups run in this order, so when several views are absent the message names the earliest
    // one, for example acEmployee before btn_cancel.
    id = R.id.acEmployee;
    AutoCompleteTextView acEmployee = ViewBindings.findChildViewById(rootView, id);
    if (acEmployee == null) {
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

    id = R.id.commonEmployeeLayout;
    // Kept as a plain View because only the binding built from it is stored.
    View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
    if (commonEmployeeLayout == null) {
      break missingId;
    }
    // The nested binding is built before the remaining lookups, so it is discarded if any later id
    // turns out to be missing.
    CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

    id = R.id.et_description;
    IxvatorTextInputLayout etDescription = ViewBindings.findChildViewById(rootView, id);
    if (etDescription == null) {
      break missingId;
    }

    id = R.id.etDurationInMinutes;
    IxvatorTextInputLayout etDurationInMinutes = ViewBindings.findChildViewById(rootView, id);
    if (etDurationInMinutes == null) {
      break missingId;
    }

    id = R.id.etLocation;
    IxvatorTextInputLayout etLocation = ViewBindings.findChildViewById(rootView, id);
    if (etLocation == null) {
      break missingId;
    }

    id = R.id.etMeetingTitle;
    IxvatorTextInputLayout etMeetingTitle = ViewBindings.findChildViewById(rootView, id);
    if (etMeetingTitle == null) {
      break missingId;
    }

    id = R.id.etStartTime;
    TextInputEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
    if (etStartTime == null) {
      break missingId;
    }

    id = R.id.ll_action;
    LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
    if (llAction == null) {
      break missingId;
    }

    id = R.id.llEmployeeDetails;
    LinearLayout llEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
    if (llEmployeeDetails == null) {
      break missingId;
    }

    id = R.id.llMeetingTimeAndDuration;
    LinearLayout llMeetingTimeAndDuration = ViewBindings.findChildViewById(rootView, id);
    if (llMeetingTimeAndDuration == null) {
      break missingId;
    }

    id = R.id.sp_medium;
    AutoCompleteTextView spMedium = ViewBindings.findChildViewById(rootView, id);
    if (spMedium == null) {
      break missingId;
    }

    id = R.id.ti_date;
    IxvatorTextInputLayout tiDate = ViewBindings.findChildViewById(rootView, id);
    if (tiDate == null) {
      break missingId;
    }

    id = R.id.ti_employee_search;
    IxvatorTextInputLayout tiEmployeeSearch = ViewBindings.findChildViewById(rootView, id);
    if (tiEmployeeSearch == null) {
      break missingId;
    }

    id = R.id.tiMedium;
    IxvatorTextInputLayout tiMedium = ViewBindings.findChildViewById(rootView, id);
    if (tiMedium == null) {
      break missingId;
    }

    id = R.id.tiStartTime;
    IxvatorTextInputLayout tiStartTime = ViewBindings.findChildViewById(rootView, id);
    if (tiStartTime == null) {
      break missingId;
    }

    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.tvChooseDateLabel;
    RobotoTextView tvChooseDateLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvChooseDateLabel == null) {
      break missingId;
    }

    id = R.id.tvChooseMediumLabel;
    RobotoTextView tvChooseMediumLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvChooseMediumLabel == null) {
      break missingId;
    }

    id = R.id.tvHeading;
    PoppinsSemiBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
    if (tvHeading == null) {
      break missingId;
    }

    // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
    // with ClassCastException, after every lookup has passed.
    return new ActivityScheduleOneToOneBinding((ConstraintLayout) rootView, acEmployee, btnCancel,
        btnSubmit, binding_commonEmployeeLayout, etDescription, etDurationInMinutes, etLocation,
        etMeetingTitle, etStartTime, llAction, llEmployeeDetails, llMeetingTimeAndDuration,
        spMedium, tiDate, tiEmployeeSearch, tiMedium, tiStartTime, toolbar, tvChooseDateLabel,
        tvChooseMediumLabel, tvHeading);
  }
  // Reached only through a break, so id is the id of the failed lookup; getResourceName expands it
  // to its full package:type/entry name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing instead of returning null means callers never receive a partly bound object.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
