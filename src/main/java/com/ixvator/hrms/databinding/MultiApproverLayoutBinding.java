/*
 * Wraps the multi_approver_layout, a ConstraintLayout root with an approver image, a name, a date,
 * remarks and an online indicator. It has no approved-total view. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds the five children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MultiApproverLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivApprover;

  @NonNull
  public final RobotoTextView tvApproverName;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvRemarks;

  @NonNull
  public final ImageView vwOnline;

  /**
   * Private constructor: only bind creates instances, and only once all five views are found.
   */
  private MultiApproverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivApprover, @NonNull RobotoTextView tvApproverName,
      @NonNull RobotoTextView tvDate, @NonNull RobotoTextView tvRemarks,
      @NonNull ImageView vwOnline) {
    this.rootView = rootView;
    this.ivApprover = ivApprover;
    this.tvApproverName = tvApproverName;
    this.tvDate = tvDate;
    this.tvRemarks = tvRemarks;
    this.vwOnline = vwOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiApproverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiApproverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root, not the parent; attachment follows when
    // requested.
    View root = inflater.inflate(R.layout.multi_approver_layout, parent, false);
    // A true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiApproverLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id naming the view that is missing.
    missingId: {
      // Checks run in this order, so the first absent id is the one reported, e.g. iv_approver
      // before vw_online.
      id = R.id.iv_approver;
      CircleImageView ivApprover = ViewBindings.findChildViewById(rootView, id);
      if (ivApprover == null) {
        break missingId;
      }

      id = R.id.tvApproverName;
      RobotoTextView tvApproverName = ViewBindings.findChildViewById(rootView, id);
      if (tvApproverName == null) {
        break missingId;
      }

      // Same id name pattern as the other lookups; a view of the wrong class here throws
      // ClassCastException.
      id = R.id.tvDate;
      RobotoTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      RobotoTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.vw_online;
      ImageView vwOnline = ViewBindings.findChildViewById(rootView, id);
      if (vwOnline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, as the rootView field requires.
      return new MultiApproverLayoutBinding((ConstraintLayout) rootView, ivApprover, tvApproverName,
          tvDate, tvRemarks, vwOnline);
    }
    // Reached only after a break; the resource name of the missing id completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
