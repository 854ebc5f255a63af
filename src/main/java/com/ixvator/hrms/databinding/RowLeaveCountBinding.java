/*
 * Declares typed handles to tvCount and tvLabel in the row_leave_count layout on top of
 * ViewDataBinding, with static factories that inflate the layout or bind an existing view. Each of
 * these factories passes R.layout.row_leave_count to ViewDataBinding. The overloads without a
 * component fill in DataBindingUtil's default component.
 */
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

public abstract class RowLeaveCountBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsTextView tvCount;

  @NonNull
  public final RobotoTextView tvLabel;

  /**
   * Stores the two views after ViewDataBinding has been set up with the local field count.
   */
  protected RowLeaveCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsTextView tvCount, RobotoTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static RowLeaveCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the inflated result as this binding.
    return ViewDataBinding.<RowLeaveCountBinding>inflateInternal(inflater, R.layout.row_leave_count, root, attachToRoot, component);
  }

  @NonNull
  public static RowLeaveCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload that inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row comes back unattached; the caller must add it to a parent.
    return ViewDataBinding.<RowLeaveCountBinding>inflateInternal(inflater, R.layout.row_leave_count, null, false, component);
  }

  public static RowLeaveCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLeaveCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's static bind returns the base binding type.
    return (RowLeaveCountBinding)bind(component, view, R.layout.row_leave_count);
  }
}
