/*
 * Abstract data binding for a bottom sheet with a heading, a list and a placeholder view. It holds
 * five views in final fields set once through the constructor. Static inflate and bind overloads
 * without a component argument fill in DataBindingUtil's default component. They then delegate to
 * deprecated overloads that pass the bottomsheet_with_placeholder_without_back layout id to the
 * framework, which supplies the concrete binding.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * Declares no bindable variables, so callers work with the views directly.
 */
public abstract class BottomsheetWithPlaceholderWithoutBackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  /**
   * NoDataView placeholder, kept beside the list in rvContainer.
   */
  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  /**
   * Subclasses pass the views in this order, together with the number of observable fields they
   * watch.
   */
  protected BottomsheetWithPlaceholderWithoutBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch,
      NoDataView llPlaceholder, RecyclerView rvContainer, PoppinsSemiBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.llPlaceholder = llPlaceholder;
    this.rvContainer = rvContainer;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static BottomsheetWithPlaceholderWithoutBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetWithPlaceholderWithoutBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // LayoutInflater rules apply: root supplies layout params and is attached to only when it is
    // non-null and attachToRoot is true.
    return ViewDataBinding.<BottomsheetWithPlaceholderWithoutBackBinding>inflateInternal(inflater, R.layout.bottomsheet_with_placeholder_without_back, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetWithPlaceholderWithoutBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetWithPlaceholderWithoutBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no container layout params.
    return ViewDataBinding.<BottomsheetWithPlaceholderWithoutBackBinding>inflateInternal(inflater, R.layout.bottomsheet_with_placeholder_without_back, null, false, component);
  }

  public static BottomsheetWithPlaceholderWithoutBackBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetWithPlaceholderWithoutBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the framework creates for the view.
    return (BottomsheetWithPlaceholderWithoutBackBinding)bind(component, view, R.layout.bottomsheet_with_placeholder_without_back);
  }
}
