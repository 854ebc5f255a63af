/*
 * Plain view binding for row_large_calender_absent, holding a ConstraintLayout root, the
 * RobotoTextView tvName and a plain View vwTitle. inflate creates the tree unattached and adds it
 * to the parent only when asked. bind then looks up the two children in turn and returns a binding
 * only when both exist.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoTextView;

public final class RowLargeCalenderAbsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView tvName;

  /**
   * Typed as a bare View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View vwTitle;

  private RowLargeCalenderAbsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView tvName, @NonNull View vwTitle) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vwTitle = vwTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLargeCalenderAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLargeCalenderAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the inflated row itself is returned, even when attachToParent
    // adds it to parent; in that case parent must not be null.
    View root = inflater.inflate(R.layout.row_large_calender_absent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLargeCalenderAbsentBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    missingId: {
      id = R.id.tv_name;
      RobotoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after tvName is found. Reassigning id here means a miss reports vw_title, not
      // tv_name.
      id = R.id.vw_title;
      View vwTitle = ViewBindings.findChildViewById(rootView, id);
      if (vwTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws.
      return new RowLargeCalenderAbsentBinding((ConstraintLayout) rootView, tvName, vwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name of the missing view, which makes a mismatch between
    // layout and binding easy to spot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
