/*
 * Gives typed access to the count and label text views of the row_grace_count layout. Callers
 * obtain it by inflating the layout or by binding an already inflated root view; every overload
 * ends in ViewDataBinding with that one layout id, and those without a component pass
 * DataBindingUtil's default.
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

public abstract class RowGraceCountBinding extends ViewDataBinding {
  /**
   * No data variables are declared, so text reaches both views only by callers setting it
   * directly.
   */
  @NonNull
  public final PoppinsTextView tvCount;

  @NonNull
  public final RobotoTextView tvLabel;

  protected RowGraceCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsTextView tvCount, RobotoTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static RowGraceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set one get the app-wide
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGraceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowGraceCountBinding>inflateInternal(inflater, R.layout.row_grace_count, root, attachToRoot, component);
  }

  @NonNull
  public static RowGraceCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGraceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached root whose own layout params are not resolved
    // against a parent.
    return ViewDataBinding.<RowGraceCountBinding>inflateInternal(inflater, R.layout.row_grace_count, null, false, component);
  }

  public static RowGraceCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGraceCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_grace_count for the cast to this type to hold.
    return (RowGraceCountBinding)bind(component, view, R.layout.row_grace_count);
  }
}
