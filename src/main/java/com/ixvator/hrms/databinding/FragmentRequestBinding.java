/*
 * Base type for the data binding of the fragment_request layout. It exposes seven child views,
 * among them two spinners, a tab layout and a ViewPager2, and declares no bindable variables. Its
 * static methods inflate or bind the layout through ViewDataBinding, which builds the concrete
 * subclass for this layout id. Overloads without a component use DataBindingUtil's default
 * component; the ones that take one explicitly are deprecated.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.hrms.R;

public abstract class FragmentRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout2;

  /**
   * A ConstraintLayout Guideline, which exists only as a positioning reference for other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatSpinner spRequestStatus;

  @NonNull
  public final AppCompatSpinner spRequestType;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final PoppinsBoldTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by the concrete subclass, which supplies the views after mapping the layout;
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected FragmentRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout2, Guideline guideline, AppCompatSpinner spRequestStatus,
      AppCompatSpinner spRequestType, TabLayout tabs, PoppinsBoldTextView tvTitle,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout2 = appBarLayout2;
    this.guideline = guideline;
    this.spRequestStatus = spRequestStatus;
    this.spRequestType = spRequestType;
    this.tabs = tabs;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and casts the resulting binding; root and attachToRoot follow
    // LayoutInflater rules.
    return ViewDataBinding.<FragmentRequestBinding>inflateInternal(inflater, R.layout.fragment_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attaching, so the returned view has no parent.
    return ViewDataBinding.<FragmentRequestBinding>inflateInternal(inflater, R.layout.fragment_request, null, false, component);
  }

  @NonNull
  public static FragmentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an already inflated view of this layout; a view from another layout
    // fails the cast or the lookup.
    return (FragmentRequestBinding)bind(component, view, R.layout.fragment_request);
  }
}
