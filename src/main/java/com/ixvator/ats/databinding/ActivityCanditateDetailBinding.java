/*
 * Abstract data-binding handle for the activity_canditate_detail layout, holding final references
 * to the layout's views and one bindable InterviewlistItem. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout's resource ID.
 * ActivityCanditateDetailBindingImpl passes the mapped views to the constructor and implements
 * setResponse, which fills the text views from the item.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.ats.R;
import com.ixvator.base.pojo.ats.InterviewlistItem;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;

public abstract class ActivityCanditateDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FlexboxLayout fbDetails;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RobotoTextView tvEmail;

  @NonNull
  public final RobotoTextView tvJobId;

  @NonNull
  public final RobotoTextView tvLocation;

  @NonNull
  public final RobotoTextView tvMemberName;

  @NonNull
  public final RobotoSemiboldTextView tvTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Current candidate item, possibly null; written by the subclass's setResponse and returned by
   * getResponse.
   */
  @Bindable
  protected InterviewlistItem mResponse;

  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * ActivityCanditateDetailBindingImpl passes 0. The view arguments are stored directly in the
   * public fields.
   */
  protected ActivityCanditateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout2, Button btnSubmit, FlexboxLayout fbDetails, TabLayout tabs,
      MaterialToolbar toolbar, RobotoTextView tvEmail, RobotoTextView tvJobId,
      RobotoTextView tvLocation, RobotoTextView tvMemberName, RobotoSemiboldTextView tvTime,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout2 = appBarLayout2;
    this.btnSubmit = btnSubmit;
    this.fbDetails = fbDetails;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvJobId = tvJobId;
    this.tvLocation = tvLocation;
    this.tvMemberName = tvMemberName;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind that rewrites the candidate
   * text views.
   */
  public abstract void setResponse(@Nullable InterviewlistItem response);

  @Nullable
  public InterviewlistItem getResponse() {
    return mResponse;
  }

  /**
   * Delegates using the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityCanditateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityCanditateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCanditateDetailBinding>inflateInternal(inflater, R.layout.activity_canditate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCanditateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the layout's root is inflated detached and its layout parameters are
   * not resolved against a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityCanditateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCanditateDetailBinding>inflateInternal(inflater, R.layout.activity_canditate_detail, null, false, component);
  }

  public static ActivityCanditateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from activity_canditate_detail instead of inflating a new
   * one.
   */
  @Deprecated
  public static ActivityCanditateDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCanditateDetailBinding)bind(component, view, R.layout.activity_canditate_detail);
  }
}
