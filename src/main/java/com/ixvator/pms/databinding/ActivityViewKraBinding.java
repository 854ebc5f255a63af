/*
 * Gives typed access to the views of the KRA detail screen, rooted at a ConstraintLayout. inflate
 * always inflates detached, adds the root to the parent only when asked, and then hands it to
 * bind. bind looks up six children by id and wraps the employee view in a
 * CommonCheckinDetailLayoutBinding. It builds the object only if every view is found, and
 * otherwise throws NullPointerException naming the first missing id.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.pms.R;

public final class ActivityViewKraBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppBarLayout appBar;

/**
 * A nested binding over the included check-in detail view, not the view itself.
 */
@NonNull
public final CommonCheckinDetailLayoutBinding employeeView;

@NonNull
public final LinearLayout llCommonDetails;

@NonNull
public final RecyclerView rvKraDetails;

@NonNull
public final Toolbar toolbar;

@NonNull
public final RobotoSemiboldTextView tvAllCheckinsLabel;

private ActivityViewKraBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppBarLayout appBar, @NonNull CommonCheckinDetailLayoutBinding employeeView,
    @NonNull LinearLayout llCommonDetails, @NonNull RecyclerView rvKraDetails,
    @NonNull Toolbar toolbar, @NonNull RobotoSemiboldTextView tvAllCheckinsLabel) {
  this.rootView = rootView;
  this.appBar = appBar;
  this.employeeView = employeeView;
  this.llCommonDetails = llCommonDetails;
  this.rvKraDetails = rvKraDetails;
  this.toolbar = toolbar;
  this.tvAllCheckinsLabel = tvAllCheckinsLabel;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityViewKraBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent the root gets no layout params, and its layout_ attributes apply only once some
  // parent adds it.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityViewKraBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so the call returns the root itself; the parent, if any, only
  // supplies layout params, and attachToParent with a null parent throws NullPointerException at
  // addView.
  View root = inflater.inflate(R.layout.activity_view_kra, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityViewKraBinding bind(@NonNull View rootView) {
  // On the first missing view, breaks out with its id still held in "id".
  int id;
  missingId: {
    id = R.id.appBar;
    AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar == null) {
      break missingId;
    }

    id = R.id.employeeView;
    // Fetched as a plain View because only the binding built from it on the next line is stored.
    View employeeView = ViewBindings.findChildViewById(rootView, id);
    if (employeeView == null) {
      break missingId;
    }
    CommonCheckinDetailLayoutBinding binding_employeeView = CommonCheckinDetailLayoutBinding.bind(employeeView);

    id = R.id.llCommonDetails;
    LinearLayout llCommonDetails = ViewBindings.findChildViewById(rootView, id);
    if (llCommonDetails == null) {
      break missingId;
    }

    id = R.id.rvKraDetails;
    RecyclerView rvKraDetails = ViewBindings.findChildViewById(rootView, id);
    if (rvKraDetails == null) {
      break missingId;
    }

    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.tvAllCheckinsLabel;
    RobotoSemiboldTextView tvAllCheckinsLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvAllCheckinsLabel == null) {
      break missingId;
    }

    // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is thrown
    // here after all lookups have passed.
    return new ActivityViewKraBinding((ConstraintLayout) rootView, appBar, binding_employeeView,
        llCommonDetails, rvKraDetails, toolbar, tvAllCheckinsLabel);
  }
  // Only a break reaches this point, so id still names the lookup that failed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
