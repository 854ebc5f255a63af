/*
 * View binding for row_expansion_layout, holding a ConstraintLayout root, an expand icon, a
 * RelativeLayout, a RecyclerView and a text. The inflate overloads end in bind, which checks the
 * children in a fixed order and returns a binding only when all four lookups succeed. The first
 * child it cannot find is reported in a NullPointerException by resource name.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowExpansionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvPolicies;

  @NonNull
  public final TextView tvRow;

  private RowExpansionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivExpand,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvPolicies, @NonNull TextView tvRow) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivExpand = ivExpand;
    this.rlParent = rlParent;
    this.rvPolicies = rvPolicies;
    this.tvRow = tvRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only on request. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_expansion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExpansionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view that is looked up last, so a missing one can be named
    int id;
    // Every break leaves this block for the error path, carrying the id that was looked up last.
    missingId: {
      // clParent is the root itself, not a child lookup, so it cannot be missing, and the root and
      // clParent fields refer to the same object.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // The children are checked in this order: iv_expand, rl_parent, rv_policies, tv_row. If both
      // iv_expand and tv_row are absent, only iv_expand is reported.
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rv_policies;
      RecyclerView rvPolicies = ViewBindings.findChildViewById(rootView, id);
      if (rvPolicies == null) {
        break missingId;
      }

      id = R.id.tv_row;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      return new RowExpansionLayoutBinding((ConstraintLayout) rootView, clParent, ivExpand,
          rlParent, rvPolicies, tvRow);
    }
    // The missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
