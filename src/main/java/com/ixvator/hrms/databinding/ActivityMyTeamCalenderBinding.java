/*
 * Declares the data-binding base type for activity_my_team_calender, exposing eight views as final
 * fields that the constructor fills once. Every static factory goes through ViewDataBinding: the
 * inflate calls use inflateInternal with the layout id, and bind maps an existing view through the
 * same layout id. The non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.CustomOnePageViewPager;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMyTeamCalenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnApply;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final CustomOnePageViewPager viewPager;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the view
   * arguments are stored as given, with no null checks here.
   */
  protected ActivityMyTeamCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnApply, ImageView btnInfo, CircleImageView ivProfile, TabLayout tabs,
      Toolbar toolbar, RobotoTextView tvContent, RobotoBoldTextView tvHeading,
      CustomOnePageViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnInfo = btnInfo;
    this.ivProfile = ivProfile;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyTeamCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the default component makes this overload equal to the deprecated one called with
    // DataBindingUtil's current default.
    return ActivityMyTeamCalenderBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTeamCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal decides attachment from attachToParent, unlike the view-binding classes
    // here, which inflate unattached and add the root themselves.
    return ViewDataBinding.<ActivityMyTeamCalenderBinding>inflateInternal(inflater, R.layout.activity_my_team_calender, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMyTeamCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated overload, which inflates with no parent and no
    // attachment.
    return ActivityMyTeamCalenderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyTeamCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyTeamCalenderBinding>inflateInternal(inflater, R.layout.activity_my_team_calender, null, false, component);
  }

  @NonNull
  public static ActivityMyTeamCalenderBinding bind(@NonNull View view) {
    return ActivityMyTeamCalenderBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTeamCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the binding that ViewDataBinding returns for this layout
    // id must be an instance of it.
    return (ActivityMyTeamCalenderBinding)bind(component, view, R.layout.activity_my_team_calender);
  }
}
