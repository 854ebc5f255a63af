/*
 * Declares the typed views of the activity_tribe_add_direct_message layout as an abstract
 * data-binding class; the data binding library supplies the concrete instance. Every inflate and
 * bind overload ends in a ViewDataBinding call that takes this layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() into the deprecated overloads that
 * take a component explicitly.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class ActivityTribeAddDirectMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsTextView tvHeading;

  /**
   * Protected, so instances come only through the library's inflate or bind paths.
   * _localFieldCount is passed to ViewDataBinding unchanged, and the view fields are only stored.
   */
  protected ActivityTribeAddDirectMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, EditText etSearch, NoDataView llPlaceholder,
      RecyclerView rvMembers, Toolbar toolbar, PoppinsTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.etSearch = etSearch;
    this.llPlaceholder = llPlaceholder;
    this.rvMembers = rvMembers;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityTribeAddDirectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the deprecated overload behave the same
    // unless a caller supplies its own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTribeAddDirectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTribeAddDirectMessageBinding>inflateInternal(inflater, R.layout.activity_tribe_add_direct_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTribeAddDirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTribeAddDirectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the root gets no parent layout params and the
    // caller must attach it.
    return ViewDataBinding.<ActivityTribeAddDirectMessageBinding>inflateInternal(inflater, R.layout.activity_tribe_add_direct_message, null, false, component);
  }

  public static ActivityTribeAddDirectMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTribeAddDirectMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(component, view, layoutId) returns the general ViewDataBinding type, so the result is
    // cast to this class for the given layout id.
    return (ActivityTribeAddDirectMessageBinding)bind(component, view, R.layout.activity_tribe_add_direct_message);
  }
}
