/*
 * Holds typed references to the views of row_assigned_to_me and builds them either by inflating
 * the layout or from an existing root view. bind looks up each required child by ID in turn. At
 * the first child it cannot find, it leaves the labelled block and throws a NullPointerException
 * that names that ID's resource. The root itself must be a ConstraintLayout and also serves as
 * recyclerViewCardLayout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowAssignedToMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout recyclerViewCardLayout;

  @NonNull
  public final RobotoTextView tvAssignee;

  @NonNull
  public final RobotoTextView tvCategory;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoSemiboldTextView tvDays;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final RobotoSemiboldTextView tvStatus;

  private RowAssignedToMeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout recyclerViewCardLayout, @NonNull RobotoTextView tvAssignee,
      @NonNull RobotoTextView tvCategory, @NonNull RobotoTextView tvContent,
      @NonNull RobotoSemiboldTextView tvDays, @NonNull RobotoBoldTextView tvHeading,
      @NonNull RobotoSemiboldTextView tvStatus) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.recyclerViewCardLayout = recyclerViewCardLayout;
    this.tvAssignee = tvAssignee;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvDays = tvDays;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that recyclerViewCardLayout refers to.
    return rootView;
  }

  @NonNull
  public static RowAssignedToMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssignedToMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, because inflating with attach would
    // return the parent, and bind needs the row's own root.
    View root = inflater.inflate(R.layout.row_assigned_to_me, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAssignedToMeBinding bind(@NonNull View rootView) {
    // Always holds the last ID tried, so after a break it names the view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is the card layout itself; a root of any other type throws ClassCastException
      // here.
      ConstraintLayout recyclerViewCardLayout = (ConstraintLayout) rootView;

      id = R.id.tvAssignee;
      RobotoTextView tvAssignee = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignee == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      RobotoTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RobotoTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDays;
      RobotoSemiboldTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      RobotoBoldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RobotoSemiboldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RowAssignedToMeBinding((ConstraintLayout) rootView, guideline,
          recyclerViewCardLayout, tvAssignee, tvCategory, tvContent, tvDays, tvHeading, tvStatus);
    }
    // getResourceName turns the numeric ID into its resource name for the message, for example a
    // name ending in tvDays when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
