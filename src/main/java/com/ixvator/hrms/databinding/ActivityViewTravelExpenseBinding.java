/*
 * Gives typed access to the views of the travel expense layout: app bar, toolbar and its title,
 * the expenses RecyclerView and a NoDataView placeholder. The inflate overloads create the tree
 * from R.layout.activity_view_travel_expense and pass the root to bind. bind checks each required
 * child and then builds the binding through the private constructor. If any child is missing, bind
 * throws a NullPointerException naming that id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public final class ActivityViewTravelExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvExpenses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvToolbarTitle;

  private ActivityViewTravelExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NoDataView llPlaceholder,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvExpenses, @NonNull Toolbar toolbar,
      @NonNull PoppinsSemiBoldTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llPlaceholder = llPlaceholder;
    this.main = main;
    this.rvExpenses = rvExpenses;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTravelExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTravelExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so the parent only gives the root its layout
    // params; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_travel_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTravelExpenseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves the id of the first
    // missing view, checked in the order appBarLayout, llPlaceholder, rvExpenses, toolbar,
    // tvToolbarTitle.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      NoDataView llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      // main is not looked up: it is the root cast to ConstraintLayout, so main and getRoot()
      // return the same object, and a root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvExpenses;
      RecyclerView rvExpenses = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      PoppinsSemiBoldTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityViewTravelExpenseBinding((ConstraintLayout) rootView, appBarLayout,
          llPlaceholder, main, rvExpenses, toolbar, tvToolbarTitle);
    }
    // getResourceName turns the int id into its resource name, so a missing toolbar, for example,
    // puts the name of R.id.toolbar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
