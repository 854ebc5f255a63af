/*
 * Abstract binding for a filter panel, holding final references to its ten views: two images, two
 * labels, two RecyclerViews, a guideline, and an action row with clear and submit buttons. The
 * static inflate and bind methods create, or attach to, R.layout.timesheet_filter and return the
 * concrete binding mapped for it. No data variable is declared, so the caller drives every view.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.timesheet.R;

public abstract class TimesheetFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvEntities;

  @NonNull
  public final RecyclerView rvFilterTypes;

  @NonNull
  public final PoppinsTextView tvFilterByLabel;

  @NonNull
  public final RobotoSemiboldTextView tvFilterLabel;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views in exactly this
   * sequence.
   */
  protected TimesheetFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClearFilter, ImageView btnClose, Button btnSubmit, Guideline guideline,
      ImageView ivNotch, LinearLayout llAction, RecyclerView rvEntities, RecyclerView rvFilterTypes,
      PoppinsTextView tvFilterByLabel, RobotoSemiboldTextView tvFilterLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearFilter = btnClearFilter;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.guideline = guideline;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.rvEntities = rvEntities;
    this.rvFilterTypes = rvFilterTypes;
    this.tvFilterByLabel = tvFilterByLabel;
    this.tvFilterLabel = tvFilterLabel;
  }

  @NonNull
  public static TimesheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated overloads take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimesheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimesheetFilterBinding>inflateInternal(inflater, R.layout.timesheet_filter, root, attachToRoot, component);
  }

  @NonNull
  public static TimesheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimesheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the root for the caller to add.
    return ViewDataBinding.<TimesheetFilterBinding>inflateInternal(inflater, R.layout.timesheet_filter, null, false, component);
  }

  @NonNull
  public static TimesheetFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimesheetFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated timesheet_filter layout for this cast to hold.
    return (TimesheetFilterBinding)bind(component, view, R.layout.timesheet_filter);
  }
}
