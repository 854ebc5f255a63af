/*
 * Abstract data-binding class for row_regularization. It keeps ten views as public final fields:
 * the checkbox, the ConstraintLayout root, two text-input layouts with their edit texts, a
 * guideline, date and time labels, and an image. It also keeps one bindable
 * AttendanceRegularizeCustomResponse whose setter the subclass implements. The static inflate and
 * bind overloads without a component supply DataBindingUtil's default component and pass the
 * row_regularization layout ID to ViewDataBinding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.pojo.AttendanceRegularizeCustomResponse;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowRegularizationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clRegularization;

  @NonNull
  public final TextInputEditText etOutTime;

  @NonNull
  public final TextInputEditText etPersonalMail;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final IxvatorTextInputLayout tiInTime;

  @NonNull
  public final IxvatorTextInputLayout tiOutTime;

  @NonNull
  public final RobotoBoldTextView tvDate;

  @NonNull
  public final RobotoBoldTextView tvTime;

  @NonNull
  public final ImageView vwOnline;

  /**
   * Holds the row's regularization record. The subclass reads it for the checkbox's visibility and
   * checked state, and writes the checkbox state back into it.
   */
  @Bindable
  protected AttendanceRegularizeCustomResponse mData;

  /**
   * In the subclass clRegularization is bindings slot 0, the root itself, so it is both a field
   * and the binding's root view.
   */
  protected RowRegularizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ConstraintLayout clRegularization, TextInputEditText etOutTime,
      TextInputEditText etPersonalMail, Guideline guideline2, IxvatorTextInputLayout tiInTime,
      IxvatorTextInputLayout tiOutTime, RobotoBoldTextView tvDate, RobotoBoldTextView tvTime,
      ImageView vwOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.clRegularization = clRegularization;
    this.etOutTime = etOutTime;
    this.etPersonalMail = etPersonalMail;
    this.guideline2 = guideline2;
    this.tiInTime = tiInTime;
    this.tiOutTime = tiOutTime;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.vwOnline = vwOnline;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; getData returns it
   * unchanged, and it is null until set.
   */
  public abstract void setData(@Nullable AttendanceRegularizeCustomResponse data);

  @Nullable
  public AttendanceRegularizeCustomResponse getData() {
    return mData;
  }

  @NonNull
  public static RowRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRegularizationBinding>inflateInternal(inflater, R.layout.row_regularization, root, attachToRoot, component);
  }

  @NonNull
  public static RowRegularizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row comes back without a parent, so the caller has to attach it.
    return ViewDataBinding.<RowRegularizationBinding>inflateInternal(inflater, R.layout.row_regularization, null, false, component);
  }

  public static RowRegularizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRegularizationBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowRegularizationBinding)bind(component, view, R.layout.row_regularization);
  }
}
