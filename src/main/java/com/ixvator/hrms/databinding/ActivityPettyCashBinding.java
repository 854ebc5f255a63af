/*
 * Declares the data-binding type for the petty cash screen, which holds an app bar, toolbar,
 * heading text, tab strip and ViewPager2. The class is abstract and has no lookup code of its own.
 * Its static inflate and bind methods pass the activity_petty_cash layout ID to ViewDataBinding's
 * internal routines, using either DataBindingUtil's default component or one supplied by the
 * caller.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.hrms.R;

public abstract class ActivityPettyCashBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsSemiBoldTextView tvHeading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * ViewDataBinding receives the first three arguments; the five views are stored as public final
   * fields, and those fields stay fixed for the life of the binding.
   */
  protected ActivityPettyCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TabLayout tabs, Toolbar toolbar, PoppinsSemiBoldTextView tvHeading,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPettyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers do not need the deprecated overload
    // that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPettyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates activity_petty_cash into root, attaches it when
    // attachToRoot is true, and returns it typed as this class.
    return ViewDataBinding.<ActivityPettyCashBinding>inflateInternal(inflater, R.layout.activity_petty_cash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPettyCashBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is involved: the overload called next passes null for root and false for
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPettyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPettyCashBinding>inflateInternal(inflater, R.layout.activity_petty_cash, null, false, component);
  }

  @NonNull
  public static ActivityPettyCashBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPettyCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID passed to ViewDataBinding.bind ties the view to activity_petty_cash, and the
    // cast narrows the result to this class.
    return (ActivityPettyCashBinding)bind(component, view, R.layout.activity_petty_cash);
  }
}
