/*
 * Declares the data-binding holder for the team employee detail layout: a member photo, an
 * employee code and a name. The class is abstract, and its fields are filled only through the
 * protected constructor by a concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_team_employee_detail. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the component parameter is typed Object throughout.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutTeamEmployeeDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivMemberImage;

  @NonNull
  public final RobotoTextView tvEmployeeCode;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields it
   * tracks for the subclass.
   */
  protected LayoutTeamEmployeeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivMemberImage, RobotoTextView tvEmployeeCode, RobotoSemiboldTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberImage = ivMemberImage;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutTeamEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_team_employee_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTeamEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil and returns the binding
    // built for it, cast to this type.
    return ViewDataBinding.<LayoutTeamEmployeeDetailBinding>inflateInternal(inflater, R.layout.layout_team_employee_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTeamEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attaching, so the root gets no container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_team_employee_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTeamEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutTeamEmployeeDetailBinding>inflateInternal(inflater, R.layout.layout_team_employee_detail, null, false, component);
  }

  public static LayoutTeamEmployeeDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutTeamEmployeeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id over view; the cast relies on
    // that binding extending this class.
    return (LayoutTeamEmployeeDetailBinding)bind(component, view, R.layout.layout_team_employee_detail);
  }
}
