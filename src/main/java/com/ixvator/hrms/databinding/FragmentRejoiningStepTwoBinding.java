/*
 * Gives typed access to the eight child views of the fragment_rejoining_step_two layout: two
 * buttons, a nested ConstraintLayout, two LinearLayouts, a RecyclerView and two PoppinsTextViews.
 * The inflate overloads inflate the layout and pass the root to bind. bind checks every child by
 * id and returns a binding only when all are present, so the fields are never null afterwards. A
 * missing child makes bind throw with the resource name of the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public final class FragmentRejoiningStepTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvLeaveList;

  @NonNull
  public final PoppinsTextView tvRecordsFound;

  @NonNull
  public final LinearLayout tvSubHeading;

  @NonNull
  public final PoppinsTextView tvTotalDaysSummary;

  /**
   * Reached only from bind, after all lookups have succeeded.
   */
  private FragmentRejoiningStepTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnContinue, @NonNull ConstraintLayout clSummary, @NonNull LinearLayout llAction,
      @NonNull RecyclerView rvLeaveList, @NonNull PoppinsTextView tvRecordsFound,
      @NonNull LinearLayout tvSubHeading, @NonNull PoppinsTextView tvTotalDaysSummary) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.clSummary = clSummary;
    this.llAction = llAction;
    this.rvLeaveList = rvLeaveList;
    this.tvRecordsFound = tvRecordsFound;
    this.tvSubHeading = tvSubHeading;
    this.tvTotalDaysSummary = tvTotalDaysSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRejoiningStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attaching off, the returned root has no parent until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRejoiningStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root. parent only supplies layout params,
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_rejoining_step_two, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRejoiningStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out here on null. The lookups run in a fixed order, so the first absent
    // id ends the search.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clSummary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rvLeaveList;
      // The RecyclerView is only located here; no adapter or layout manager is set, so the caller
      // must supply both before it shows items.
      RecyclerView rvLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveList == null) {
        break missingId;
      }

      id = R.id.tvRecordsFound;
      PoppinsTextView tvRecordsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsFound == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      LinearLayout tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvTotalDaysSummary;
      PoppinsTextView tvTotalDaysSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDaysSummary == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new FragmentRejoiningStepTwoBinding((ConstraintLayout) rootView, btnBack, btnContinue,
          clSummary, llAction, rvLeaveList, tvRecordsFound, tvSubHeading, tvTotalDaysSummary);
    }
    // id is the failed lookup's id, turned into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
