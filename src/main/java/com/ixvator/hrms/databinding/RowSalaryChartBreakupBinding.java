/*
 * Binds the row_salary_chart_breakup layout, whose root is a ConstraintLayout holding an image
 * view and two text views. inflate builds the view tree detached, adds it to the parent itself
 * when asked, and hands the root to bind. bind looks up each child by id in a fixed order. It
 * returns a binding holding all three, or throws on the first one that is missing.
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

public final class RowSalaryChartBreakupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final RobotoTextView tvTitle;

  @NonNull
  public final RobotoSemiboldTextView tvValue;

  private RowSalaryChartBreakupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivColor, @NonNull RobotoTextView tvTitle,
      @NonNull RobotoSemiboldTextView tvValue) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSalaryChartBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSalaryChartBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own root, which bind can cast to
    // ConstraintLayout, while parent still supplies layout params; attachToParent true needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.row_salary_chart_breakup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSalaryChartBreakupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared error path, with id
    // holding the id that failed; if ivColor and tvTitle are found but tvValue is not, id is
    // R.id.tvValue at the break.
    missingId: {
      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RobotoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      RobotoSemiboldTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RowSalaryChartBreakupBinding((ConstraintLayout) rootView, ivColor, tvTitle,
          tvValue);
    }
    // getResourceName turns the failing id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
