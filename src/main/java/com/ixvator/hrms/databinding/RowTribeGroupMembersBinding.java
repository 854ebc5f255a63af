/*
 * Gives typed access to the four identified views of the tribe group member row: a selection
 * checkbox, a round avatar, employee code text and name text. It declares no bindable data, so
 * callers fill these views directly once they have an instance from a static inflate or bind
 * method. The shorter overloads supply DataBindingUtil's default component and end in
 * ViewDataBinding's inflate or bind, keyed by R.layout.row_tribe_group_members.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowTribeGroupMembersBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUser;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final RobotoTextView tvEmpCode;

  @NonNull
  public final PoppinsTextView tvName;

  /**
   * Views arrive already located by the subclass. The field count passed on tells the base class
   * how many observables to watch.
   */
  protected RowTribeGroupMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUser, CircleImageView ivImage, RobotoTextView tvEmpCode, PoppinsTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUser = cbUser;
    this.ivImage = ivImage;
    this.tvEmpCode = tvEmpCode;
    this.tvName = tvName;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static RowTribeGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * In an adapter, pass the list as root with attachToRoot false. The row keeps its layout params,
   * and the adapter still attaches it.
   */
  @NonNull
  public static RowTribeGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, which inflate
   * R.layout.row_tribe_group_members with the given component.
   */
  @NonNull
  @Deprecated
  public static RowTribeGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowTribeGroupMembersBinding>inflateInternal(inflater, R.layout.row_tribe_group_members, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowTribeGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTribeGroupMembersBinding>inflateInternal(inflater, R.layout.row_tribe_group_members, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  @NonNull
  public static RowTribeGroupMembersBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, because the base lookup is keyed by its layout id.
   */
  @NonNull
  @Deprecated
  public static RowTribeGroupMembersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowTribeGroupMembersBinding)bind(component, view, R.layout.row_tribe_group_members);
  }
}
