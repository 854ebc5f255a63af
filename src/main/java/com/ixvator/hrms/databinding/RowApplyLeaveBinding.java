/*
 * Exposes the views of the row_apply_leave layout as fields and holds one bindable
 * ApplyLeaveRequestItem. The item is set through the abstract setData and read back with getData.
 * The static inflate and bind factories all pass R.layout.row_apply_leave to ViewDataBinding,
 * using DataBindingUtil's default component when none is supplied.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem;
import com.ixvator.hrms.R;

public abstract class RowApplyLeaveBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbLeave;

  /**
   * Container for the date controls; in the bound layout it is also the root view.
   */
  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final EditText etDate;

  /**
   * Layout guides used only for positioning; no binding expression reads them.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatSpinner spHalfDay;

  @NonNull
  public final View vwSelectDate;

  /**
   * Row model behind the checkbox; null until setData is called, and the subclass writes the
   * checkbox state back into it.
   */
  @Bindable
  protected ApplyLeaveRequestItem mData;

  protected RowApplyLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLeave, ConstraintLayout clDate, EditText etDate, Guideline guideline,
      Guideline guideline2, AppCompatSpinner spHalfDay, View vwSelectDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLeave = cbLeave;
    this.clDate = clDate;
    this.etDate = etDate;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.spHalfDay = spHalfDay;
    this.vwSelectDate = vwSelectDate;
  }

  /**
   * Stores the item and queues a rebind; a null item leaves the checkbox unchecked.
   */
  public abstract void setData(@Nullable ApplyLeaveRequestItem data);

  @Nullable
  public ApplyLeaveRequestItem getData() {
    return mData;
  }

  @NonNull
  public static RowApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates a new row; pass attachToRoot false when an adapter will add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowApplyLeaveBinding>inflateInternal(inflater, R.layout.row_apply_leave, root, attachToRoot, component);
  }

  @NonNull
  public static RowApplyLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes have no parent to resolve against
    // until the view is added.
    return ViewDataBinding.<RowApplyLeaveBinding>inflateInternal(inflater, R.layout.row_apply_leave, null, false, component);
  }

  @NonNull
  public static RowApplyLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApplyLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a row_apply_leave hierarchy, since the layout id selects the
    // binding class.
    return (RowApplyLeaveBinding)bind(component, view, R.layout.row_apply_leave);
  }
}
