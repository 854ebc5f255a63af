/*
 * Binds the layout R.layout.activity_create_task_new to typed fields. inflate creates the view
 * tree and delegates to bind, which finds the two buttons, the guideline, the button container and
 * the fragment container by ID. The root is reused as both the binding root and the main field. If
 * any expected ID is absent, the call ends in a NullPointerException naming that ID instead of
 * returning a binding.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class ActivityCreateTaskNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout llApproveButton;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FragmentContainerView myNavHostFragment;

  /**
   * Private, so every instance passes through bind's checks first. Each argument is stored exactly
   * as received.
   */
  private ActivityCreateTaskNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull Guideline guideline,
      @NonNull ConstraintLayout llApproveButton, @NonNull ConstraintLayout main,
      @NonNull FragmentContainerView myNavHostFragment) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.llApproveButton = llApproveButton;
    this.main = main;
    this.myNavHostFragment = myNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the explicit addView below, so that the layout's own root, not the parent,
    // reaches bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_task_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // As in the other lookups, id keeps the last ID tried, so the error message names the first
    // view missing in this order.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_approve_button;
      ConstraintLayout llApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (llApproveButton == null) {
        break missingId;
      }

      // main is the root view itself, not a child, so it is taken by cast rather than looked up;
      // findChildViewById only searches beneath the root and would not find it. As a result, main
      // and rootView always refer to the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.my_nav_host_fragment;
      FragmentContainerView myNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      // Both the root argument and main come from the same cast, so getRoot() and main return one
      // view.
      return new ActivityCreateTaskNewBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          guideline, llApproveButton, main, myNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
