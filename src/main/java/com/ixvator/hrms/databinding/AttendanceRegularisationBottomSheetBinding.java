/*
 * Abstract binding for the attendance regularisation bottom sheet: it holds ten views in final
 * fields, each set once by the constructor, and offers static inflate and bind entry points. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one. That overload hands the
 * attendance_regularisation_bottom_sheet layout id to the framework, which builds the concrete
 * subclass.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * A subclass must pass every view to the constructor, and the fields are never reassigned
 * afterwards.
 */
public abstract class AttendanceRegularisationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  /**
   * The implementation fills this from binding slot 0, the sheet's root frame layout.
   */
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotch;

  /**
   * The in-time, out-time and reason inputs are all IxvatorTextInputLayout instances.
   */
  @NonNull
  public final IxvatorTextInputLayout tiInTime;

  @NonNull
  public final IxvatorTextInputLayout tiOutTime;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvHrs;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view parameters
   * must be passed in this exact order.
   */
  protected AttendanceRegularisationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, FrameLayout fragmentHistoryMenuBottom,
      Guideline guideline, ImageView ivClose, ImageView ivNotch, IxvatorTextInputLayout tiInTime,
      IxvatorTextInputLayout tiOutTime, IxvatorTextInputLayout tiReason, PoppinsBoldTextView tvHeading,
      RobotoTextView tvHrs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivNotch = ivNotch;
    this.tiInTime = tiInTime;
    this.tiOutTime = tiOutTime;
    this.tiReason = tiReason;
    this.tvHeading = tvHeading;
    this.tvHrs = tvHrs;
  }

  @NonNull
  public static AttendanceRegularisationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set as the default, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendanceRegularisationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // As with LayoutInflater, the view is only added to root when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<AttendanceRegularisationBottomSheetBinding>inflateInternal(inflater, R.layout.attendance_regularisation_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static AttendanceRegularisationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AttendanceRegularisationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<AttendanceRegularisationBottomSheetBinding>inflateInternal(inflater, R.layout.attendance_regularisation_bottom_sheet, null, false, component);
  }

  public static AttendanceRegularisationBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AttendanceRegularisationBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding class to build for an already inflated view.
    return (AttendanceRegularisationBottomSheetBinding)bind(component, view, R.layout.attendance_regularisation_bottom_sheet);
  }
}
