/*
 * Declares the typed view references for the regularisation detail bottom sheet, along with the
 * static entry points that produce an instance. An instance comes either from inflating the layout
 * or from wrapping a view that is already inflated. Every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, and the binding runtime
 * picks the implementing class from that resource. The non-deprecated overloads only add
 * DataBindingUtil's default component and delegate to the deprecated ones, which take the
 * component explicitly.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RequestRegularisationDetailBottomsheetBinding extends ViewDataBinding {
  /**
   * Root container of the sheet; the implementation fills it from slot 0 of the mapped array.
   */
  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  /**
   * A ConstraintLayout Group, which applies a visibility change to every view it references at
   * once.
   */
  @NonNull
  public final Group grpActualClockin;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final RobotoTextView tvClockInTime;

  @NonNull
  public final RobotoTextView tvClockInTimeLabel;

  @NonNull
  public final RobotoTextView tvClockOutTime;

  @NonNull
  public final RobotoTextView tvClockOutTimeLabel;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final RobotoTextView tvHrs;

  @NonNull
  public final RobotoTextView tvInTime;

  @NonNull
  public final RobotoTextView tvInTimeLabel;

  @NonNull
  public final RobotoTextView tvOutTime;

  @NonNull
  public final RobotoTextView tvOutTimeLabel;

  @NonNull
  public final RobotoTextView tvReason;

  @NonNull
  public final RobotoTextView tvReasonLabel;

  /**
   * _localFieldCount is the number of observed fields, and the implementation passes 0. The view
   * arguments bind by position, not by name: several share RobotoTextView as their type, so
   * passing them in the wrong order compiles but attaches the wrong view to a field.
   */
  protected RequestRegularisationDetailBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentHistoryMenuBottom, Group grpActualClockin,
      Guideline guideline, ImageView ivNotch, RobotoTextView tvClockInTime,
      RobotoTextView tvClockInTimeLabel, RobotoTextView tvClockOutTime,
      RobotoTextView tvClockOutTimeLabel, PoppinsBoldTextView tvHeading, RobotoTextView tvHrs,
      RobotoTextView tvInTime, RobotoTextView tvInTimeLabel, RobotoTextView tvOutTime,
      RobotoTextView tvOutTimeLabel, RobotoTextView tvReason, RobotoTextView tvReasonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.grpActualClockin = grpActualClockin;
    this.guideline = guideline;
    this.ivNotch = ivNotch;
    this.tvClockInTime = tvClockInTime;
    this.tvClockInTimeLabel = tvClockInTimeLabel;
    this.tvClockOutTime = tvClockOutTime;
    this.tvClockOutTimeLabel = tvClockOutTimeLabel;
    this.tvHeading = tvHeading;
    this.tvHrs = tvHrs;
    this.tvInTime = tvInTime;
    this.tvInTimeLabel = tvInTimeLabel;
    this.tvOutTime = tvOutTime;
    this.tvOutTimeLabel = tvOutTimeLabel;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
  }

  @NonNull
  public static RequestRegularisationDetailBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestRegularisationDetailBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root supplies layout params to the inflated view. With attachToRoot true, the
    // view is also added to root, and it is still returned wrapped in this binding.
    return ViewDataBinding.<RequestRegularisationDetailBottomsheetBinding>inflateInternal(inflater, R.layout.request_regularisation_detail_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static RequestRegularisationDetailBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestRegularisationDetailBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the view comes back detached and without parent layout params.
    return ViewDataBinding.<RequestRegularisationDetailBottomsheetBinding>inflateInternal(inflater, R.layout.request_regularisation_detail_bottomsheet, null, false, component);
  }

  @NonNull
  public static RequestRegularisationDetailBottomsheetBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestRegularisationDetailBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource identifies which binding class the runtime should produce for the view,
    // and the result is cast to this type.
    return (RequestRegularisationDetailBottomsheetBinding)bind(component, view, R.layout.request_regularisation_detail_bottomsheet);
  }
}
