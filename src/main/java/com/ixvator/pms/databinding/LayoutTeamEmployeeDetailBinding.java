/*
 * Abstract data binding for the layout_team_employee_detail layout. It holds the member image, the
 * employee code text and the name text, and it has no bindable variables. Every inflate and bind
 * overload hands the layout id and a binding component, the default one unless given, to
 * ViewDataBinding, which chooses the concrete binding for that layout.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutTeamEmployeeDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivMemberImage;

  @NonNull
  public final RobotoTextView tvEmployeeCode;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  /**
   * _localFieldCount is the number of observable fields the base class watches. The implementation
   * passes 0, because nothing in this layout is observed.
   */
  protected LayoutTeamEmployeeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivMemberImage, RobotoTextView tvEmployeeCode,
      RobotoSemiboldTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberImage = ivMemberImage;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutTeamEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the usual entry point when the caller has no
    // component of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root only when attachToRoot is true. In
    // both cases it returns the binding for the layout's own root view.
    return ViewDataBinding.<LayoutTeamEmployeeDetailBinding>inflateInternal(inflater, R.layout.layout_team_employee_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTeamEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the result is detached; the caller adds getRoot()
    // wherever it is needed.
    return ViewDataBinding.<LayoutTeamEmployeeDetailBinding>inflateInternal(inflater, R.layout.layout_team_employee_detail, null, false, component);
  }

  @NonNull
  public static LayoutTeamEmployeeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTeamEmployeeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds because the lookup is keyed on the
    // layout_team_employee_detail id.
    return (LayoutTeamEmployeeDetailBinding)bind(component, view, R.layout.layout_team_employee_detail);
  }
}
