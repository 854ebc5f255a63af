/*
 * Declares the data-binding type for the offline list layout, holding its app bar, toolbar, data
 * list and no-data placeholder. The class is abstract, and callers obtain instances only through
 * the static inflate and bind methods. Those methods hand off to ViewDataBinding with this
 * layout's resource ID, using DataBindingUtil's default component unless one is given explicitly.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class ActivityOfflineListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; the four view
   * arguments are then stored as public final fields.
   */
  protected ActivityOfflineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, NoDataView llPlaceholder, RecyclerView rvData,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.llPlaceholder = llPlaceholder;
    this.rvData = rvData;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOfflineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overload supplies the default component and then uses the same path as
    // the explicit-component form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attaching and construction of the binding are all left to
    // ViewDataBinding.inflateInternal, keyed by the activity_offline_list layout ID.
    return ViewDataBinding.<ActivityOfflineListBinding>inflateInternal(inflater, R.layout.activity_offline_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the overload called next passes null and false for root and
    // attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineListBinding>inflateInternal(inflater, R.layout.activity_offline_list, null, false, component);
  }

  @NonNull
  public static ActivityOfflineListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfflineListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns its base type for the activity_offline_list layout ID, and the
    // cast narrows it to this class.
    return (ActivityOfflineListBinding)bind(component, view, R.layout.activity_offline_list);
  }
}
