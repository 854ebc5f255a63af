/*
 * Exposes the views of the row_apply_leave_new layout and two bindable values, an
 * ApplyLeaveRequestItem and an OnItemClick listener. Each value has an abstract setter and a plain
 * getter. The static inflate and bind overloads all pass R.layout.row_apply_leave_new to
 * ViewDataBinding, falling back to DataBindingUtil's default component. The concrete subclass
 * chosen for that layout implements setData and setListner.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.interfaces.OnItemClick;
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowApplyLeaveNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final CheckBox cbLeave;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoBoldTextView tvDays;

  @NonNull
  public final RobotoBoldTextView tvEndDate;

  @NonNull
  public final RobotoTextView tvErrorMessage;

  @NonNull
  public final RobotoBoldTextView tvStartDate;

  /**
   * Row model; null until setData is called.
   */
  @Bindable
  protected ApplyLeaveRequestItem mData;

  /**
   * Click callback for the row, kept as a bindable value so the layout can read it; null until
   * setListner runs.
   */
  @Bindable
  protected OnItemClick mListner;

  /**
   * Subclasses pass the views they found in the inflated row; each reference is fixed for the life
   * of the binding.
   */
  protected RowApplyLeaveNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, CheckBox cbLeave, ConstraintLayout clDate, Guideline guideline,
      Guideline guideline2, TabLayout tabLayout, RobotoBoldTextView tvDays,
      RobotoBoldTextView tvEndDate, RobotoTextView tvErrorMessage, RobotoBoldTextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.cbLeave = cbLeave;
    this.clDate = clDate;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.tabLayout = tabLayout;
    this.tvDays = tvDays;
    this.tvEndDate = tvEndDate;
    this.tvErrorMessage = tvErrorMessage;
    this.tvStartDate = tvStartDate;
  }

  public abstract void setData(@Nullable ApplyLeaveRequestItem data);

  @Nullable
  public ApplyLeaveRequestItem getData() {
    return mData;
  }

  public abstract void setListner(@Nullable OnItemClick listner);

  @Nullable
  public OnItemClick getListner() {
    return mListner;
  }

  @NonNull
  public static RowApplyLeaveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; with attachToRoot false the caller adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApplyLeaveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowApplyLeaveNewBinding>inflateInternal(inflater, R.layout.row_apply_leave_new, root, attachToRoot, component);
  }

  @NonNull
  public static RowApplyLeaveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApplyLeaveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds the returned root view where it is needed.
    return ViewDataBinding.<RowApplyLeaveNewBinding>inflateInternal(inflater, R.layout.row_apply_leave_new, null, false, component);
  }

  @NonNull
  public static RowApplyLeaveNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApplyLeaveNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding type is picked by layout id, so view should come from a row_apply_leave_new
    // hierarchy.
    return (RowApplyLeaveNewBinding)bind(component, view, R.layout.row_apply_leave_new);
  }
}
