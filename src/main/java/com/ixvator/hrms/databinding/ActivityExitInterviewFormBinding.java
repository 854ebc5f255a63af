/*
 * Holds direct references to the exit interview form's views, resolved once by id from an inflated
 * root ConstraintLayout. bind checks twelve required ids in a fixed order and throws for the first
 * one missing. The included employee detail layout is found as a plain view and then wrapped in
 * its own binding, so this binding exposes that nested binding rather than the raw view. inflate
 * always inflates without attaching, then adds the root to the parent afterwards when asked.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public final class ActivityExitInterviewFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Binding of the included employee detail layout, created in bind from the view with id
   * commonEmployeeLayout.
   */
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final PoppinsTextView tvHeading;

  @NonNull
  public final PoppinsTextView tvSectionLabel;

  /**
   * A plain view found by the id view; no type beyond View is required of it.
   */
  @NonNull
  public final View view;

  private ActivityExitInterviewFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnCancel, @NonNull Button btnSubmit,
      @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llEmployeeDetails,
      @NonNull RecyclerView rvContainer, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull PoppinsTextView tvHeading,
      @NonNull PoppinsTextView tvSectionLabel, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.llAction = llAction;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvContainer = rvContainer;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvHeading = tvHeading;
    this.tvSectionLabel = tvSectionLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityExitInterviewFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitInterviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching; attachment happens
    // below only on request.
    View root = inflater.inflate(R.layout.activity_exit_interview_form, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitInterviewFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that failed.
    int id;
    // Any break leaves this block without reaching the return, so control falls through to the
    // exception below.
    missingId: {
      id = R.id.app_bar;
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

      id = R.id.commonEmployeeLayout;
      // Looked up as a plain View because the included layout's inner views are reached through
      // its own binding.
      View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonEmployeeLayout == null) {
        break missingId;
      }
      // Wraps the included root in its own binding; any failure there surfaces before the
      // remaining ids below are checked.
      CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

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

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      PoppinsTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSectionLabel;
      PoppinsTextView tvSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityExitInterviewFormBinding((ConstraintLayout) rootView, appBar, btnCancel,
          btnSubmit, binding_commonEmployeeLayout, llAction, llEmployeeDetails, rvContainer,
          toolbar, toolbarLayout, tvHeading, tvSectionLabel, view);
    }
    // The local variable shares the label's name, which Java allows because labels and variables
    // are separate namespaces. getResourceName gives the id in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
