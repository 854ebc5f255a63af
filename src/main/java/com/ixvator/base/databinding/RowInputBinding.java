/*
 * Declares the typed binding for the row_input layout. It exposes the IxvatorTextInputLayout etRow
 * and holds the bindable FormFieldItem that a concrete subclass pushes into the view. Each inflate
 * and bind entry point passes R.layout.row_input to ViewDataBinding, and the data-binding library
 * then picks the concrete class. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;
import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public abstract class RowInputBinding extends ViewDataBinding {
  @NonNull
  public final IxvatorTextInputLayout etRow;

  /**
   * Written by the subclass's setData and read both by getData and during rebinding. It stays null
   * until setData is called, so getData returns null before that.
   */
  @Bindable
  protected FormFieldItem mData;

  protected RowInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxvatorTextInputLayout etRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRow = etRow;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted and
   * leaves the edit field bound to no input.
   */
  public abstract void setData(@Nullable FormFieldItem Data);

  @Nullable
  public FormFieldItem getData() {
    return mData;
  }

  @NonNull
  public static RowInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the library mapping row_input to this binding type; the result comes back
    // already bound, with its first rebind pending.
    return (RowInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_input, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attach false returns a detached view that has no parent layout params.
    return (RowInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_input, null, false, bindingComponent);
  }

  public static RowInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated from row_input instead of inflating a new one.
    return (RowInputBinding)bind(bindingComponent, view, R.layout.row_input);
  }
}
