/*
 * Plain view binding, without data binding, for the row_ctc_expansion_layout row: it holds the
 * root ConstraintLayout, also exposed as clParent, and four required children. inflate always
 * inflates without attaching and then adds the root itself, and bind looks up each child by id. If
 * any child is missing, bind throws a NullPointerException that names the missing id's resource.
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

public final class RowCtcExpansionLayoutBinding implements ViewBinding {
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

  private RowCtcExpansionLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static RowCtcExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCtcExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind can run on the root itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_ctc_expansion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCtcExpansionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      // The root is itself clParent, so it needs no lookup and cannot be missing.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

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

      return new RowCtcExpansionLayoutBinding((ConstraintLayout) rootView, clParent, ivExpand,
          rlParent, rvPolicies, tvRow);
    }
    // If rv_policies is absent, id still holds R.id.rv_policies, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
