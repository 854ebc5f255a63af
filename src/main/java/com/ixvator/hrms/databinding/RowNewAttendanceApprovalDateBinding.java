/*
 * Declares the views of the attendance approval date row and one bindable NewAttendanceItem
 * variable, mData, that the layout's expressions read. setData is abstract; the concrete binding
 * stores the item and schedules a rebind. After that rebind, the expand arrow and detail group
 * follow the item's expanded flag. The static inflate and bind overloads resolve the
 * row_new_attendance_approval_date layout through ViewDataBinding, using DataBindingUtil's default
 * component unless one is given.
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

import com.ixvator.base.pojo.request.NewAttendanceItem;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowNewAttendanceApprovalDateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final RobotoTextView tvClockOutLocation;

  @NonNull
  public final RobotoTextView tvClockinLocation;

  @NonNull
  public final RobotoTextView tvClockinLocationLabel;

  @NonNull
  public final PoppinsSemiBoldTextView tvDate;

  @NonNull
  public final RobotoTextView tvDay;

  @NonNull
  public final RobotoTextView tvMonth;

  @NonNull
  public final RobotoSemiboldTextView tvName;

  @NonNull
  public final RobotoTextView tvReason;

  @NonNull
  public final RobotoTextView tvTime;

  @NonNull
  public final View vwBreakupDetail;

  /**
   * Written only by setData in the concrete binding; read back by getData and by executeBindings
   * when pending bindings run.
   */
  @Bindable
  protected NewAttendanceItem mData;

  protected RowNewAttendanceApprovalDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clParent, ImageView ivExpand,
      LinearLayoutCompat llDate, LinearLayoutCompat llDetail, RobotoTextView tvClockOutLocation,
      RobotoTextView tvClockinLocation, RobotoTextView tvClockinLocationLabel,
      PoppinsSemiBoldTextView tvDate, RobotoTextView tvDay, RobotoTextView tvMonth,
      RobotoSemiboldTextView tvName, RobotoTextView tvReason, RobotoTextView tvTime,
      View vwBreakupDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivExpand = ivExpand;
    this.llDate = llDate;
    this.llDetail = llDetail;
    this.tvClockOutLocation = tvClockOutLocation;
    this.tvClockinLocation = tvClockinLocation;
    this.tvClockinLocationLabel = tvClockinLocationLabel;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.vwBreakupDetail = vwBreakupDetail;
  }

  /**
   * Besides storing the item, the implementation marks the binding dirty and requests a rebind, so
   * the views change when pending bindings execute, not during this call; null is allowed and
   * shows the row collapsed.
   */
  public abstract void setData(@Nullable NewAttendanceItem Data);

  @Nullable
  public NewAttendanceItem getData() {
    // Returns whatever setData last stored, or null if it has never been called.
    return mData;
  }

  @NonNull
  public static RowNewAttendanceApprovalDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewAttendanceApprovalDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot only takes effect with a non-null root.
    return ViewDataBinding.<RowNewAttendanceApprovalDateBinding>inflateInternal(inflater, R.layout.row_new_attendance_approval_date, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewAttendanceApprovalDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewAttendanceApprovalDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNewAttendanceApprovalDateBinding>inflateInternal(inflater, R.layout.row_new_attendance_approval_date, null, false, component);
  }

  public static RowNewAttendanceApprovalDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNewAttendanceApprovalDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a row_new_attendance_approval_date layout for the cast to hold.
    return (RowNewAttendanceApprovalDateBinding)bind(component, view, R.layout.row_new_attendance_approval_date);
  }
}
