/*
 * Declares typed handles for the leave-approval row: a file-name text, a file-type image and a
 * proof label alongside the raised-by and approver views. A subclass finds the views and passes
 * them to the protected constructor, which stores each in a final field. The static inflate and
 * bind overloads reach that subclass through ViewDataBinding.inflateInternal or the superclass
 * bind, using the row_approver_leave layout id.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowApproverLeaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final CircleImageView ivRaisedBy;

  @NonNull
  public final RelativeLayout llFiles;

  @NonNull
  public final RobotoTextView proofLabel;

  @NonNull
  public final RecyclerView rvApprover;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvLeaveTime;

  /**
   * Declared as a plain TextView, unlike the RobotoTextView fields around it, so only TextView
   * members are available through this handle.
   */
  @NonNull
  public final TextView tvMyFilename;

  @NonNull
  public final RobotoTextView tvRaisedBy;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoTextView tvReason;

  @NonNull
  public final RobotoTextView tvTimeLabel;

  @NonNull
  public final RobotoTextView tvType;

  @NonNull
  public final RobotoTextView tvTypeLabel;

  /**
   * Views follow the same alphabetical order as the fields. A subclass must pass them positionally
   * in that order: nine of them share the RobotoTextView type, so a swap would still compile.
   */
  protected RowApproverLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFileType, CircleImageView ivRaisedBy, RelativeLayout llFiles,
      RobotoTextView proofLabel, RecyclerView rvApprover, RobotoTextView tvDate,
      RobotoTextView tvLeaveTime, TextView tvMyFilename, RobotoTextView tvRaisedBy,
      RobotoTextView tvRaisedOn, RobotoTextView tvReason, RobotoTextView tvTimeLabel,
      RobotoTextView tvType, RobotoTextView tvTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFileType = ivFileType;
    this.ivRaisedBy = ivRaisedBy;
    this.llFiles = llFiles;
    this.proofLabel = proofLabel;
    this.rvApprover = rvApprover;
    this.tvDate = tvDate;
    this.tvLeaveTime = tvLeaveTime;
    this.tvMyFilename = tvMyFilename;
    this.tvRaisedBy = tvRaisedBy;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvTimeLabel = tvTimeLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  @NonNull
  public static RowApproverLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowApproverLeaveBinding>inflateInternal(inflater, R.layout.row_approver_leave, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproverLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<RowApproverLeaveBinding>inflateInternal(inflater, R.layout.row_approver_leave, null, false, component);
  }

  public static RowApproverLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApproverLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view by the row_approver_leave layout id and casts the result to
    // this type.
    return (RowApproverLeaveBinding)bind(component, view, R.layout.row_approver_leave);
  }
}
