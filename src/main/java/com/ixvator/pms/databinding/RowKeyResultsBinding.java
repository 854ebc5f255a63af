/*
 * Declares the typed binding for row_key_results: two buttons and six text-input layouts as public
 * fields, plus three bindable values whose setters the concrete class supplies. The values are the
 * KrasItem being edited, whether the add button shows, and a size count. Static inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those hand the layout resource to ViewDataBinding to build the binding. The getters
 * return the stored values, any of which may be null.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.KrasItem;

public abstract class RowKeyResultsBinding extends ViewDataBinding {
  public final Button btnAdd;

  public final Button btnDelete;

  public final IxvatorTextInputLayout tiFrom;

  public final IxvatorTextInputLayout tiKr;

  public final IxvatorTextInputLayout tiMeasurement;

  public final IxvatorTextInputLayout tiOperator;

  public final IxvatorTextInputLayout tiTo;

  public final IxvatorTextInputLayout tiUnitType;

  @Bindable
  protected KrasItem mItem;

  @Bindable
  protected Boolean mIsAddVisible;

  @Bindable
  protected Integer mSize;

  /**
   * Parameter order must match the casts in the concrete constructor, which pass views from fixed
   * slots of the bindings array.
   */
  protected RowKeyResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, Button btnDelete, IxvatorTextInputLayout tiFrom, IxvatorTextInputLayout tiKr,
      IxvatorTextInputLayout tiMeasurement, IxvatorTextInputLayout tiOperator,
      IxvatorTextInputLayout tiTo, IxvatorTextInputLayout tiUnitType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.tiFrom = tiFrom;
    this.tiKr = tiKr;
    this.tiMeasurement = tiMeasurement;
    this.tiOperator = tiOperator;
    this.tiTo = tiTo;
    this.tiUnitType = tiUnitType;
  }

  @Nullable
  public KrasItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable KrasItem item);

  @Nullable
  public Boolean getIsAddVisible() {
    return mIsAddVisible;
  }

  public abstract void setIsAddVisible(@Nullable Boolean isAddVisible);

  @Nullable
  public Integer getSize() {
    return mSize;
  }

  public abstract void setSize(@Nullable Integer size);

  @NonNull
  public static RowKeyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowKeyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates row_key_results and attaches it to root only if attachToRoot is
    // true.
    return ViewDataBinding.<RowKeyResultsBinding>inflateInternal(inflater, R.layout.row_key_results, root, attachToRoot, component);
  }

  @NonNull
  public static RowKeyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowKeyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the row is inflated stand-alone.
    return ViewDataBinding.<RowKeyResultsBinding>inflateInternal(inflater, R.layout.row_key_results, null, false, component);
  }

  public static RowKeyResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowKeyResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_key_results.
    return (RowKeyResultsBinding)bind(component, view, R.layout.row_key_results);
  }
}
