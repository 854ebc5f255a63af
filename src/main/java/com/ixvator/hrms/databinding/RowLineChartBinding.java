/*
 * Gives typed access to the three child views of the row_line_chart layout, whose root is a
 * ConstraintLayout. The inflate methods inflate that layout and hand its root to bind. bind finds
 * each child by id and passes them to the private constructor, so every field of an instance is
 * set and non-null. If a child cannot be found, bind throws a NullPointerException that names the
 * missing resource.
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

import com.github.mikephil.charting.charts.LineChart;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.hrms.R;

public final class RowLineChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RobotoBoldTextView tvTitle;

  private RowLineChartBinding(@NonNull ConstraintLayout rootView, @NonNull View ivView,
      @NonNull LineChart lineChart, @NonNull RobotoBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.lineChart = lineChart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is then done separately by addView, so bind receives the row root
    // either way.
    View root = inflater.inflate(R.layout.row_line_chart, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLineChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set just before each lookup. When a break leaves this block, id still holds the first
    // id that was not found, so the message below names that view. The lookups run in the order
    // ivView, lineChart, tvTitle.
    missingId: {
      id = R.id.ivView;
      View ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RobotoBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type fails
      // with ClassCastException.
      return new RowLineChartBinding((ConstraintLayout) rootView, ivView, lineChart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
