/*
 * Data-binding class for the layout common_bottomsheet_without_back, holding its frame, notch
 * image and RecyclerView. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The class is abstract,
 * so instances come from those factories and not from direct construction.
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

import com.ixvator.hrms.R;

public abstract class CommonBottomsheetWithoutBackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final RecyclerView rvContainer;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The three views are stored as final public fields.
   */
  protected CommonBottomsheetWithoutBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch,
      RecyclerView rvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.rvContainer = rvContainer;
  }

  @NonNull
  public static CommonBottomsheetWithoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBottomsheetWithoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. root and attachToRoot follow the usual
    // LayoutInflater rules.
    return ViewDataBinding.<CommonBottomsheetWithoutBackBinding>inflateInternal(inflater, R.layout.common_bottomsheet_without_back, root, attachToRoot, component);
  }

  @NonNull
  public static CommonBottomsheetWithoutBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBottomsheetWithoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the layout params of the layout's root are not applied.
    return ViewDataBinding.<CommonBottomsheetWithoutBackBinding>inflateInternal(inflater, R.layout.common_bottomsheet_without_back, null, false, component);
  }

  public static CommonBottomsheetWithoutBackBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from common_bottomsheet_without_back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBottomsheetWithoutBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (CommonBottomsheetWithoutBackBinding)bind(component, view, R.layout.common_bottomsheet_without_back);
  }
}
