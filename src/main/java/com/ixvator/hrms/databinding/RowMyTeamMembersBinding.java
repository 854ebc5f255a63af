/*
 * Holds typed references to the views of the row_my_team_members layout and provides the static
 * entry points that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to a view that
 * has already been inflated, and the subclass RowMyTeamMembersBindingImpl fills the view fields.
 * No bindable variables are declared, so callers set the name, status, contact and location text
 * directly through the public fields.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowMyTeamMembersBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivMemberImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llDetails;

  @NonNull
  public final LinearLayout llStatuses;

  @NonNull
  public final RobotoTextView tvDesignation;

  @NonNull
  public final RobotoTextView tvEmail;

  @NonNull
  public final RobotoTextView tvLocation;

  @NonNull
  public final RobotoTextView tvMemberName;

  @NonNull
  public final RobotoTextView tvMemberStatus;

  @NonNull
  public final RobotoTextView tvOnPip;

  @NonNull
  public final RobotoTextView tvPhoneNumber;

  @NonNull
  public final RobotoTextView tvReportsTo;

  /**
   * Reached only through a subclass constructor. The view arguments arrive already cast from the
   * mapped view array and are stored once, so each field points at the same view for the binding's
   * whole life.
   */
  protected RowMyTeamMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivMemberImage, ImageView ivMore, LinearLayoutCompat llDetails,
      LinearLayout llStatuses, RobotoTextView tvDesignation, RobotoTextView tvEmail,
      RobotoTextView tvLocation, RobotoTextView tvMemberName, RobotoTextView tvMemberStatus,
      RobotoTextView tvOnPip, RobotoTextView tvPhoneNumber, RobotoTextView tvReportsTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberImage = ivMemberImage;
    this.ivMore = ivMore;
    this.llDetails = llDetails;
    this.llStatuses = llStatuses;
    this.tvDesignation = tvDesignation;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvMemberName = tvMemberName;
    this.tvMemberStatus = tvMemberStatus;
    this.tvOnPip = tvOnPip;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvReportsTo = tvReportsTo;
  }

  /**
   * Supplies the library's default binding component. A non-null parent lets the inflated root
   * take that parent's layout params, while attachToParent decides whether the root is also added
   * to the parent.
   */
  @NonNull
  public static RowMyTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMyTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RowMyTeamMembersBinding>inflateInternal(inflater, R.layout.row_my_team_members, parent, attachToParent, component);
  }

  @NonNull
  public static RowMyTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMyTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMyTeamMembersBinding>inflateInternal(inflater, R.layout.row_my_team_members, null, false, component);
  }

  public static RowMyTeamMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyTeamMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, which gives back the binding for an
    // already inflated root view. The cast holds because the layout id selects this binding type.
    return (RowMyTeamMembersBinding)bind(component, view, R.layout.row_my_team_members);
  }
}
