/*
 * Holds a count text and two text views from the row_feed_child layout, and provides static
 * factories that create this binding from an inflater or from a view that already exists. No
 * bindable variable is declared, so callers set the text on these fields directly. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, and
 * these call the base with the row_feed_child resource.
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

public abstract class RowFeedChildBinding extends ViewDataBinding {
  @NonNull
  public final PoppinsTextView tvCount;

  @NonNull
  public final RobotoTextView tvHeading;

  @NonNull
  public final RobotoTextView tvSubHeading;

  /**
   * Stores views that the caller has already found and cast; tvCount is a Poppins text view, while
   * both headings are Roboto views.
   */
  protected RowFeedChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PoppinsTextView tvCount, RobotoTextView tvHeading, RobotoTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public static RowFeedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the overload that takes a component is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFeedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view is attached to root only if attachToRoot is true.
    return ViewDataBinding.<RowFeedChildBinding>inflateInternal(inflater, R.layout.row_feed_child, root, attachToRoot, component);
  }

  @NonNull
  public static RowFeedChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFeedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view is detached and has no parent layout params.
    return ViewDataBinding.<RowFeedChildBinding>inflateInternal(inflater, R.layout.row_feed_child, null, false, component);
  }

  public static RowFeedChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFeedChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from row_feed_child.
    return (RowFeedChildBinding)bind(component, view, R.layout.row_feed_child);
  }
}
