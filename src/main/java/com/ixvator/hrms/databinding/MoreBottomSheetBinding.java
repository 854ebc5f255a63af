/*
 * Holds typed references to four views of the more_bottom_sheet layout: a FrameLayout, a notch
 * image, a heading text view and a RecyclerView. Static factories create the binding through the
 * data binding runtime. Every factory passes R.layout.more_bottom_sheet to inflateInternal or the
 * runtime's bind, and the runtime builds the binding from that id. The protected constructor then
 * fills the final fields once.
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
import com.ixvator.hrms.R;

public abstract class MoreBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final RecyclerView rvMoreGrid;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  /**
   * _localFieldCount tells the runtime how many observable fields to watch. The views arrive
   * already cast and are stored unchanged.
   */
  protected MoreBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch, RecyclerView rvMoreGrid,
      PoppinsSemiBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.rvMoreGrid = rvMoreGrid;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static MoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root, as with LayoutInflater, so root must be
    // non-null in that case.
    return ViewDataBinding.<MoreBottomSheetBinding>inflateInternal(inflater, R.layout.more_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static MoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: layout params wait until the caller adds the view.
    return ViewDataBinding.<MoreBottomSheetBinding>inflateInternal(inflater, R.layout.more_bottom_sheet, null, false, component);
  }

  public static MoreBottomSheetBinding bind(@NonNull View view) {
    // Wraps an existing view that must be the root of an inflated more_bottom_sheet; no views are
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding class from the layout id; the result is cast to this
    // abstract type.
    return (MoreBottomSheetBinding)bind(component, view, R.layout.more_bottom_sheet);
  }
}
