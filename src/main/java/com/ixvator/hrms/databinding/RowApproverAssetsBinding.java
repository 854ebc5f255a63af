/*
 * Base type for an approver assets row. It holds the row's views, including two nested bindings
 * for the itemError and itemProgress includes, and offers static factories that inflate or bind
 * the row_approver_assets layout through the data binding library. It declares no bindable
 * variables, so the exposed final fields are its whole surface.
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

import com.ixvator.base.databinding.ItemLoadingBinding;
import com.ixvator.base.databinding.RowPlaceholderBinding;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowApproverAssetsBinding extends ViewDataBinding {

  /**
   * Nested binding for an included row_placeholder layout. RowApproverAssetsBindingImpl tracks its
   * changes as local field 0.
   */
  public final RowPlaceholderBinding itemError;
  /**
   * The subclass builds this from a plain view. Unlike itemError, it is not registered as a
   * contained binding and is not rebound together with this row.
   */
  public final ItemLoadingBinding itemProgress;
  public final LinearLayout llMyGeneric;
  public final RecyclerView rvApprover;
  public final RecyclerView rvSectionData;
  public final IxvatorTextInputLayout tiAsset;
  public final RobotoTextView tvStatus;
  public final View view;

  protected RowApproverAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowPlaceholderBinding itemError, ItemLoadingBinding itemProgress,
      LinearLayout llMyGeneric, RecyclerView rvApprover, RecyclerView rvSectionData,
      IxvatorTextInputLayout tiAsset, RobotoTextView tvStatus, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemError = itemError;
    this.itemProgress = itemProgress;
    this.llMyGeneric = llMyGeneric;
    this.rvApprover = rvApprover;
    this.rvSectionData = rvSectionData;
    this.tiAsset = tiAsset;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @NonNull
  public static RowApproverAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call ends in one of the two deprecated overloads that take an explicit
    // component; the others pass the library's default component.
    return ViewDataBinding.<RowApproverAssetsBinding>inflateInternal(inflater, R.layout.row_approver_assets, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproverAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproverAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowApproverAssetsBinding>inflateInternal(inflater, R.layout.row_approver_assets, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from row_approver_assets instead of inflating a new one.
   */
  public static RowApproverAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApproverAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowApproverAssetsBinding)bind(component, view, R.layout.row_approver_assets);
  }
}
