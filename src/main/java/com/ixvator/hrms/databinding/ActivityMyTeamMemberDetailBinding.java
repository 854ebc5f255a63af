/*
 * Maps the activity_my_team_member_detail layout onto 26 typed child views plus its
 * CoordinatorLayout root: a collapsing app bar with toolbar, tabs over a ViewPager2, two flexbox
 * containers, an image and fifteen text views. inflate produces the view tree unattached, and bind
 * resolves every child by id in a fixed order before it calls the private constructor, so an
 * instance never holds a null field. If any child is absent, bind stops at it and throws with that
 * child's resource name.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyTeamMemberDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind requires the view it is given to be a CoordinatorLayout,
   * and getRoot returns this same instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Barrier and guideline are ConstraintLayout helper widgets, but they are required like any
   * other view, so removing them from the layout makes bind fail even though they draw nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlexboxLayout fbDetails;

  @NonNull
  public final FlexboxLayout fbReporting;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivMemberImage;

  @NonNull
  public final LinearLayout llEmployeeType;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final RobotoTextView tvAddress;

  @NonNull
  public final RobotoTextView tvBloodGroup;

  @NonNull
  public final RobotoTextView tvCompletionDate;

  @NonNull
  public final RobotoTextView tvDateOfBirth;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoTextView tvDoj;

  @NonNull
  public final RobotoTextView tvEmail;

  @NonNull
  public final RobotoTextView tvEmployeeCode;

  @NonNull
  public final RobotoTextView tvFullTime;

  @NonNull
  public final RobotoTextView tvLocation;

  @NonNull
  public final RobotoTextView tvMobileNumber;

  /**
   * tvName alone uses RobotoSemiboldTextView; the layout's view under that id must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final RobotoSemiboldTextView tvName;

  @NonNull
  public final RobotoTextView tvOnProbation;

  @NonNull
  public final RobotoTextView tvReportsTo;

  /**
   * Declared as a plain View, so the layout may use any view type under this id without changing
   * this field.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order must match the call in bind exactly. Because fbDetails and fbReporting share a
   * type, as do most text fields, swapping two of them would compile and quietly bind the wrong
   * views.
   */
  private ActivityMyTeamMemberDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Barrier barrier, @NonNull FlexboxLayout fbDetails,
      @NonNull FlexboxLayout fbReporting, @NonNull Guideline guideline,
      @NonNull CircleImageView ivMemberImage, @NonNull LinearLayout llEmployeeType,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull RobotoTextView tvAddress,
      @NonNull RobotoTextView tvBloodGroup, @NonNull RobotoTextView tvCompletionDate,
      @NonNull RobotoTextView tvDateOfBirth, @NonNull RobotoTextView tvDesignation,
      @NonNull RobotoTextView tvDoj, @NonNull RobotoTextView tvEmail,
      @NonNull RobotoTextView tvEmployeeCode, @NonNull RobotoTextView tvFullTime,
      @NonNull RobotoTextView tvLocation, @NonNull RobotoTextView tvMobileNumber,
      @NonNull RobotoSemiboldTextView tvName, @NonNull RobotoTextView tvOnProbation,
      @NonNull RobotoTextView tvReportsTo, @NonNull View view1, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrier = barrier;
    this.fbDetails = fbDetails;
    this.fbReporting = fbReporting;
    this.guideline = guideline;
    this.ivMemberImage = ivMemberImage;
    this.llEmployeeType = llEmployeeType;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.tvBloodGroup = tvBloodGroup;
    this.tvCompletionDate = tvCompletionDate;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvDesignation = tvDesignation;
    this.tvDoj = tvDoj;
    this.tvEmail = tvEmail;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvFullTime = tvFullTime;
    this.tvLocation = tvLocation;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvOnProbation = tvOnProbation;
    this.tvReportsTo = tvReportsTo;
    this.view1 = view1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so no parent's layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so root is the layout's top view rather than parent. When
    // attachToParent is true the root is then added, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_my_team_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamMemberDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters, and the first null breaks out with
    // id naming that view. For example, a layout without R.id.tabs fails at the eighth lookup;
    // even if later views are also missing, only that one is reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches rootView's children rather than rootView itself, so an id on
      // the root does not satisfy any lookup.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barrier;
      // findChildViewById casts without checking, so if the view under an id has another class,
      // the assignment here throws ClassCastException instead of reaching the missing-view
      // message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fbDetails;
      FlexboxLayout fbDetails = ViewBindings.findChildViewById(rootView, id);
      if (fbDetails == null) {
        break missingId;
      }

      id = R.id.fbReporting;
      FlexboxLayout fbReporting = ViewBindings.findChildViewById(rootView, id);
      if (fbReporting == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivMemberImage;
      CircleImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.ll_employeeType;
      LinearLayout llEmployeeType = ViewBindings.findChildViewById(rootView, id);
      if (llEmployeeType == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.tvAddress;
      RobotoTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBloodGroup;
      RobotoTextView tvBloodGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodGroup == null) {
        break missingId;
      }

      id = R.id.tvCompletionDate;
      RobotoTextView tvCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionDate == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      RobotoTextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      RobotoTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvDoj;
      RobotoTextView tvDoj = ViewBindings.findChildViewById(rootView, id);
      if (tvDoj == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      RobotoTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmployeeCode;
      RobotoTextView tvEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeCode == null) {
        break missingId;
      }

      id = R.id.tvFullTime;
      RobotoTextView tvFullTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      RobotoTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      RobotoTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      RobotoSemiboldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnProbation;
      RobotoTextView tvOnProbation = ViewBindings.findChildViewById(rootView, id);
      if (tvOnProbation == null) {
        break missingId;
      }

      id = R.id.tvReportsTo;
      RobotoTextView tvReportsTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReportsTo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // ViewPager2 and the TabLayout are only stored here; nothing in this class connects pages to
      // tabs.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast happens after all lookups succeed, so a root of another type raises
      // ClassCastException only once every child has been found.
      return new ActivityMyTeamMemberDetailBinding((CoordinatorLayout) rootView, appBar, barrier,
          fbDetails, fbReporting, guideline, ivMemberImage, llEmployeeType, tabs, toolbar,
          toolbarLayout, tvAddress, tvBloodGroup, tvCompletionDate, tvDateOfBirth, tvDesignation,
          tvDoj, tvEmail, tvEmployeeCode, tvFullTime, tvLocation, tvMobileNumber, tvName,
          tvOnProbation, tvReportsTo, view1, viewPager);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/view_pager when the pager was missing. It can itself throw Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
