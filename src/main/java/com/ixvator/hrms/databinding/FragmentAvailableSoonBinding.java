/*
 * Binds the fragment_available_soon layout to typed code: the inflate overloads build a new view
 * tree from that layout, and bind wraps a view tree that already exists. Each returns this
 * abstract type, whose tvLabel field exposes the layout's text view. The overloads without a
 * component argument pass the default binding component to their deprecated counterparts.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public abstract class FragmentAvailableSoonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  protected FragmentAvailableSoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here and final, so it refers to the same view for the binding's whole life.
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static FragmentAvailableSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    // With a null parent and attachToRoot false, the inflated root is not added anywhere, so the
    // caller must place it.
    return ViewDataBinding.<FragmentAvailableSoonBinding>inflateInternal(inflater, R.layout.fragment_available_soon, null, false, component);
  }

  public static FragmentAvailableSoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvailableSoonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base binding type.
    return (FragmentAvailableSoonBinding)bind(component, view, R.layout.fragment_available_soon);
  }
}
