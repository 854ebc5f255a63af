package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * Data binding for R.layout.row_leave_type. Instances come from the static inflate and bind
 * methods, since the constructor is protected.
 */
public abstract class RowLeaveTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final CardView crdRow;

  @NonNull
  public final RobotoTextView tvErrorMessage;

  @NonNull
  public final RobotoSemiboldTextView tvLeaveBalance;

  @NonNull
  public final RobotoBoldTextView tvLeaveName;

  @NonNull
  public final RobotoTextView tvLeaveTypeLabel;

  protected RowLeaveTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply, CardView crdRow, RobotoTextView tvErrorMessage,
      RobotoSemiboldTextView tvLeaveBalance, RobotoBoldTextView tvLeaveName,
      RobotoTextView tvLeaveTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.crdRow = crdRow;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLeaveBalance = tvLeaveBalance;
    this.tvLeaveName = tvLeaveName;
    this.tvLeaveTypeLabel = tvLeaveTypeLabel;
  }

  @NonNull
  public static RowLeaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters set through DataBindingUtil
    // apply to this row as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @NonNull
  @Deprecated
  public static RowLeaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the row's top-level view even when attachToRoot is false.
    return ViewDataBinding.<RowLeaveTypeBinding>inflateInternal(inflater, R.layout.row_leave_type, root, attachToRoot, component);
  }

  @NonNull
  public static RowLeaveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @NonNull
  @Deprecated
  public static RowLeaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the row gets no parent layout params. The caller
    // supplies them when adding it.
    return ViewDataBinding.<RowLeaveTypeBinding>inflateInternal(inflater, R.layout.row_leave_type, null, false, component);
  }

  @NonNull
  public static RowLeaveTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid a hard dependency on the Data Binding component.
   */
  @Deprecated
  public static RowLeaveTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_leave_type layout for this cast to hold.
    return (RowLeaveTypeBinding)bind(component, view, R.layout.row_leave_type);
  }
}
