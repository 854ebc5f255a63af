/*
 * Declares the typed binding for row_filter_checkbox: one checkbox field plus a bindable
 * DynamicResponse kept in mData, whose setter is left to the concrete class. Static inflate and
 * bind overloads without a component forward to the overloads that take DataBindingUtil's default
 * component. Those overloads pass the layout resource to ViewDataBinding, which creates and
 * returns the binding.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.profile.DynamicResponse;
import com.ixvator.pms.R;

public abstract class RowFilterCheckboxBinding extends ViewDataBinding {
  public final CheckBox cbSurveyOption;

  @Bindable
  protected DynamicResponse mData;

  protected RowFilterCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSurveyOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSurveyOption = cbSurveyOption;
  }

  @Nullable
  public DynamicResponse getData() {
    return mData;
  }

  /**
   * The concrete class stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable DynamicResponse data);

  @NonNull
  public static RowFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates row_filter_checkbox and attaches it to root only if attachToRoot is
    // true.
    return ViewDataBinding.<RowFilterCheckboxBinding>inflateInternal(inflater, R.layout.row_filter_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static RowFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the row is inflated stand-alone.
    return ViewDataBinding.<RowFilterCheckboxBinding>inflateInternal(inflater, R.layout.row_filter_checkbox, null, false, component);
  }

  public static RowFilterCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFilterCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_filter_checkbox.
    return (RowFilterCheckboxBinding)bind(component, view, R.layout.row_filter_checkbox);
  }
}
