/*
 * View binding for row_timeline that holds the constraint root, a timeline dot image and a text
 * view, with no variables or rebind step. The inflate overloads inflate without attaching, add the
 * root to the parent themselves when asked, and pass it to bind. bind looks up each child by id
 * and builds the holder only if all of them are found.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.ats.R;
import com.ixvator.base.utils.RobotoTextView;

public final class RowTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTimelineDot;

  @NonNull
  public final RobotoTextView tvTimeLine;

  private RowTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTimelineDot,
      @NonNull RobotoTextView tvTimeLine) {
    this.rootView = rootView;
    this.ivTimelineDot = ivTimelineDot;
    this.tvTimeLine = tvTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.row_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id holding the missing view's id and breaks out, so the exception
    // names the first absent child. The cast below assumes the root is a ConstraintLayout.
    missingId: {
      id = R.id.iv_timeline_dot;
      ImageView ivTimelineDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineDot == null) {
        break missingId;
      }

      id = R.id.tvTimeLine;
      RobotoTextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      return new RowTimelineBinding((ConstraintLayout) rootView, ivTimelineDot, tvTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
