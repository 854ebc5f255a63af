/*
 * Turns the row_bar_chart layout into a holder of typed references to a bar chart, a plain view
 * and a bold title text view. inflate builds the tree, optionally adds it to the parent, and then
 * calls bind, which finds each child by id and wraps the children together with the root. Each
 * call returns a new holder.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.hrms.R;

public final class RowBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * ivView is typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RobotoBoldTextView tvTitle;

  private RowBarChartBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart,
      @NonNull View ivView, @NonNull RobotoBoldTextView tvTitle) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivView = ivView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root and not the parent;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBarChartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.ivView;
      View ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RobotoBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new RowBarChartBinding((ConstraintLayout) rootView, barChart, ivView, tvTitle);
    }
    // id holds the id whose lookup failed; for example, if barChart is found but ivView is not, id
    // equals R.id.ivView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
