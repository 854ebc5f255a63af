/*
 * Declares the binding for the row_level_item layout. It exposes no views as fields and carries a
 * single bindable ObjectiveDataRowsItem named data. The static inflate and bind factories pass the
 * layout id to ViewDataBinding and use DataBindingUtil's default component when none is given. The
 * subclass's setData stores the row that getData returns.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.R;
import com.ixvator.pms.pojo.ObjectiveDataRowsItem;

public abstract class RowLevelItemBinding extends ViewDataBinding {
  /**
   * Row shown by this layout; it is null until setData is called.
   */
  @Bindable
  protected ObjectiveDataRowsItem mData;

  /**
   * No views are passed up, because none of this layout's views are public fields.
   */
  protected RowLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ObjectiveDataRowsItem data);

  @Nullable
  public ObjectiveDataRowsItem getData() {
    return mData;
  }

  @NonNull
  public static RowLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_level_item with the given component and returns the resulting binding
    // as this type.
    return ViewDataBinding.<RowLevelItemBinding>inflateInternal(inflater, R.layout.row_level_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached anywhere.
    return ViewDataBinding.<RowLevelItemBinding>inflateInternal(inflater, R.layout.row_level_item, null, false, component);
  }

  public static RowLevelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLevelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from row_level_item.
    return (RowLevelItemBinding)bind(component, view, R.layout.row_level_item);
  }
}
