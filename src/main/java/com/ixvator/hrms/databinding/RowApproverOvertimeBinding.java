/*
 * Abstract binding type for the overtime approver row layout. It holds final references to eleven
 * views of that layout and offers static inflate and bind factories, all tied to
 * R.layout.row_approver_overtime. The plain overloads fetch DataBindingUtil's default component
 * and forward to the deprecated ones. Those call into ViewDataBinding, which creates the concrete
 * subclass, and that subclass feeds the mapped views into the protected constructor in parameter
 * order.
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

public abstract class RowApproverOvertimeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivRaisedBy;

  /**
   * Filled by the subclass with the root LinearLayout at slot 0, so it is the row's outermost
   * view.
   */
  @NonNull
  public final LinearLayout llMyGeneric;

  @NonNull
  public final RecyclerView rvApprover;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvDateLabel;

  /**
   * The subclass binds this to the tvLeaveTime id in the overtime layout, next to tvTimeLabel.
   */
  @NonNull
  public final RobotoTextView tvLeaveTime;

  @NonNull
  public final RobotoTextView tvRaisedBy;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  /**
   * Set from the view whose id is tv_Reason, which is a different id from the tvReason used in the
   * leave row.
   */
  @NonNull
  public final RobotoTextView tvReason;

  @NonNull
  public final RobotoTextView tvReasonLabel;

  @NonNull
  public final RobotoTextView tvTimeLabel;

  /**
   * The parameter order here fixes the order of the casts in the subclass constructor. Reordering
   * parameters means reordering those casts, or a view could land in the wrong field.
   */
  protected RowApproverOvertimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivRaisedBy, LinearLayout llMyGeneric, RecyclerView rvApprover,
      RobotoTextView tvDate, RobotoTextView tvDateLabel, RobotoTextView tvLeaveTime,
      RobotoTextView tvRaisedBy, RobotoTextView tvRaisedOn, RobotoTextView tvReason,
      RobotoTextView tvReasonLabel, RobotoTextView tvTimeLabel) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRaisedBy = ivRaisedBy;
    this.llMyGeneric = llMyGeneric;
    this.rvApprover = rvApprover;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvLeaveTime = tvLeaveTime;
    this.tvRaisedBy = tvRaisedBy;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvTimeLabel = tvTimeLabel;
  }

  @NonNull
  public static RowApproverOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or null
    // if never set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static RowApproverOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the row
    // itself. With true, the row is attached to root at once.
    return ViewDataBinding.<RowApproverOvertimeBinding>inflateInternal(inflater, R.layout.row_approver_overtime, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproverOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} instead
   */
  @NonNull
  @Deprecated
  public static RowApproverOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowApproverOvertimeBinding>inflateInternal(inflater, R.layout.row_approver_overtime, null, false, component);
  }

  public static RowApproverOvertimeBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated use {@link #bind(View)} instead
   */
  @Deprecated
  public static RowApproverOvertimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, which is why the cast to this type holds.
    return (RowApproverOvertimeBinding)bind(component, view, R.layout.row_approver_overtime);
  }
}
