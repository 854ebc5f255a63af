package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * Data binding for row_time_count, with a count view and a label view. The binding library creates
 * the concrete instance from the layout ID.
 */
public abstract class RowTimeCountBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsTextView tvCount;

  @NonNull
  public final RobotoTextView tvLabel;

  /**
   * _localFieldCount is how many observable fields the binding tracks. Subclasses pass it through
   * unchanged.
   */
  protected RowTimeCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsTextView tvCount, RobotoTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static RowTimeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>inflate(LayoutInflater, ViewGroup, boolean)</code> version
   * instead.
   */
  @NonNull
  @Deprecated
  public static RowTimeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, so root must be non-null then.
    return ViewDataBinding.<RowTimeCountBinding>inflateInternal(inflater, R.layout.row_time_count, root, attachToRoot, component);
  }

  @NonNull
  public static RowTimeCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>inflate(LayoutInflater)</code> version instead.
   */
  @NonNull
  @Deprecated
  public static RowTimeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view comes back detached and its root layout params are not
    // resolved against any container.
    return ViewDataBinding.<RowTimeCountBinding>inflateInternal(inflater, R.layout.row_time_count, null, false, component);
  }

  public static RowTimeCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>bind(View)</code> version instead.
   */
  @Deprecated
  public static RowTimeCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_time_count layout. The library's result is cast
    // to this type.
    return (RowTimeCountBinding)bind(component, view, R.layout.row_time_count);
  }
}
