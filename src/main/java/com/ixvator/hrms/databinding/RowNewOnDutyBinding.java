/*
 * Declares the typed view fields for the on-duty entry row layout and the factory methods that
 * create them through the data binding runtime. The class is abstract: inflate and bind pass this
 * layout's id to ViewDataBinding, which builds the concrete implementation and returns it cast to
 * this type. No binding variables are declared here, so callers work with the views directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowNewOnDutyBinding extends ViewDataBinding {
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
   * Called by the implementation with views it has already located by id; _localFieldCount is the
   * number of observable fields that the implementation tracks, and the implementation passes zero
   * for this layout.
   */
  protected RowNewOnDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static RowNewOnDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so any binding adapters provided by
    // that component apply to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewOnDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation to the runtime with this layout's id; the object returned is the concrete
    // implementation created for that layout.
    return ViewDataBinding.<RowNewOnDutyBinding>inflateInternal(inflater, R.layout.row_new_on_duty, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewOnDutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that add the row themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewOnDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNewOnDutyBinding>inflateInternal(inflater, R.layout.row_new_on_duty, null, false, component);
  }

  @NonNull
  public static RowNewOnDutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowNewOnDutyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning, for this layout id, a subclass of this type.
    return (RowNewOnDutyBinding)bind(component, view, R.layout.row_new_on_duty);
  }
}
