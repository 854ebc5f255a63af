/*
 * Exposes the fragment_active_team_trip layout as a binding with one typed field, the
 * FragmentContainerView named map. Each inflate overload ends in inflateInternal with that layout
 * id, and both bind overloads go through the component-aware bind. The forms without a component
 * pass DataBindingUtil.getDefaultComponent(). The class is abstract, so the instance comes from
 * the data binding lookup for this layout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvator.hrms.R;

@SuppressWarnings("unchecked")
public abstract class FragmentActiveTeamTripBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView map;

  protected FragmentActiveTeamTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
  }

  @NonNull
  public static FragmentActiveTeamTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveTeamTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with a null
    // root nothing is attached.
    return ViewDataBinding.<FragmentActiveTeamTripBinding>inflateInternal(inflater, R.layout.fragment_active_team_trip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveTeamTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveTeamTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout attributes on the layout's root element are not applied
    // against a parent.
    return ViewDataBinding.<FragmentActiveTeamTripBinding>inflateInternal(inflater, R.layout.fragment_active_team_trip, null, false, component);
  }

  @NonNull
  public static FragmentActiveTeamTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveTeamTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_active_team_trip layout; the cast assumes the lookup
    // yields this binding type.
    return (FragmentActiveTeamTripBinding)bind(component, view, R.layout.fragment_active_team_trip);
  }
}
