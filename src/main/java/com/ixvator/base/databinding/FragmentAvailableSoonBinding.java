/*
 * Abstract data-binding class for the available-soon fragment layout, exposing a single label. The
 * inflate overloads go to ViewDataBinding.inflateInternal with R.layout.fragment_available_soon,
 * and the bind overloads to the base bind, each returning the runtime's concrete subclass.
 * Overloads without a component first fetch DataBindingUtil's default component.
 */
package com.ixvator.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;

public abstract class FragmentAvailableSoonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  /**
   * Stores the one label after the base constructor records the component, root and count of
   * observed local fields.
   */
  protected FragmentAvailableSoonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static FragmentAvailableSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the fragment container as root with attachToRoot false when inflating in a fragment, so
    // the fragment manager performs the attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvailableSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAvailableSoonBinding>inflateInternal(inflater, R.layout.fragment_available_soon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAvailableSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvailableSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflation with no parent, so no layout params are set from a container.
    return ViewDataBinding.<FragmentAvailableSoonBinding>inflateInternal(inflater, R.layout.fragment_available_soon, null, false, component);
  }

  @NonNull
  public static FragmentAvailableSoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAvailableSoonBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view tree from this layout; the cast narrows the generic ViewDataBinding the
    // runtime returns.
    return (FragmentAvailableSoonBinding)bind(component, view, R.layout.fragment_available_soon);
  }
}
