/*
 * Gives typed access to the eleven child views of the fragment_request_new layout plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout, optionally attach it, and then
 * call bind, which does every lookup. bind can also be called alone on a view already inflated
 * from that layout. It searches for each required view by ID in a fixed order and builds the
 * instance only when all are found; the first absent view aborts the search and is named in a
 * NullPointerException.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class FragmentRequestNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final CardView clFilters;

  @NonNull
  public final CardView crdApproval;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llApproveButton;

  @NonNull
  public final RobotoTextView spRequestStatus;

  @NonNull
  public final RobotoTextView spRequestType;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FragmentContainerView viewPager;

  private FragmentRequestNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull Button btnApprove, @NonNull Button btnReject,
      @NonNull CardView clFilters, @NonNull CardView crdApproval, @NonNull Guideline guideline,
      @NonNull LinearLayout llApproveButton, @NonNull RobotoTextView spRequestStatus,
      @NonNull RobotoTextView spRequestType, @NonNull TabLayout tabs,
      @NonNull FragmentContainerView viewPager) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.clFilters = clFilters;
    this.crdApproval = crdApproval;
    this.guideline = guideline;
    this.llApproveButton = llApproveButton;
    this.spRequestStatus = spRequestStatus;
    this.spRequestType = spRequestType;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent build the root's layout
    // parameters while leaving the add to the next step; if attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_request_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestNewBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when the search aborts it identifies
    // exactly the missing view.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path;
    // for example, if btn_reject is absent, id still equals R.id.btn_reject there.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cl_filters;
      CardView clFilters = ViewBindings.findChildViewById(rootView, id);
      if (clFilters == null) {
        break missingId;
      }

      id = R.id.crd_approval;
      CardView crdApproval = ViewBindings.findChildViewById(rootView, id);
      if (crdApproval == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_approve_button;
      LinearLayout llApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (llApproveButton == null) {
        break missingId;
      }

      id = R.id.spRequestStatus;
      RobotoTextView spRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (spRequestStatus == null) {
        break missingId;
      }

      id = R.id.spRequestType;
      RobotoTextView spRequestType = ViewBindings.findChildViewById(rootView, id);
      if (spRequestType == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FragmentContainerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentRequestNewBinding((ConstraintLayout) rootView, appBarLayout2, btnApprove,
          btnReject, clFilters, crdApproval, guideline, llApproveButton, spRequestStatus,
          spRequestType, tabs, viewPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
