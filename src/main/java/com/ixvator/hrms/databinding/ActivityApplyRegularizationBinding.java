/*
 * Declares the data-binding class for the apply-regularization layout: public final fields expose
 * its views, and static factories create or attach instances. All four inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout's resource id. Both bind overloads reach the
 * base class bind with the same id. The overloads without a component argument fill in
 * DataBindingUtil's default component; the overloads that take one explicitly are marked
 * deprecated.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public abstract class ActivityApplyRegularizationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RobotoTextView btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NoDataView llPlaceholder;

  @NonNull
  public final RelativeLayout rlDateview;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final PoppinsSemiBoldTextView tvMonth;

  /**
   * Takes already-resolved views and stores them. The binding component, root and local field
   * count go unchanged to the ViewDataBinding superclass, which owns the root view.
   */
  protected ActivityApplyRegularizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, RobotoTextView btnAdd, Button btnCancel,
      Button btnSubmit, LinearLayout llAction, NoDataView llPlaceholder, RelativeLayout rlDateview,
      RecyclerView rvDates, PoppinsBoldTextView tvHeading, PoppinsSemiBoldTextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.llAction = llAction;
    this.llPlaceholder = llPlaceholder;
    this.rlDateview = rlDateview;
    this.rvDates = rvDates;
    this.tvHeading = tvHeading;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static ActivityApplyRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers of this overload never handle the
    // deprecated component parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through, so the inflater
    // itself attaches the tree when it is true.
    return ViewDataBinding.<ActivityApplyRegularizationBinding>inflateInternal(inflater, R.layout.activity_apply_regularization, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyRegularizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with no parent and no attaching, after resolving the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyRegularizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_* attributes cannot produce layout params, so the caller
    // must set them when adding the view.
    return ViewDataBinding.<ActivityApplyRegularizationBinding>inflateInternal(inflater, R.layout.activity_apply_regularization, null, false, component);
  }

  public static ActivityApplyRegularizationBinding bind(@NonNull View view) {
    // Not annotated @NonNull, unlike the inflate overloads; callers should not assume a non-null
    // result from the annotations alone.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyRegularizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base class binds the view as this layout; the result is cast
    // to this class.
    return (ActivityApplyRegularizationBinding)bind(component, view, R.layout.activity_apply_regularization);
  }
}
