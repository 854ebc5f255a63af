/*
 * Gives typed access to a timeline row's root ConstraintLayout and six child views, with no data
 * binding. inflate loads R.layout.row_pip_timeline and passes the result to bind, which looks up
 * each child by id and builds the holder through the private constructor. If a child cannot be
 * found, bind throws a NullPointerException naming the first missing id's resource. A layout that
 * drops or renames one of these views therefore fails at bind time rather than at first use.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowPipTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView icCircleView;

  @NonNull
  public final RecyclerView rvTimelineFiles;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvTime;

  @NonNull
  public final RobotoTextView tvTimelineData;

  @NonNull
  public final RobotoTextView tvTimelineMessage;

  private RowPipTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView icCircleView, @NonNull RecyclerView rvTimelineFiles,
      @NonNull RobotoTextView tvDate, @NonNull RobotoTextView tvTime,
      @NonNull RobotoTextView tvTimelineData, @NonNull RobotoTextView tvTimelineMessage) {
    this.rootView = rootView;
    this.icCircleView = icCircleView;
    this.rvTimelineFiles = rvTimelineFiles;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTimelineData = tvTimelineData;
    this.tvTimelineMessage = tvTimelineMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RowPipTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPipTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still applies the parent's layout
    // params, while handing bind the row itself; inflate with true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.row_pip_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPipTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failed id;
    // only the path where all six views are found returns from inside it.
    missingId: {
      id = R.id.ic_CircleView;
      RobotoTextView icCircleView = ViewBindings.findChildViewById(rootView, id);
      if (icCircleView == null) {
        break missingId;
      }

      id = R.id.rvTimelineFiles;
      RecyclerView rvTimelineFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvTimelineFiles == null) {
        break missingId;
      }

      id = R.id.tvDate;
      RobotoTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RobotoTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimelineData;
      RobotoTextView tvTimelineData = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineData == null) {
        break missingId;
      }

      id = R.id.tvTimelineMessage;
      RobotoTextView tvTimelineMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineMessage == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; bind on any other view type
      // throws ClassCastException here.
      return new RowPipTimelineBinding((ConstraintLayout) rootView, icCircleView, rvTimelineFiles,
          tvDate, tvTime, tvTimelineData, tvTimelineMessage);
    }
    // getResourceName returns the package:type/name form, so a missing tvDate yields a message
    // ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
