/*
 * Wraps the row_pending_checkin layout so callers reach its approve and reject buttons, status
 * dot, approve-button container, proof list and two text views through typed fields instead of
 * repeated lookups. Both inflate overloads create the view tree and pass it to bind. bind resolves
 * each child by id and stops at the first one absent, throwing with that id's resource name.
 * Otherwise it builds a holder of final references whose getRoot returns the ConstraintLayout the
 * row was inflated from. Every field is required, so any view removed from the layout makes bind
 * fail.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

/**
 * Holds only final references, so one instance stays tied to a single inflated row for its whole
 * life.
 */
public final class RowPendingCheckinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout llApproveButton;

  @NonNull
  public final RecyclerView rvProof;

  @NonNull
  public final RobotoTextView tvDescription;

  @NonNull
  public final RobotoTextView tvRemarks;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private RowPendingCheckinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApprove,
      @NonNull Button btnReject, @NonNull ImageView ivDot, @NonNull LinearLayout llApproveButton,
      @NonNull RecyclerView rvProof, @NonNull RobotoTextView tvDescription,
      @NonNull RobotoTextView tvRemarks) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.ivDot = ivDot;
    this.llApproveButton = llApproveButton;
    this.rvProof = rvProof;
    this.tvDescription = tvDescription;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPendingCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the row is left detached and the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPendingCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the row itself
    // rather than the parent. The parent only supplies layout params. Attaching is then done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_pending_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPendingCheckinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below with id still naming
    // the view that was not found. For example, a row lacking btn_reject leaves id at
    // R.id.btn_reject.
    missingId: {
      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ll_approve_button;
      LinearLayout llApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (llApproveButton == null) {
        break missingId;
      }

      id = R.id.rvProof;
      RecyclerView rvProof = ViewBindings.findChildViewById(rootView, id);
      if (rvProof == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      RobotoTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      RobotoTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new RowPendingCheckinBinding((ConstraintLayout) rootView, btnApprove, btnReject, ivDot,
          llApproveButton, rvProof, tvDescription, tvRemarks);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
