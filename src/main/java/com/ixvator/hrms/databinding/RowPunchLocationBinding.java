/*
 * Declares the bindable form of the punch-location row, which exposes no child views and no
 * variables of its own. The non-deprecated inflate and bind methods supply the default component
 * from DataBindingUtil and delegate to the deprecated overloads. Those overloads pass this row's
 * layout id to the library.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class RowPunchLocationBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, since there are no view fields to assign.
   */
  protected RowPunchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowPunchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPunchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; when root is given it also supplies layout
    // params.
    return ViewDataBinding.<RowPunchLocationBinding>inflateInternal(inflater, R.layout.row_punch_location, root, attachToRoot, component);
  }

  @NonNull
  public static RowPunchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPunchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row comes back detached and without parent layout
    // params.
    return ViewDataBinding.<RowPunchLocationBinding>inflateInternal(inflater, R.layout.row_punch_location, null, false, component);
  }

  public static RowPunchLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPunchLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from row_punch_location.
    return (RowPunchLocationBinding)bind(component, view, R.layout.row_punch_location);
  }
}
