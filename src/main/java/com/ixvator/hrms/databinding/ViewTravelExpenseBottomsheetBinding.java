/*
 * Binds the view_travel_expense_bottomsheet layout, whose ConstraintLayout root must hold seven
 * required children: two ImageViews, two RecyclerViews and three text views. inflate builds and
 * optionally attaches the tree, then calls bind. bind resolves each child in a fixed order and
 * stops at the first one missing. Only when all seven are found does it build the binding.
 * Otherwise it throws a NullPointerException naming that first missing id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class ViewTravelExpenseBottomsheetBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed through getRoot. The named children are public
   * final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final RecyclerView rvApprover;

  @NonNull
  public final RecyclerView rvFields;

  @NonNull
  public final RobotoSemiboldTextView tvApproverLabel;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoSemiboldTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found and checked for
   * null.
   */
  private ViewTravelExpenseBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivNotch, @NonNull RecyclerView rvApprover,
      @NonNull RecyclerView rvFields, @NonNull RobotoSemiboldTextView tvApproverLabel,
      @NonNull RobotoTextView tvStatus, @NonNull RobotoSemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNotch = ivNotch;
    this.rvApprover = rvApprover;
    this.rvFields = rvFields;
    this.tvApproverLabel = tvApproverLabel;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelExpenseBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelExpenseBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and leaves attaching to the explicit addView, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_travel_expense_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelExpenseBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and id is updated before each one. If both rvFields and
    // tvTitle were missing, the break happens at rvFields, so only rvFields is named in the
    // exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_notch;
      ImageView ivNotch = ViewBindings.findChildViewById(rootView, id);
      if (ivNotch == null) {
        break missingId;
      }

      id = R.id.rvApprover;
      RecyclerView rvApprover = ViewBindings.findChildViewById(rootView, id);
      if (rvApprover == null) {
        break missingId;
      }

      id = R.id.rvFields;
      RecyclerView rvFields = ViewBindings.findChildViewById(rootView, id);
      if (rvFields == null) {
        break missingId;
      }

      id = R.id.tvApproverLabel;
      RobotoSemiboldTextView tvApproverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApproverLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RobotoSemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The casts assume the root is a ConstraintLayout and each child has the declared widget
      // type; a mismatch throws ClassCastException instead of the missing-id error.
      return new ViewTravelExpenseBottomsheetBinding((ConstraintLayout) rootView, ivClose, ivNotch,
          rvApprover, rvFields, tvApproverLabel, tvStatus, tvTitle);
    }
    // id still holds the lookup that broke the block, which gives the message the resource name of
    // the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
