/*
 * Binds the appreciate-employee layout into thirteen typed child references plus its
 * ConstraintLayout root. One of those children is an included section held as its own
 * CommonEmployeeDetailViewBinding. Both inflate methods inflate the layout and then call bind.
 * bind checks each id in field order and builds the object only when all of them are present;
 * otherwise it throws with the resource name of the first id that is missing. Once built, the
 * binding's references never change, and getRoot returns the same view that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;

@SuppressWarnings("unused")
public final class ActivityAppreciateEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView acEmployee;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Holds a nested binding built from the included view rather than the view itself, so the
   * included section's children are reached through this object.
   */
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final IxvatorTextInputLayout etDescription;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final IxvatorTextInputLayout tiEmployeeSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final RobotoSemiboldTextView tvSelectBadgeLabel;

  private ActivityAppreciateEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acEmployee, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull ChipGroup chipGroup,
      @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull IxvatorTextInputLayout etDescription, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llEmployeeDetails, @NonNull RecyclerView rvBadges,
      @NonNull IxvatorTextInputLayout tiEmployeeSearch, @NonNull Toolbar toolbar,
      @NonNull PoppinsSemiBoldTextView tvHeading,
      @NonNull RobotoSemiboldTextView tvSelectBadgeLabel) {
    this.rootView = rootView;
    this.acEmployee = acEmployee;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.chipGroup = chipGroup;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.etDescription = etDescription;
    this.llAction = llAction;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvBadges = rvBadges;
    this.tiEmployeeSearch = tiEmployeeSearch;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.tvSelectBadgeLabel = tvSelectBadgeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppreciateEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root comes back detached, and the caller is responsible for
    // attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppreciateEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which is what bind
    // expects. Attaching is done by hand only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appreciate_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppreciateEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below. Because id is set
    // before each search, it still holds the id that failed when that path runs.
    missingId: {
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

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.commonEmployeeLayout;
      // The include is first found as a plain View, so a missing include is reported under its own
      // id before any nested binding is attempted.
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the lookups that follow. Any failure it raises
      // surfaces ahead of a later missing id such as et_description.
      CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

      id = R.id.et_description;
      IxvatorTextInputLayout etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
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

      id = R.id.rvBadges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.ti_employee_search;
      IxvatorTextInputLayout tiEmployeeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tiEmployeeSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsSemiBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSelectBadgeLabel;
      RobotoSemiboldTextView tvSelectBadgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBadgeLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Only the fully found path reaches it.
      return new ActivityAppreciateEmployeeBinding((ConstraintLayout) rootView, acEmployee, btnCancel,
          btnSubmit, chipGroup, binding_commonEmployeeLayout, etDescription, llAction,
          llEmployeeDetails, rvBadges, tiEmployeeSearch, toolbar, tvHeading, tvSelectBadgeLabel);
    }
    // Turns the failing numeric id into its full resource name, of the form package:type/entry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
