/*
 * Abstract data binding for the view_lottie_placeholder layout that exposes its single
 * LottieAnimationView as lottieView. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Every overload
 * without a component passes DataBindingUtil's default component.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvator.base.R;

public abstract class ViewLottiePlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  protected ViewLottiePlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is stored as given and stays the same for the life of the binding.
    this.lottieView = lottieView;
  }

  @NonNull
  public static ViewLottiePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLottiePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the placeholder is not added
    // to it.
    return ViewDataBinding.<ViewLottiePlaceholderBinding>inflateInternal(inflater, R.layout.view_lottie_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLottiePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLottiePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the layout params of the XML root are dropped.
    return ViewDataBinding.<ViewLottiePlaceholderBinding>inflateInternal(inflater, R.layout.view_lottie_placeholder, null, false, component);
  }

  @NonNull
  public static ViewLottiePlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLottiePlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_lottie_placeholder layout, since bind looks up
    // the binding by that layout id.
    return (ViewLottiePlaceholderBinding)bind(component, view, R.layout.view_lottie_placeholder);
  }
}
