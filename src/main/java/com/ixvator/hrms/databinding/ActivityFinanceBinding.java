/*
 * Declares the data-binding holder for the activity_finance layout, exposing its tab strip,
 * toolbar, heading text and ViewPager2 as final fields. The static inflate and bind methods hand
 * the work to ViewDataBinding, and the overloads without a component pass DataBindingUtil's
 * default binding component.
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

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.hrms.R;

public abstract class ActivityFinanceBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass the views they located, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, Toolbar toolbar, PoppinsBoldTextView tvHeading, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the deprecated four-argument form given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceBinding>inflateInternal(inflater, R.layout.activity_finance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinanceBinding>inflateInternal(inflater, R.layout.activity_finance, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_finance, using the default component.
   */
  public static ActivityFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from, and the result is cast
    // to this type.
    return (ActivityFinanceBinding)bind(component, view, R.layout.activity_finance);
  }
}
