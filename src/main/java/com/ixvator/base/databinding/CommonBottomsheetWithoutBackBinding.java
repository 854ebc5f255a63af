/*
 * Declares the data-binding class for the common_bottomsheet_without_back layout: a FrameLayout
 * root, a notch image, an empty-state NoDataView, a RecyclerView and a heading. The inflate
 * overloads delegate to ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads cast the library's result for an existing view. Each overload without a component
 * argument uses DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart.
 * Instances come from CommonBottomsheetWithoutBackBindingImpl, which maps the layout's views into
 * these fields.
 */
package com.ixvator.base.databinding;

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

import com.ixvator.base.R;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.components.NoDataView;

public abstract class CommonBottomsheetWithoutBackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  protected CommonBottomsheetWithoutBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentHistoryMenuBottom, ImageView ivNotch,
      NoDataView llPlaceholder, RecyclerView rvContainer, PoppinsSemiBoldTextView tvHeading) {
    // _localFieldCount is the number of observable fields the binding tracks. The subclass in this
    // document passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivNotch = ivNotch;
    this.llPlaceholder = llPlaceholder;
    this.rvContainer = rvContainer;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static CommonBottomsheetWithoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBottomsheetWithoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<CommonBottomsheetWithoutBackBinding>inflateInternal(inflater, R.layout.common_bottomsheet_without_back, root, attachToRoot, component);
  }

  @NonNull
  public static CommonBottomsheetWithoutBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the sheet's view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBottomsheetWithoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false leave the view unattached for the caller to place.
    return ViewDataBinding.<CommonBottomsheetWithoutBackBinding>inflateInternal(inflater, R.layout.common_bottomsheet_without_back, null, false, component);
  }

  public static CommonBottomsheetWithoutBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonBottomsheetWithoutBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view was inflated from common_bottomsheet_without_back, because
    // the lookup uses that layout id.
    return (CommonBottomsheetWithoutBackBinding)bind(component, view, R.layout.common_bottomsheet_without_back);
  }
}
