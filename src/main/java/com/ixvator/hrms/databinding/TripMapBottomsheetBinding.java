/*
 * Declares the data-binding type for the trip_map_bottomsheet layout, which holds five view
 * references: a FrameLayout root, two ImageViews, a PoppinsBoldTextView heading and a WebView.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every
 * bind overload ends in ViewDataBinding.bind. The data binding library then returns the concrete
 * subclass that fills these fields through the protected constructor. The fields are final, so
 * they are set once and keep pointing at the same views for the binding's life.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.hrms.R;

public abstract class TripMapBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final WebView wvMaps;

  /**
   * Subclasses pass the views already found in the inflated tree, together with the count of
   * observable fields they track, which the base class uses to size its listener slots.
   */
  protected TripMapBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentHistoryMenuBottom, ImageView ivBack, ImageView ivNotch,
      PoppinsBoldTextView tvHeading, WebView wvMaps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.ivBack = ivBack;
    this.ivNotch = ivNotch;
    this.tvHeading = tvHeading;
    this.wvMaps = wvMaps;
  }

  @NonNull
  public static TripMapBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripMapBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters, or none when null.
    return ViewDataBinding.<TripMapBottomsheetBinding>inflateInternal(inflater, R.layout.trip_map_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static TripMapBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have nothing to resolve
    // against until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripMapBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TripMapBottomsheetBinding>inflateInternal(inflater, R.layout.trip_map_bottomsheet, null, false, component);
  }

  public static TripMapBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripMapBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from trip_map_bottomsheet, because the library picks the binding class by
    // that layout id before the cast here.
    return (TripMapBottomsheetBinding)bind(component, view, R.layout.trip_map_bottomsheet);
  }
}
