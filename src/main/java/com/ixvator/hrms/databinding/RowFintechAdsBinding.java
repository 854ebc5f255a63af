/*
 * Holds an image and two text views from the row_fintech_ads layout, and offers static factories
 * that inflate that layout or bind to a view already inflated from it. No bindable variable is
 * declared, so callers set the image and texts directly. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones, which call the base with this
 * layout's resource id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class RowFintechAdsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRow;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Stores the view references passed in, after handing the root and the field count to the base
   * class.
   */
  protected RowFintechAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRow, TextView tvHeading, TextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRow = ivRow;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @NonNull
  public static RowFintechAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; the component overload is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFintechAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view joins root only if attachToRoot is true.
    return ViewDataBinding.<RowFintechAdsBinding>inflateInternal(inflater, R.layout.row_fintech_ads, root, attachToRoot, component);
  }

  @NonNull
  public static RowFintechAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFintechAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent, so the root view has no parent layout params yet.
    return ViewDataBinding.<RowFintechAdsBinding>inflateInternal(inflater, R.layout.row_fintech_ads, null, false, component);
  }

  public static RowFintechAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFintechAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from row_fintech_ads.
    return (RowFintechAdsBinding)bind(component, view, R.layout.row_fintech_ads);
  }
}
