/*
 * Declares typed references to the short leave form's views and the factory methods that inflate
 * or bind the activity_apply_short_leave layout through the data binding library. The inflate and
 * bind overloads without a component argument delegate to deprecated ones that take one, supplying
 * the default from DataBindingUtil. Those in turn call inflateInternal or bind with this layout
 * id. The constructor is protected, so only a subclass, handed the views it resolved, fills the
 * final fields, once.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class ActivityApplyShortLeaveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etDate;

  /**
   * Despite its et prefix this is an IxvatorTextInputLayout; etDate is the TextInputEditText.
   */
  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final LinearLayout llAction;

  /**
   * rbEarlyGoing and rbLateComing are exposed alongside rgShortLeaveType, so a caller can read the
   * selection from the group or check either button directly.
   */
  @NonNull
  public final RadioButton rbEarlyGoing;

  @NonNull
  public final RadioButton rbLateComing;

  @NonNull
  public final RadioGroup rgShortLeaveType;

  @NonNull
  public final AutoCompleteTextView spLeaveType;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiLeaveType;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  /**
   * Called only by a subclass with views it has already looked up; _localFieldCount is passed
   * through to ViewDataBinding unchanged.
   */
  protected ActivityApplyShortLeaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSubmit, TextInputEditText etDate,
      IxvatorTextInputLayout etReason, LinearLayout llAction, RadioButton rbEarlyGoing,
      RadioButton rbLateComing, RadioGroup rgShortLeaveType, AutoCompleteTextView spLeaveType,
      IxvatorTextInputLayout tiDate, IxvatorTextInputLayout tiLeaveType, PoppinsBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etDate = etDate;
    this.etReason = etReason;
    this.llAction = llAction;
    this.rbEarlyGoing = rbEarlyGoing;
    this.rbLateComing = rbLateComing;
    this.rgShortLeaveType = rgShortLeaveType;
    this.spLeaveType = spLeaveType;
    this.tiDate = tiDate;
    this.tiLeaveType = tiLeaveType;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static ActivityApplyShortLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; with attachToRoot true the
    // library adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyShortLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library maps to it; the
    // explicit type argument fixes the return type without a cast.
    return ViewDataBinding.<ActivityApplyShortLeaveBinding>inflateInternal(inflater, R.layout.activity_apply_short_leave, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyShortLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyShortLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is built detached, and the caller places getRoot
    // itself.
    return ViewDataBinding.<ActivityApplyShortLeaveBinding>inflateInternal(inflater, R.layout.activity_apply_short_leave, null, false, component);
  }

  @NonNull
  public static ActivityApplyShortLeaveBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyShortLeaveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding; it holds
    // only while this layout id maps to this binding type.
    return (ActivityApplyShortLeaveBinding)bind(component, view, R.layout.activity_apply_short_leave);
  }
}
