/*
 * Declares the fields of the add-KPI bottom sheet as an abstract data-binding class; every
 * instance is a subclass that the protected constructor fills once, in parameter order. The static
 * inflate and bind methods resolve that subclass through ViewDataBinding for
 * R.layout.add_kpi_bottomsheet and cast the result. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component are marked
 * deprecated. The sheet has five input layouts: KRA, KRA weight, KPI name, KPI weight and
 * description.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;

public abstract class AddKpiBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSemiboldTextView btnCancel;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ConstraintLayout clAddCategory;

  /**
   * In AddKpiBottomsheetBindingImpl this comes from bindings[0], the layout's root, not from a
   * child.
   */
  @NonNull
  public final FrameLayout flAddCategory;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final IxvatorTextInputLayout tiDescription;

  @NonNull
  public final IxvatorTextInputLayout tiKpiName;

  @NonNull
  public final IxvatorTextInputLayout tiKpiWeight;

  @NonNull
  public final IxvatorTextInputLayout tiKra;

  @NonNull
  public final IxvatorTextInputLayout tiKraWeight;

  @NonNull
  public final RobotoBoldTextView tvCreateCategory;

  /**
   * The parameter order must match the bindings[] order in the subclass's super call. Two adjacent
   * IxvatorTextInputLayout parameters that are swapped still compile but bind the wrong views.
   */
  protected AddKpiBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSemiboldTextView btnCancel, Button btnCreate, ConstraintLayout clAddCategory,
      FrameLayout flAddCategory, ImageView ivNotch, LinearLayout llAction,
      IxvatorTextInputLayout tiDescription, IxvatorTextInputLayout tiKpiName,
      IxvatorTextInputLayout tiKpiWeight, IxvatorTextInputLayout tiKra,
      IxvatorTextInputLayout tiKraWeight, RobotoBoldTextView tvCreateCategory) {
    // _localFieldCount tells the parent how many observable fields to track;
    // AddKpiBottomsheetBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCreate = btnCreate;
    this.clAddCategory = clAddCategory;
    this.flAddCategory = flAddCategory;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.tiDescription = tiDescription;
    this.tiKpiName = tiKpiName;
    this.tiKpiWeight = tiKpiWeight;
    this.tiKra = tiKra;
    this.tiKraWeight = tiKraWeight;
    this.tvCreateCategory = tvCreateCategory;
  }

  @NonNull
  public static AddKpiBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this the same call as the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static AddKpiBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates add_kpi_bottomsheet and returns its binding; the cast is unchecked
    // when compiled, so a mismatched binding type fails here at run time.
    return (AddKpiBottomsheetBinding)ViewDataBinding.<AddKpiBottomsheetBinding>inflateInternal(inflater, R.layout.add_kpi_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static AddKpiBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static AddKpiBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root with no layout params from a parent.
    return (AddKpiBottomsheetBinding)ViewDataBinding.<AddKpiBottomsheetBinding>inflateInternal(inflater, R.layout.add_kpi_bottomsheet, null, false, component);
  }

  @NonNull
  public static AddKpiBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static AddKpiBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for view, which should be the
    // root of an add_kpi_bottomsheet layout.
    return (AddKpiBottomsheetBinding)bind(component, view, R.layout.add_kpi_bottomsheet);
  }
}
