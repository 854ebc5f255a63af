/*
 * Declares the typed views of the row_leave_summary_expansion_layout layout and one bindable
 * variable, mData, of type KmEmployeeLeaveSummaryItem. Four of the fields are RowLeaveCountBinding
 * objects, one per included row_leave_count layout, so each of those sub-rows has its own views
 * and binding state. setData is abstract: RowLeaveSummaryExpansionLayoutBindingImpl stores the
 * item and schedules the rebind that reads it, while getData only hands back what was last stored.
 * The inflate and bind overloads pass through ViewDataBinding with this layout's id, and those
 * lacking a component argument use the default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.calendar.KmEmployeeLeaveSummaryItem;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowLeaveSummaryExpansionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivExpand;

  /**
   * llAddedMonth, llCaryForward, llPending and llUtilised are bindings of included row_leave_count
   * layouts, not views; their views are reached through each binding.
   */
  @NonNull
  public final RowLeaveCountBinding llAddedMonth;

  @NonNull
  public final RowLeaveCountBinding llCaryForward;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final RowLeaveCountBinding llPending;

  @NonNull
  public final RowLeaveCountBinding llUtilised;

  @NonNull
  public final RobotoTextView tvBalance;

  @NonNull
  public final RobotoTextView tvBalanceLabel;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  @NonNull
  public final View vwBreakupDetail;

  @Bindable
  protected KmEmployeeLeaveSummaryItem mData;

  protected RowLeaveSummaryExpansionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParent, ImageView ivExpand,
      RowLeaveCountBinding llAddedMonth, RowLeaveCountBinding llCaryForward,
      LinearLayoutCompat llDetail, RowLeaveCountBinding llPending,
      RowLeaveCountBinding llUtilised, RobotoTextView tvBalance, RobotoTextView tvBalanceLabel,
      RobotoSemiboldTextView tvName, View vwBreakupDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivExpand = ivExpand;
    this.llAddedMonth = llAddedMonth;
    this.llCaryForward = llCaryForward;
    this.llDetail = llDetail;
    this.llPending = llPending;
    this.llUtilised = llUtilised;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvName = tvName;
    this.vwBreakupDetail = vwBreakupDetail;
  }

  /**
   * Implementations store the item and request a rebind; the expand arrow and the breakup group's
   * visibility are then recomputed from its isExpanded value on the next binding pass.
   */
  public abstract void setData(@Nullable KmEmployeeLeaveSummaryItem Data);

  @Nullable
  public KmEmployeeLeaveSummaryItem getData() {
    // Null until setData has been given an item, and again after setData(null).
    return mData;
  }

  @NonNull
  public static RowLeaveSummaryExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveSummaryExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLeaveSummaryExpansionLayoutBinding>inflateInternal(inflater, R.layout.row_leave_summary_expansion_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RowLeaveSummaryExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLeaveSummaryExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLeaveSummaryExpansionLayoutBinding>inflateInternal(inflater, R.layout.row_leave_summary_expansion_layout, null, false, component);
  }

  public static RowLeaveSummaryExpansionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLeaveSummaryExpansionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowLeaveSummaryExpansionLayoutBinding)bind(component, view, R.layout.row_leave_summary_expansion_layout);
  }
}
