/*
 * Holds the two text views of the grace count row, a count and its label, and provides static
 * factories for the row_new_grace_count layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which delegate to ViewDataBinding's
 * inflateInternal or bind. No bindable variables are declared, so callers set both texts directly.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowNewGraceCountBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSemiboldTextView tvCount;

  @NonNull
  public final RobotoTextView tvLabel;

  /**
   * Stores the two views handed in; the first three arguments go unchanged to ViewDataBinding.
   */
  protected RowNewGraceCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSemiboldTextView tvCount, RobotoTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static RowNewGraceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewGraceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNewGraceCountBinding>inflateInternal(inflater, R.layout.row_new_grace_count, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewGraceCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewGraceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the row comes back detached.
    return ViewDataBinding.<RowNewGraceCountBinding>inflateInternal(inflater, R.layout.row_new_grace_count, null, false, component);
  }

  public static RowNewGraceCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNewGraceCountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a row_new_grace_count layout for this cast to hold.
    return (RowNewGraceCountBinding)bind(component, view, R.layout.row_new_grace_count);
  }
}
