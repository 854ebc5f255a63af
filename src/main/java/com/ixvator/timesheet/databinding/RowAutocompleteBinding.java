/*
 * Declares the holder for the autocomplete row layout: one text input view and a bindable
 * FormFieldItem, with the concrete binding supplying setData. Every static inflate and bind method
 * resolves through the row_autocomplete layout id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.timesheet.R;

public abstract class RowAutocompleteBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout tiAutoComplete;

  @Bindable
  protected FormFieldItem mData;

  protected RowAutocompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout tiAutoComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tiAutoComplete = tiAutoComplete;
  }

  /**
   * Implementations decide whether assigning the item refreshes views; getData returns whatever
   * was last stored in mData, null until one is set.
   */
  public abstract void setData(@Nullable FormFieldItem Data);

  @Nullable
  public FormFieldItem getData() {
    return mData;
  }

  @NonNull
  public static RowAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_autocomplete and returns its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<RowAutocompleteBinding>inflateInternal(inflater, R.layout.row_autocomplete, root, attachToRoot, component);
  }

  @NonNull
  public static RowAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAutocompleteBinding>inflateInternal(inflater, R.layout.row_autocomplete, null, false, component);
  }

  @NonNull
  public static RowAutocompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAutocompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a row_autocomplete layout.
    return (RowAutocompleteBinding)bind(component, view, R.layout.row_autocomplete);
  }
}
