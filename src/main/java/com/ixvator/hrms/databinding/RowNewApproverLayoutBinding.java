/*
 * Holds typed references to the views of the approver row layout and offers static factories that
 * create or attach an instance for that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand the
 * row_new_approver_layout id to ViewDataBinding's inflateInternal or bind, which return the
 * binding for that layout. No bindable variables are declared, so callers fill the name, remarks,
 * date and profile image views themselves after inflation.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowNewApproverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDottedView;

  @NonNull
  public final View greyCircle;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final View topDottedView;

  @NonNull
  public final RobotoTextView tvApproverName;

  @NonNull
  public final RobotoTextView tvRemarks;

  @NonNull
  public final RobotoTextView tvUpdatedOn;

  /**
   * Stores the views it is handed; the first three arguments go unchanged to ViewDataBinding.
   */
  protected RowNewApproverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDottedView, View greyCircle, CircleImageView ivProfileImage, View topDottedView,
      RobotoTextView tvApproverName, RobotoTextView tvRemarks, RobotoTextView tvUpdatedOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDottedView = bottomDottedView;
    this.greyCircle = greyCircle;
    this.ivProfileImage = ivProfileImage;
    this.topDottedView = topDottedView;
    this.tvApproverName = tvApproverName;
    this.tvRemarks = tvRemarks;
    this.tvUpdatedOn = tvUpdatedOn;
  }

  @NonNull
  public static RowNewApproverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; with a null root nothing
    // is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewApproverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNewApproverLayoutBinding>inflateInternal(inflater, R.layout.row_new_approver_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewApproverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewApproverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row comes back detached and no parent
    // layout params are applied.
    return ViewDataBinding.<RowNewApproverLayoutBinding>inflateInternal(inflater, R.layout.row_new_approver_layout, null, false, component);
  }

  public static RowNewApproverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNewApproverLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a row_new_approver_layout layout, so bind
    // returns the binding for that layout.
    return (RowNewApproverLayoutBinding)bind(component, view, R.layout.row_new_approver_layout);
  }
}
