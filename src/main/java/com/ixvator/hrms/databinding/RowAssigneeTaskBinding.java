/*
 * Turns the row_assignee_task layout into a holder of typed view references. The inflate overloads
 * build the view tree, optionally add it to a parent, and then pass the root to bind. bind finds
 * the profile image and three text views by id and wraps them together with the root. Nothing is
 * cached, so each call returns a new holder over whatever views it was given.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowAssigneeTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoTextView tvHeading;

  @NonNull
  public final RobotoTextView tvStatus;

  private RowAssigneeTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivProfile, @NonNull RobotoTextView tvContent,
      @NonNull RobotoTextView tvHeading, @NonNull RobotoTextView tvStatus) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAssigneeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the root gets no layout params from a container and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssigneeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the layout's own
    // root rather than the parent, which is what bind expects; the parent only supplies layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.row_assignee_task, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAssigneeTaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RobotoTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      RobotoTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new RowAssigneeTaskBinding((ConstraintLayout) rootView, ivProfile, tvContent,
          tvHeading, tvStatus);
    }
    // id still holds the id that failed, because each step assigns it before searching; for
    // example, a missing tv_content leaves id equal to R.id.tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
