/*
 * Declares the binding for a travel desk input row: the input layout as a field and two bindable
 * variables, a FieldItem and an OnItemClick listener. Both setters are abstract, left to the
 * concrete binding that records the change and rebinds. The getters return the last value set,
 * which may be null. The static inflate and bind overloads all end in the ViewDataBinding helpers
 * for row_input_traveldesk, and the component-less ones supply the default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.interfaces.OnItemClick;
import com.ixvator.base.pojo.traveldesk.FieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowInputTraveldeskBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout etRow;

  @Bindable
  protected FieldItem mData;

  /**
   * Kept as given, null included; nothing in this class checks it.
   */
  @Bindable
  protected OnItemClick mListner;

  /**
   * etRow must already be the input layout found in the inflated row.
   */
  protected RowInputTraveldeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout etRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRow = etRow;
  }

  public abstract void setData(@Nullable FieldItem data);

  @Nullable
  public FieldItem getData() {
    return mData;
  }

  public abstract void setListner(@Nullable OnItemClick Listner);

  @Nullable
  public OnItemClick getListner() {
    return mListner;
  }

  @NonNull
  public static RowInputTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInputTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates row_input_traveldesk and creates its binding, applying root
    // and attachToRoot.
    return ViewDataBinding.<RowInputTraveldeskBinding>inflateInternal(inflater, R.layout.row_input_traveldesk, root, attachToRoot, component);
  }

  @NonNull
  public static RowInputTraveldeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInputTraveldeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached row with no parent and no layout params from one.
    return ViewDataBinding.<RowInputTraveldeskBinding>inflateInternal(inflater, R.layout.row_input_traveldesk, null, false, component);
  }

  public static RowInputTraveldeskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInputTraveldeskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from row_input_traveldesk.
    return (RowInputTraveldeskBinding)bind(component, view, R.layout.row_input_traveldesk);
  }
}
