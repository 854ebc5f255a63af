/*
 * Declares typed handles for the generic approval row: a raised-by avatar, an approver list, and
 * date, reason and request-type text. The protected constructor stores the views a subclass
 * locates. The static inflate and bind overloads route to ViewDataBinding.inflateInternal or the
 * superclass bind with the row_approver_generic layout id, filling in DataBindingUtil's default
 * component when none is given.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowApproverGenericBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivRaisedBy;

  /**
   * Holds the layout's root: the subclass passes its root LinearLayout, slot 0, here rather than a
   * child view.
   */
  @NonNull
  public final LinearLayout llMyGeneric;

  @NonNull
  public final RecyclerView rvApprover;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvDateLabel;

  @NonNull
  public final RobotoTextView tvRaisedBy;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoTextView tvReason;

  @NonNull
  public final RobotoTextView tvReasonLabel;

  @NonNull
  public final RobotoTextView tvRequestType;

  /**
   * Parameters after the local field count must arrive in this order. Several are RobotoTextView,
   * so a swapped pair would still compile.
   */
  protected RowApproverGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivRaisedBy, LinearLayout llMyGeneric, RecyclerView rvApprover,
      RobotoTextView tvDate, RobotoTextView tvDateLabel, RobotoTextView tvRaisedBy,
      RobotoTextView tvRaisedOn, RobotoTextView tvReason, RobotoTextView tvReasonLabel,
      RobotoTextView tvRequestType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRaisedBy = ivRaisedBy;
    this.llMyGeneric = llMyGeneric;
    this.rvApprover = rvApprover;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvRaisedBy = tvRaisedBy;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvRequestType = tvRequestType;
  }

  @NonNull
  public static RowApproverGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view hierarchy from row_approver_generic and returns its binding.
    return ViewDataBinding.<RowApproverGenericBinding>inflateInternal(inflater, R.layout.row_approver_generic, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproverGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<RowApproverGenericBinding>inflateInternal(inflater, R.layout.row_approver_generic, null, false, component);
  }

  public static RowApproverGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApproverGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the row_approver_generic layout id and casts it
    // to this type.
    return (RowApproverGenericBinding)bind(component, view, R.layout.row_approver_generic);
  }
}
