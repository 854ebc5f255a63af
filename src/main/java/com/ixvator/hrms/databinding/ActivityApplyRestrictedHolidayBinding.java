/*
 * Declares the typed view fields of the restricted holiday form and the static entry points that
 * create a binding for its layout, with the per-layout work left to a concrete subclass. Every
 * inflate and bind overload ends in one of two data binding library calls, inflateInternal or bind
 * with this layout id. Each one passes either the caller's component or the default from
 * DataBindingUtil. The fields are final and filled once by the constructor from views that the
 * subclass resolves.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class ActivityApplyRestrictedHolidayBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Despite its et prefix this field is an IxvatorTextInputLayout; the AutoCompleteTextView inputs
   * are spHoliday and spReason.
   */
  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final AutoCompleteTextView spHoliday;

  @NonNull
  public final AutoCompleteTextView spReason;

  @NonNull
  public final IxvatorTextInputLayout tiHoliday;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final PoppinsTextView tvSelectDateLabel;

  /**
   * Protected so only a subclass calls it, passing views it has already looked up;
   * _localFieldCount tells the base class how many observable fields it watches.
   */
  protected ActivityApplyRestrictedHolidayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button btnCancel, Button btnSubmit,
      IxvatorTextInputLayout etReason, LinearLayout llAction, AutoCompleteTextView spHoliday,
      AutoCompleteTextView spReason, IxvatorTextInputLayout tiHoliday, IxvatorTextInputLayout tiReason,
      PoppinsBoldTextView tvHeading, PoppinsTextView tvSelectDateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.llAction = llAction;
    this.spHoliday = spHoliday;
    this.spReason = spReason;
    this.tiHoliday = tiHoliday;
    this.tiReason = tiReason;
    this.tvHeading = tvHeading;
    this.tvSelectDateLabel = tvSelectDateLabel;
  }

  @NonNull
  public static ActivityApplyRestrictedHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; with attachToRoot true the
    // library adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyRestrictedHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library maps to it; the
    // explicit type argument fixes the return type without a cast.
    return ViewDataBinding.<ActivityApplyRestrictedHolidayBinding>inflateInternal(inflater, R.layout.activity_apply_restricted_holiday, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyRestrictedHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyRestrictedHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is built detached, and the caller places getRoot
    // itself.
    return ViewDataBinding.<ActivityApplyRestrictedHolidayBinding>inflateInternal(inflater, R.layout.activity_apply_restricted_holiday, null, false, component);
  }

  @NonNull
  public static ActivityApplyRestrictedHolidayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyRestrictedHolidayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding; it holds as
    // long as this layout id maps to this binding type.
    return (ActivityApplyRestrictedHolidayBinding)bind(component, view, R.layout.activity_apply_restricted_holiday);
  }
}
