/*
 * Looks up the six child views of the row_faq layout by id and holds them, together with its
 * ConstraintLayout root, without any data binding. inflate always inflates detached and then, on
 * request, adds the root to the parent itself, so bind always receives the layout's own root. bind
 * checks each lookup in turn and throws on the first view that is absent, so a built instance
 * never holds a null view.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.hrms.R;

public final class RowFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRaiseTicket;

  @NonNull
  public final Group grpFaq;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvFaqDetail;

  @NonNull
  public final TextView tvRow;

  private RowFaqBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRaiseTicket,
      @NonNull Group grpFaq, @NonNull ImageView ivExpand, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvFaqDetail, @NonNull TextView tvRow) {
    this.rootView = rootView;
    this.btnRaiseTicket = btnRaiseTicket;
    this.grpFaq = grpFaq;
    this.ivExpand = ivExpand;
    this.rlParent = rlParent;
    this.tvFaqDetail = tvFaqDetail;
    this.tvRow = tvRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent works here only because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that the inflater returns the layout root and not the parent, which bind and
    // its ConstraintLayout cast need.
    View root = inflater.inflate(R.layout.row_faq, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed lookup leaves this labeled block early, skipping the constructor and going to
    // the error path with id set to the view that was missing.
    missingId: {
      id = R.id.btn_raise_ticket;
      Button btnRaiseTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseTicket == null) {
        break missingId;
      }

      id = R.id.grp_faq;
      Group grpFaq = ViewBindings.findChildViewById(rootView, id);
      if (grpFaq == null) {
        break missingId;
      }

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

      id = R.id.tv_faqDetail;
      TextView tvFaqDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqDetail == null) {
        break missingId;
      }

      id = R.id.tv_row;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the row_faq root, a ConstraintLayout; any other
      // root throws ClassCastException.
      return new RowFaqBinding((ConstraintLayout) rootView, btnRaiseTicket, grpFaq, ivExpand,
          rlParent, tvFaqDetail, tvRow);
    }
    // Produces a name in "package:type/entry" form, for example "com.ixvator.hrms:id/grp_faq".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with the resource name and not the raw integer, so the log shows which id is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
