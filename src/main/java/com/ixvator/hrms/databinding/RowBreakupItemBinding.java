/*
 * Turns the row_breakup_item layout into a holder of typed references to a recycler view and three
 * semibold text views (heading, total and total count). inflate builds the tree, optionally adds
 * it to the parent, and then calls bind, which resolves each child by id and wraps the children
 * together with the root. The holder only stores references; it sets up no adapter or text.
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

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

public final class RowBreakupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only looks this view up, so callers must attach an adapter and a layout manager
   * themselves.
   */
  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final RobotoSemiboldTextView tvHeading;

  @NonNull
  public final RobotoSemiboldTextView tvTotal;

  @NonNull
  public final RobotoSemiboldTextView tvTotalCount;

  private RowBreakupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSummary, @NonNull RobotoSemiboldTextView tvHeading,
      @NonNull RobotoSemiboldTextView tvTotal, @NonNull RobotoSemiboldTextView tvTotalCount) {
    this.rootView = rootView;
    this.rvSummary = rvSummary;
    this.tvHeading = tvHeading;
    this.tvTotal = tvTotal;
    this.tvTotalCount = tvTotalCount;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBreakupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBreakupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's own root, which bind needs; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.row_breakup_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBreakupItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rvSummary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      RobotoSemiboldTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      RobotoSemiboldTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      RobotoSemiboldTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new RowBreakupItemBinding((ConstraintLayout) rootView, rvSummary, tvHeading, tvTotal,
          tvTotalCount);
    }
    // id still holds the last id tried; for example, if rvSummary and tvHeading are found but
    // tvTotal is not, id equals R.id.tvTotal and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
