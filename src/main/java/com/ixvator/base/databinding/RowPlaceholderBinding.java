/*
 * Abstract data-binding class for the row_placeholder layout, holding its single NoDataView. Every
 * inflate and bind overload goes through ViewDataBinding's inflateInternal or bind with the
 * row_placeholder layout id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component, and the concrete subclass does the view
 * mapping and dirty tracking.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;
import com.ixvator.base.utils.components.NoDataView;

public abstract class RowPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final NoDataView llPlaceholder;

  protected RowPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoDataView llPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPlaceholder = llPlaceholder;
  }

  @NonNull
  public static RowPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for row_placeholder; with attachToRoot true, root
    // must be the container the row is added to.
    return ViewDataBinding.<RowPlaceholderBinding>inflateInternal(inflater, R.layout.row_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static RowPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<RowPlaceholderBinding>inflateInternal(inflater, R.layout.row_placeholder, null, false, component);
  }

  public static RowPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this view and layout id; the cast
    // assumes the view was inflated from row_placeholder.
    return (RowPlaceholderBinding)bind(component, view, R.layout.row_placeholder);
  }
}
