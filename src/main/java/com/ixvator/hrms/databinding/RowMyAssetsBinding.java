/*
 * Declares the data-binding contract for the my-assets row layout. It exposes typed fields for the
 * plain views and, for each included layout (employee details, error placeholder, loading), the
 * binding object of that included layout rather than a raw view. It has no bindable variables. The
 * static inflate and bind methods resolve row_my_assets through ViewDataBinding, which supplies
 * the concrete subclass that fills these fields. The component-free overloads use
 * DataBindingUtil's default component.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.databinding.ItemLoadingBinding;
import com.ixvator.base.databinding.RowPlaceholderBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Callers reach the included sublayouts through their own binding objects, for example
 * itemProgress for the loading block, and their views through those bindings' fields.
 */
public abstract class RowMyAssetsBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final RowPlaceholderBinding itemError;

  @NonNull
  public final ItemLoadingBinding itemProgress;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RecyclerView rvDynamicData;

  @NonNull
  public final IxvatorTextInputLayout tiAsset;

  @NonNull
  public final RobotoSemiboldTextView tvApprover;

  @NonNull
  public final RobotoSemiboldTextView tvDetailsLabel;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final PoppinsTextView tvRequestType;

  @NonNull
  public final RobotoTextView tvStatus;

  /**
   * Every argument goes straight into a final field. The concrete subclass decides which inflated
   * view or included binding is passed in each position.
   */
  protected RowMyAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmployeeDetailViewBinding commonEmployeeLayout, RowPlaceholderBinding itemError,
      ItemLoadingBinding itemProgress, LinearLayout llEmployeeDetails, RecyclerView rvApprovers,
      RecyclerView rvDynamicData, IxvatorTextInputLayout tiAsset, RobotoSemiboldTextView tvApprover,
      RobotoSemiboldTextView tvDetailsLabel, RobotoTextView tvRaisedOn, PoppinsTextView tvRequestType,
      RobotoTextView tvStatus) {
    // The local field count is passed on so the base class can size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.itemError = itemError;
    this.itemProgress = itemProgress;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvApprovers = rvApprovers;
    this.rvDynamicData = rvDynamicData;
    this.tiAsset = tiAsset;
    this.tvApprover = tvApprover;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvRaisedOn = tvRaisedOn;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RowMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_my_assets and returns its generated binding. When attachToRoot is true, the new
    // view is also added to root.
    return ViewDataBinding.<RowMyAssetsBinding>inflateInternal(inflater, R.layout.row_my_assets, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, so the row is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the returned row is detached and carries no parent
    // layout params.
    return ViewDataBinding.<RowMyAssetsBinding>inflateInternal(inflater, R.layout.row_my_assets, null, false, component);
  }

  public static RowMyAssetsBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is row_my_assets.
    return (RowMyAssetsBinding)bind(component, view, R.layout.row_my_assets);
  }
}
