/*
 * Gives typed handles to the views of the add-worklog bottom sheet layout, each stored in a final
 * field, plus static factories that inflate R.layout.add_worklog_bottomsheet or attach to a view
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * that layout id, and the library returns the concrete binding for it. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.timesheet.R;

public abstract class AddWorklogBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clAddCategory;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etStartTime;

  /**
   * In the concrete binding this field receives slot 0, the root of the layout.
   */
  @NonNull
  public final FrameLayout flAddCategory;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiEndTime;

  @NonNull
  public final IxvatorTextInputLayout tiStartTime;

  @NonNull
  public final RobotoBoldTextView tvAddWorklog;

  /**
   * Views are assigned by position, so callers must pass them in exactly this parameter order.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected AddWorklogBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSubmit, ConstraintLayout clAddCategory, TextInputEditText etDate,
      TextInputEditText etEndTime, TextInputEditText etStartTime, FrameLayout flAddCategory,
      ImageView ivNotch, LinearLayout llAction, LinearLayout llTime, IxvatorTextInputLayout tiDate,
      IxvatorTextInputLayout tiEndTime, IxvatorTextInputLayout tiStartTime,
      RobotoBoldTextView tvAddWorklog) {
    // The base class is set up with the root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clAddCategory = clAddCategory;
    this.etDate = etDate;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.flAddCategory = flAddCategory;
    this.ivNotch = ivNotch;
    this.llAction = llAction;
    this.llTime = llTime;
    this.tiDate = tiDate;
    this.tiEndTime = tiEndTime;
    this.tiStartTime = tiStartTime;
    this.tvAddWorklog = tvAddWorklog;
  }

  @NonNull
  public static AddWorklogBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the app-wide default component, which may be null
    // if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddWorklogBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddWorklogBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding cast to this type through the generic parameter.
    return ViewDataBinding.<AddWorklogBottomsheetBinding>inflateInternal(inflater, R.layout.add_worklog_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddWorklogBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent and no attach, the views come back detached, and the caller is responsible
    // for adding the root to a hierarchy.
    return ViewDataBinding.<AddWorklogBottomsheetBinding>inflateInternal(inflater, R.layout.add_worklog_bottomsheet, null, false, component);
  }

  public static AddWorklogBottomsheetBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddWorklogBottomsheetBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes the binding built for this layout id is an AddWorklogBottomsheetBinding,
    // which holds when the view was inflated from add_worklog_bottomsheet.
    return (AddWorklogBottomsheetBinding)bind(component, view, R.layout.add_worklog_bottomsheet);
  }
}
