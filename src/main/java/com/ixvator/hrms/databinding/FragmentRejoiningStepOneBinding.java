/*
 * Binds the fragment_rejoining_step_one layout. inflate builds the tree and passes its root to
 * bind, which resolves seven required descendants. bind returns them together with the root in one
 * holder. The root is also exposed as main, taken directly from the given view rather than looked
 * up, so rootView and main refer to the same ConstraintLayout. Lookup stops at the first absent
 * ID, which is reported by resource name in a NullPointerException.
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

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public final class FragmentRejoiningStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFindLeaveRecords;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final TextInputEditText etToDate;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Same object as the root returned by getRoot; bind sets both from the view it receives.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final IxvatorTextInputLayout tiFromDate;

  @NonNull
  public final IxvatorTextInputLayout tiToDate;

  /**
   * bind requires the view with ID tvSubHeading to be a LinearLayout; any other class throws
   * ClassCastException at lookup.
   */
  @NonNull
  public final LinearLayout tvSubHeading;

  private FragmentRejoiningStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFindLeaveRecords, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etToDate, @NonNull LinearLayout llAction,
      @NonNull ConstraintLayout main, @NonNull IxvatorTextInputLayout tiFromDate,
      @NonNull IxvatorTextInputLayout tiToDate, @NonNull LinearLayout tvSubHeading) {
    this.rootView = rootView;
    this.btnFindLeaveRecords = btnFindLeaveRecords;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.llAction = llAction;
    this.main = main;
    this.tiFromDate = tiFromDate;
    this.tiToDate = tiToDate;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRejoiningStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejoiningStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_rejoining_step_one, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejoiningStepOneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported,
      // starting with btn_find_leave_records.
      id = R.id.btn_find_leave_records;
      Button btnFindLeaveRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnFindLeaveRecords == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      TextInputEditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextInputEditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      // The root is taken as is, because findChildViewById searches only descendants and would not
      // return rootView itself. This cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tiFromDate;
      IxvatorTextInputLayout tiFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tiFromDate == null) {
        break missingId;
      }

      id = R.id.tiToDate;
      IxvatorTextInputLayout tiToDate = ViewBindings.findChildViewById(rootView, id);
      if (tiToDate == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      LinearLayout tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      return new FragmentRejoiningStepOneBinding((ConstraintLayout) rootView, btnFindLeaveRecords,
          etFromDate, etToDate, llAction, main, tiFromDate, tiToDate, tvSubHeading);
    }
    // Example: if etFromDate and etToDate resolve but ll_action does not, id still holds ll_action
    // and the message names it. The root cast never leads to this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
