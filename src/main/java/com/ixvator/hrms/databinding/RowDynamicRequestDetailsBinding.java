/*
 * Holds typed references to the views of the row_dynamic_request_details layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to its sibling.
 * Every inflate path therefore ends in inflateInternal with this layout's resource id, and every
 * bind path ends in the inherited bind. A subclass supplies the views through the protected
 * constructor, which stores them in final fields. Three of the fields are bindings of included
 * layouts rather than plain views.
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
import com.ixvator.hrms.R;

public abstract class RowDynamicRequestDetailsBinding extends ViewDataBinding {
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
   * The root and local field count go to ViewDataBinding, where the count is the number of
   * observable fields the subclass tracks by local id. The remaining arguments are stored as
   * given.
   */
  protected RowDynamicRequestDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonEmployeeDetailViewBinding commonEmployeeLayout,
      RowPlaceholderBinding itemError, ItemLoadingBinding itemProgress,
      LinearLayout llEmployeeDetails, RecyclerView rvApprovers, RecyclerView rvDynamicData,
      RobotoSemiboldTextView tvApprover, RobotoSemiboldTextView tvDetailsLabel,
      RobotoTextView tvRaisedOn, PoppinsTextView tvRequestType, RobotoTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.itemError = itemError;
    this.itemProgress = itemProgress;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvApprovers = rvApprovers;
    this.rvDynamicData = rvDynamicData;
    this.tvApprover = tvApprover;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvRaisedOn = tvRaisedOn;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RowDynamicRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDynamicRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // no layout params taken from one.
    return ViewDataBinding.<RowDynamicRequestDetailsBinding>inflateInternal(inflater, R.layout.row_dynamic_request_details, null, false, component);
  }

  @NonNull
  public static RowDynamicRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so this overload and the deprecated one below
    // inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowDynamicRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it is used for layout params; the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<RowDynamicRequestDetailsBinding>inflateInternal(inflater, R.layout.row_dynamic_request_details, root, attachToRoot, component);
  }

  public static RowDynamicRequestDetailsBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDynamicRequestDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the cast relies on the view having been
    // inflated from row_dynamic_request_details.
    return (RowDynamicRequestDetailsBinding)bind(component, view, R.layout.row_dynamic_request_details);
  }
}
