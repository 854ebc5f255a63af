/*
 * Binds the row_salary_viewpager layout: a ConstraintLayout root holding a RecyclerView, an
 * MPAndroidChart PieChart, three text views and a plain View. inflate creates the tree detached,
 * adds the root to the parent when asked, and passes it to bind. bind resolves the six children in
 * declaration order and builds the binding only when all of them are present. The first missing id
 * ends the search and is named in the exception message.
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

import com.github.mikephil.charting.charts.PieChart;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowSalaryViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBreakupDetail;

  @NonNull
  public final PieChart salaryPieChart;

  @NonNull
  public final RobotoTextView tvChartDescription;

  @NonNull
  public final RobotoTextView tvGross;

  @NonNull
  public final PoppinsSemiBoldTextView tvMonthName;

  /**
   * Typed as a plain View, so only generic View methods apply to it without a cast.
   */
  @NonNull
  public final View vwGross;

  private RowSalaryViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBreakupDetail, @NonNull PieChart salaryPieChart,
      @NonNull RobotoTextView tvChartDescription, @NonNull RobotoTextView tvGross,
      @NonNull PoppinsSemiBoldTextView tvMonthName, @NonNull View vwGross) {
    this.rootView = rootView;
    this.rvBreakupDetail = rvBreakupDetail;
    this.salaryPieChart = salaryPieChart;
    this.tvChartDescription = tvChartDescription;
    this.tvGross = tvGross;
    this.tvMonthName = tvMonthName;
    this.vwGross = vwGross;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSalaryViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSalaryViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root rather than parent; parent only
    // lends its layout params here.
    View root = inflater.inflate(R.layout.row_salary_viewpager, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSalaryViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view; if
    // rv_breakup_detail and salary_pie_chart are found but tvChartDescription is absent,
    // R.id.tvChartDescription is the id reported.
    missingId: {
      id = R.id.rv_breakup_detail;
      RecyclerView rvBreakupDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvBreakupDetail == null) {
        break missingId;
      }

      id = R.id.salary_pie_chart;
      PieChart salaryPieChart = ViewBindings.findChildViewById(rootView, id);
      if (salaryPieChart == null) {
        break missingId;
      }

      id = R.id.tvChartDescription;
      RobotoTextView tvChartDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChartDescription == null) {
        break missingId;
      }

      id = R.id.tvGross;
      RobotoTextView tvGross = ViewBindings.findChildViewById(rootView, id);
      if (tvGross == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      PoppinsSemiBoldTextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.vw_Gross;
      View vwGross = ViewBindings.findChildViewById(rootView, id);
      if (vwGross == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root is cast to ConstraintLayout without a
      // check.
      return new RowSalaryViewpagerBinding((ConstraintLayout) rootView, rvBreakupDetail,
          salaryPieChart, tvChartDescription, tvGross, tvMonthName, vwGross);
    }
    // Only reached through a break, so id is the missing view's id, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
