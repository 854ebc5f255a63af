/*
 * Wraps the multi_approver_expense_layout, a ConstraintLayout root with an approver image, a name,
 * an approval date, remarks, an approved total and an online indicator. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds all six children by id and builds the
 * binding only when every one exists. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MultiApproverExpenseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivApprover;

  @NonNull
  public final RobotoTextView tvApprovedOn;

  @NonNull
  public final RobotoSemiboldTextView tvApproverName;

  @NonNull
  public final RobotoTextView tvRemarks;

  @NonNull
  public final RobotoTextView tvTotalApproved;

  @NonNull
  public final ImageView vwOnline;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private MultiApproverExpenseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivApprover, @NonNull RobotoTextView tvApprovedOn,
      @NonNull RobotoSemiboldTextView tvApproverName, @NonNull RobotoTextView tvRemarks,
      @NonNull RobotoTextView tvTotalApproved, @NonNull ImageView vwOnline) {
    this.rootView = rootView;
    this.ivApprover = ivApprover;
    this.tvApprovedOn = tvApprovedOn;
    this.tvApproverName = tvApproverName;
    this.tvRemarks = tvRemarks;
    this.tvTotalApproved = tvTotalApproved;
    this.vwOnline = vwOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiApproverExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiApproverExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root rather than the
    // parent; it is added by hand below.
    View root = inflater.inflate(R.layout.multi_approver_expense_layout, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiApproverExpenseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the missing view, for the
    // message below.
    missingId: {
      // Lookup order sets which id is reported: if iv_approver and tvRemarks are both absent,
      // iv_approver is named.
      id = R.id.iv_approver;
      CircleImageView ivApprover = ViewBindings.findChildViewById(rootView, id);
      if (ivApprover == null) {
        break missingId;
      }

      // The lookup result is typed as a RobotoTextView, so a view of another class under this id
      // fails with ClassCastException, not the missing-view error.
      id = R.id.tvApprovedOn;
      RobotoTextView tvApprovedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedOn == null) {
        break missingId;
      }

      id = R.id.tvApproverName;
      RobotoSemiboldTextView tvApproverName = ViewBindings.findChildViewById(rootView, id);
      if (tvApproverName == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      RobotoTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvTotalApproved;
      RobotoTextView tvTotalApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalApproved == null) {
        break missingId;
      }

      id = R.id.vw_online;
      ImageView vwOnline = ViewBindings.findChildViewById(rootView, id);
      if (vwOnline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, as the rootView field requires.
      return new MultiApproverExpenseLayoutBinding((ConstraintLayout) rootView, ivApprover,
          tvApprovedOn, tvApproverName, tvRemarks, tvTotalApproved, vwOnline);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
