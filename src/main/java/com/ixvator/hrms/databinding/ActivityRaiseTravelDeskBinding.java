/*
 * Binds the activity_raise_travel_desk layout to typed fields, so callers reach each widget
 * directly instead of repeating id lookups. Both inflate overloads end in bind, and a root
 * inflated elsewhere can also be passed to bind directly. bind looks up every required child by id
 * in a fixed order and builds a binding through the private constructor only if all of them are
 * found, so every public field of a returned instance is non-null. The first id that cannot be
 * found stops binding with a NullPointerException naming that resource.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, and no method
 * later changes which view a field refers to.
 */
public final class ActivityRaiseTravelDeskBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a root of another
   * ViewGroup type fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RobotoTextView btnAddTravelPlan;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IxvatorTextInputLayout etCurrencyFollowed;

  @NonNull
  public final TextInputEditText etEndDate;

  @NonNull
  public final IxvatorTextInputLayout etEnterAmount;

  @NonNull
  public final IxvatorTextInputLayout etPurposeOfTheTrip;

  @NonNull
  public final TextInputEditText etStartDate;

  @NonNull
  public final IxvatorTextInputLayout etTravelRequestTitle;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llDates;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child, so
   * this field needs no id of its own.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton rbDomestic;

  @NonNull
  public final RadioButton rbInternational;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvTravelPlan;

  @NonNull
  public final AutoCompleteTextView spNameOfCountry;

  @NonNull
  public final AutoCompleteTextView spRequestAdvance;

  @NonNull
  public final AutoCompleteTextView spVisaRequired;

  @NonNull
  public final IxvatorTextInputLayout tiEndDate;

  @NonNull
  public final IxvatorTextInputLayout tiIsVisaRequired;

  @NonNull
  public final IxvatorTextInputLayout tiNameOfTheCountry;

  @NonNull
  public final IxvatorTextInputLayout tiRequestAdvance;

  @NonNull
  public final IxvatorTextInputLayout tiStartDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoSemiboldTextView tvTravelPlanLabel;

  @NonNull
  public final RobotoTextView tvTravelTypeError;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference without checks
   * and relies on bind to have rejected absent views.
   */
  private ActivityRaiseTravelDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RobotoTextView btnAddTravelPlan,
      @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull IxvatorTextInputLayout etCurrencyFollowed, @NonNull TextInputEditText etEndDate,
      @NonNull IxvatorTextInputLayout etEnterAmount,
      @NonNull IxvatorTextInputLayout etPurposeOfTheTrip, @NonNull TextInputEditText etStartDate,
      @NonNull IxvatorTextInputLayout etTravelRequestTitle, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llDates, @NonNull ConstraintLayout main,
      @NonNull RadioButton rbDomestic, @NonNull RadioButton rbInternational,
      @NonNull RadioGroup rgType, @NonNull RecyclerView rvTravelPlan,
      @NonNull AutoCompleteTextView spNameOfCountry,
      @NonNull AutoCompleteTextView spRequestAdvance, @NonNull AutoCompleteTextView spVisaRequired,
      @NonNull IxvatorTextInputLayout tiEndDate, @NonNull IxvatorTextInputLayout tiIsVisaRequired,
      @NonNull IxvatorTextInputLayout tiNameOfTheCountry,
      @NonNull IxvatorTextInputLayout tiRequestAdvance, @NonNull IxvatorTextInputLayout tiStartDate,
      @NonNull Toolbar toolbar, @NonNull RobotoSemiboldTextView tvTravelPlanLabel,
      @NonNull RobotoTextView tvTravelTypeError) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddTravelPlan = btnAddTravelPlan;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etCurrencyFollowed = etCurrencyFollowed;
    this.etEndDate = etEndDate;
    this.etEnterAmount = etEnterAmount;
    this.etPurposeOfTheTrip = etPurposeOfTheTrip;
    this.etStartDate = etStartDate;
    this.etTravelRequestTitle = etTravelRequestTitle;
    this.llAction = llAction;
    this.llDates = llDates;
    this.main = main;
    this.rbDomestic = rbDomestic;
    this.rbInternational = rbInternational;
    this.rgType = rgType;
    this.rvTravelPlan = rvTravelPlan;
    this.spNameOfCountry = spNameOfCountry;
    this.spRequestAdvance = spRequestAdvance;
    this.spVisaRequired = spVisaRequired;
    this.tiEndDate = tiEndDate;
    this.tiIsVisaRequired = tiIsVisaRequired;
    this.tiNameOfTheCountry = tiNameOfTheCountry;
    this.tiRequestAdvance = tiRequestAdvance;
    this.tiStartDate = tiStartDate;
    this.toolbar = toolbar;
    this.tvTravelPlanLabel = tvTravelPlanLabel;
    this.tvTravelTypeError = tvTravelTypeError;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the hierarchy all other
   * fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityRaiseTravelDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaiseTravelDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // and returns the layout's own root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_raise_travel_desk, parent, false);
    // The root is added as the last child of parent before binding, so if bind then throws, the
    // root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it carries every child id checked below.
   */
  @NonNull
  public static ActivityRaiseTravelDeskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the resource being
    // searched for, and the code after the block turns that into the error. Reaching the end of
    // the block means every view was found, and the method returns from inside it.
    missingId: {
      // findChildViewById searches the descendants of the root, not the root itself, and returns
      // null if the id is absent or the root is not a ViewGroup.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddTravelPlan;
      // The lookup result is cast without a check, so a view with this id but a class other than
      // RobotoTextView fails with a ClassCastException on assignment instead of a missing-view
      // error.
      RobotoTextView btnAddTravelPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTravelPlan == null) {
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

      id = R.id.etCurrencyFollowed;
      IxvatorTextInputLayout etCurrencyFollowed = ViewBindings.findChildViewById(rootView, id);
      if (etCurrencyFollowed == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      TextInputEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etEnterAmount;
      IxvatorTextInputLayout etEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEnterAmount == null) {
        break missingId;
      }

      id = R.id.etPurposeOfTheTrip;
      IxvatorTextInputLayout etPurposeOfTheTrip = ViewBindings.findChildViewById(rootView, id);
      if (etPurposeOfTheTrip == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextInputEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.etTravelRequestTitle;
      IxvatorTextInputLayout etTravelRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTravelRequestTitle == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llDates;
      LinearLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      // No lookup for main: the root itself is reused. This cast is where a root that is not a
      // ConstraintLayout fails, and it runs only after the twelve lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The radio buttons and rgType are each found from the root, so binding does not check that
      // both buttons sit inside rgType.
      id = R.id.rbDomestic;
      RadioButton rbDomestic = ViewBindings.findChildViewById(rootView, id);
      if (rbDomestic == null) {
        break missingId;
      }

      id = R.id.rbInternational;
      RadioButton rbInternational = ViewBindings.findChildViewById(rootView, id);
      if (rbInternational == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rvTravelPlan;
      RecyclerView rvTravelPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvTravelPlan == null) {
        break missingId;
      }

      id = R.id.sp_name_of_country;
      AutoCompleteTextView spNameOfCountry = ViewBindings.findChildViewById(rootView, id);
      if (spNameOfCountry == null) {
        break missingId;
      }

      id = R.id.sp_request_advance;
      AutoCompleteTextView spRequestAdvance = ViewBindings.findChildViewById(rootView, id);
      if (spRequestAdvance == null) {
        break missingId;
      }

      id = R.id.sp_visa_required;
      AutoCompleteTextView spVisaRequired = ViewBindings.findChildViewById(rootView, id);
      if (spVisaRequired == null) {
        break missingId;
      }

      id = R.id.tiEndDate;
      IxvatorTextInputLayout tiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tiEndDate == null) {
        break missingId;
      }

      id = R.id.tiIsVisaRequired;
      IxvatorTextInputLayout tiIsVisaRequired = ViewBindings.findChildViewById(rootView, id);
      if (tiIsVisaRequired == null) {
        break missingId;
      }

      id = R.id.tiNameOfTheCountry;
      IxvatorTextInputLayout tiNameOfTheCountry = ViewBindings.findChildViewById(rootView, id);
      if (tiNameOfTheCountry == null) {
        break missingId;
      }

      id = R.id.tiRequestAdvance;
      IxvatorTextInputLayout tiRequestAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tiRequestAdvance == null) {
        break missingId;
      }

      id = R.id.tiStartDate;
      IxvatorTextInputLayout tiStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tiStartDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTravelPlanLabel;
      RobotoSemiboldTextView tvTravelPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPlanLabel == null) {
        break missingId;
      }

      // Last lookup. The order of these checks decides which id is reported: if both toolbar and
      // tvTravelTypeError were absent, only toolbar would be named.
      id = R.id.tvTravelTypeError;
      RobotoTextView tvTravelTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelTypeError == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through the earlier cast, as main, so these two
      // fields always name the same view.
      return new ActivityRaiseTravelDeskBinding((ConstraintLayout) rootView, appBarLayout,
          btnAddTravelPlan, btnCancel, btnSubmit, etCurrencyFollowed, etEndDate, etEnterAmount,
          etPurposeOfTheTrip, etStartDate, etTravelRequestTitle, llAction, llDates, main,
          rbDomestic, rbInternational, rgType, rvTravelPlan, spNameOfCountry, spRequestAdvance,
          spVisaRequired, tiEndDate, tiIsVisaRequired, tiNameOfTheCountry, tiRequestAdvance,
          tiStartDate, toolbar, tvTravelPlanLabel, tvTravelTypeError);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, for example one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as an exception carrying the resource name, never as a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
