/*
 * Holds the three view references of an absence list row and offers the usual ways to obtain the
 * binding: inflating the row layout with or without a parent, or binding an existing row view. All
 * of these resolve to inflateInternal or bind with the same row layout resource.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public abstract class RowAbsentListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PoppinsSemiBoldTextView tvTypeLabel;

  @NonNull
  public final PoppinsSemiBoldTextView tvTypeName;

  /**
   * The label and the name share a type, so swapping those two arguments compiles but wires them
   * the wrong way round.
   */
  protected RowAbsentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, PoppinsSemiBoldTextView tvTypeLabel,
      PoppinsSemiBoldTextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tvTypeLabel = tvTypeLabel;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static RowAbsentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAbsentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the row to root immediately; a non-null root also supplies
    // its layout params.
    return ViewDataBinding.<RowAbsentListBinding>inflateInternal(inflater, R.layout.row_absent_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowAbsentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAbsentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied to the row's root view.
    return ViewDataBinding.<RowAbsentListBinding>inflateInternal(inflater, R.layout.row_absent_list, null, false, component);
  }

  @NonNull
  public static RowAbsentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAbsentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of the row layout, which the layout resource identifies.
    return (RowAbsentListBinding)bind(component, view, R.layout.row_absent_list);
  }
}
