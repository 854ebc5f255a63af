/*
 * Declares the views of the work-from-home form as final public fields, set once by a subclass
 * constructor, along with static factories. Every inflate and bind overload ends in the
 * ViewDataBinding helpers with the activity_apply_work_from_home layout id. The overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class ActivityApplyWorkFromHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final PoppinsTextView tvSelectDateLabel;

  protected ActivityApplyWorkFromHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button btnAdd, Button btnCancel, Button btnSubmit,
      IxvatorTextInputLayout etReason, LinearLayout llAction, RecyclerView rvDates,
      PoppinsBoldTextView tvHeading, PoppinsTextView tvSelectDateLabel) {
    // The local field count sizes the base class's table of observed fields; a subclass passes how
    // many fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in parameter order. The subclass must pass views in that same order,
    // because three Buttons share a type and a swap would still compile.
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.llAction = llAction;
    this.rvDates = rvDates;
    this.tvHeading = tvHeading;
    this.tvSelectDateLabel = tvSelectDateLabel;
  }

  @NonNull
  public static ActivityApplyWorkFromHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyWorkFromHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<ActivityApplyWorkFromHomeBinding>inflateInternal(inflater, R.layout.activity_apply_work_from_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyWorkFromHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyWorkFromHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityApplyWorkFromHomeBinding>inflateInternal(inflater, R.layout.activity_apply_work_from_home, null, false, component);
  }

  public static ActivityApplyWorkFromHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyWorkFromHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast of the returned binding to hold.
    return (ActivityApplyWorkFromHomeBinding)bind(component, view, R.layout.activity_apply_work_from_home);
  }
}
