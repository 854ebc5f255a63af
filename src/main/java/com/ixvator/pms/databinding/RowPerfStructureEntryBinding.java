/*
 * Binds row_perf_structure_entry, a ConstraintLayout row with name and weightage text views and a
 * plain View with id view_indicator. Inflating hands the new tree to bind, which finds the three
 * children in order and throws NullPointerException with the first missing id's resource name. A
 * holder is built only after all three are found, and getRoot gives back the ConstraintLayout
 * itself.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

public final class RowPerfStructureEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoTextView tvName;

  @NonNull
  public final RobotoTextView tvWeightage;

  /**
   * Typed as a plain View, so without a cast callers can change only generic properties such as
   * background or visibility.
   */
  @NonNull
  public final View viewIndicator;

  private RowPerfStructureEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoTextView tvName, @NonNull RobotoTextView tvWeightage,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvWeightage = tvWeightage;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPerfStructureEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPerfStructureEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the row itself is returned; when attachToParent is true it is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_perf_structure_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPerfStructureEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id always holds the last id tried, which on a break is the missing one. For example, a
    // layout lacking view_indicator reaches the throw with id equal to R.id.view_indicator.
    missingId: {
      id = R.id.tv_name;
      RobotoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_weightage;
      RobotoTextView tvWeightage = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightage == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast requires row_perf_structure_entry to have a ConstraintLayout root.
      return new RowPerfStructureEntryBinding((ConstraintLayout) rootView, tvName, tvWeightage,
          viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
