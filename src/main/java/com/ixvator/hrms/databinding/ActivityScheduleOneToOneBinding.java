/*
 * Holds typed references to the views of the one-to-one meeting scheduling screen, so callers use
 * fields instead of repeated lookups. Either inflate overload loads
 * R.layout.activity_schedule_one_to_one and passes the root to bind. bind looks up every required
 * child by id, hands the commonEmployeeLayout subtree to CommonEmployeeDetailViewBinding.bind, and
 * only then builds the instance. All fields are final and set once in the private constructor, so
 * an instance never holds only some of the views; a missing id fails the whole bind instead.
 */
package com.ixvator.hrms.databinding;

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
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class ActivityScheduleOneToOneBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the exact view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * This is the nested binding for the included employee-detail block rather than a view, so its
   * views are reached as commonEmployeeLayout.ivEmployeeImage, commonEmployeeLayout.tvEmployeeName
   * and so on.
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
   * Typed as the edit text itself rather than an IxvatorTextInputLayout like its neighbours, so
   * its text is read from this field directly.
   */
  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final LinearLayout llMeetingTimeAndDuration;

  /**
   * Declared as AutoCompleteTextView, so the view carrying sp_medium must be that widget or a
   * subclass; any other type fails with ClassCastException during bind.
   */
  @NonNull
  public final AutoCompleteTextView spMedium;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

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
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityScheduleOneToOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull IxvatorTextInputLayout etDescription,
      @NonNull IxvatorTextInputLayout etDurationInMinutes, @NonNull IxvatorTextInputLayout etLocation,
      @NonNull IxvatorTextInputLayout etMeetingTitle, @NonNull TextInputEditText etStartTime,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llEmployeeDetails,
      @NonNull LinearLayout llMeetingTimeAndDuration, @NonNull AutoCompleteTextView spMedium,
      @NonNull IxvatorTextInputLayout tiDate, @NonNull IxvatorTextInputLayout tiMedium,
      @NonNull IxvatorTextInputLayout tiStartTime, @NonNull Toolbar toolbar,
      @NonNull RobotoTextView tvChooseDateLabel, @NonNull RobotoTextView tvChooseMediumLabel,
      @NonNull PoppinsSemiBoldTextView tvHeading) {
    this.rootView = rootView;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleOneToOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so that attaching is decided just below.
    View root = inflater.inflate(R.layout.activity_schedule_one_to_one, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleOneToOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the message names btn_cancel
      // before btn_submit, and so on down the list.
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
      // Found as a plain View because only its children matter here; the nested bind below casts
      // it to ConstraintLayout and checks its own three ids.
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // This throws on its own if ivEmployeeImage, tvDesignation or tvEmployeeName is absent, so
      // the error then names that inner id, not commonEmployeeLayout.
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

      // The argument order must match the constructor exactly. Several neighbours share a type,
      // such as the IxvatorTextInputLayout fields, so a swap would still compile and bind the wrong
      // view.
      return new ActivityScheduleOneToOneBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          binding_commonEmployeeLayout, etDescription, etDurationInMinutes, etLocation,
          etMeetingTitle, etStartTime, llAction, llEmployeeDetails, llMeetingTimeAndDuration,
          spMedium, tiDate, tiMedium, tiStartTime, toolbar, tvChooseDateLabel, tvChooseMediumLabel,
          tvHeading);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception surfaces the mismatch as soon as bind runs, instead of later when a
    // null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
