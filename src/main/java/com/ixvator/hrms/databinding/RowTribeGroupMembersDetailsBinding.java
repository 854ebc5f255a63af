/*
 * Gives typed access to the five identified views of the tribe group member details row: an edit
 * icon, a round avatar, and admin, designation and name text views. It declares no bindable data,
 * so callers set these views themselves. The inflate and bind overloads that take no component use
 * DataBindingUtil's default one. All paths end in ViewDataBinding calls keyed by
 * R.layout.row_tribe_group_members_details.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowTribeGroupMembersDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final PoppinsTextView tvAdmin;

  @NonNull
  public final PoppinsTextView tvDesignation;

  @NonNull
  public final PoppinsTextView tvName;

  /**
   * Receives views already located by the subclass and stores them. The field count tells the base
   * class how many observables to track.
   */
  protected RowTribeGroupMembersDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, CircleImageView ivImage, PoppinsTextView tvAdmin,
      PoppinsTextView tvDesignation, PoppinsTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.tvAdmin = tvAdmin;
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static RowTribeGroupMembersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * In an adapter, pass the list as root with attachToRoot false, so the adapter still attaches
   * the row itself.
   */
  @NonNull
  public static RowTribeGroupMembersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The shorter inflate overloads end here or in the next overload, which inflate this layout with
   * the given component.
   */
  @NonNull
  @Deprecated
  public static RowTribeGroupMembersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowTribeGroupMembersDetailsBinding>inflateInternal(inflater, R.layout.row_tribe_group_members_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowTribeGroupMembersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTribeGroupMembersDetailsBinding>inflateInternal(inflater, R.layout.row_tribe_group_members_details, null, false, component);
  }

  @NonNull
  public static RowTribeGroupMembersDetailsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, because the base lookup is keyed by its layout id.
   */
  @NonNull
  @Deprecated
  public static RowTribeGroupMembersDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowTribeGroupMembersDetailsBinding)bind(component, view, R.layout.row_tribe_group_members_details);
  }
}
