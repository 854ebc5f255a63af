/*
 * Gives typed access to the eight required views of the activity_surveys_new layout: an
 * AppBarLayout, a CardView, a Guideline, two RobotoTextViews, a TabLayout, a Toolbar and a
 * ViewPager2. inflate builds the tree and calls bind, which looks the children up one by one and
 * constructs the holder only when every lookup succeeds. A missing view aborts with a
 * NullPointerException naming it, and getRoot returns the ConstraintLayout root.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class ActivitySurveysNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView clFilters;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RobotoTextView spRequestStatus;

  @NonNull
  public final RobotoTextView spRequestType;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so an instance is obtained only through bind, directly or via inflate, which checks
   * every field for null first.
   */
  private ActivitySurveysNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView clFilters, @NonNull Guideline guideline,
      @NonNull RobotoTextView spRequestStatus, @NonNull RobotoTextView spRequestType,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clFilters = clFilters;
    this.guideline = guideline;
    this.spRequestStatus = spRequestStatus;
    this.spRequestType = spRequestType;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveysNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its layout params come only from the XML and the caller
    // must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveysNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater derive layout params from parent while returning
    // the inflated view itself; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_surveys_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveysNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order from appBarLayout to viewPager, so if both cl_filters and tabs
    // are missing, only cl_filters is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_filters;
      CardView clFilters = ViewBindings.findChildViewById(rootView, id);
      if (clFilters == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails with ClassCastException
      // after all lookups succeed.
      return new ActivitySurveysNewBinding((ConstraintLayout) rootView, appBarLayout, clFilters,
          guideline, spRequestStatus, spRequestType, tabs, toolbar, viewPager);
    }
    // Reached only by a break, with id holding the last id tried; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
