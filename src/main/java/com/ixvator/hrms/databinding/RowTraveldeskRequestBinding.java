/*
 * Gives typed access to the travel desk request row layout: one final reference per identified
 * view in R.layout.row_traveldesk_request, plus the request detail object that the layout reads.
 * Callers get an instance through the static inflate or bind methods. The shorter overloads fill
 * in DataBindingUtil's default component and forward to the overloads that call ViewDataBinding
 * with this layout id. After that, callers hand over data through setData, which is implemented by
 * RowTraveldeskRequestBindingImpl and schedules a refresh of the approved amount field.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.pojo.request.RequestDetailBaseResponse;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Each view field is assigned once in the constructor and never reassigned, so adapters can keep
 * the binding and reuse it across rows.
 */
public abstract class RowTraveldeskRequestBinding extends ViewDataBinding {
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final IxvatorTextInputLayout etApprovedAmount;

  @NonNull
  public final Group grpAdvanceRequest;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RobotoSemiboldTextView tvAdvanceRequestLabel;

  @NonNull
  public final RobotoTextView tvAmountGranted;

  @NonNull
  public final RobotoSemiboldTextView tvApproverInputsLabel;

  @NonNull
  public final RobotoTextView tvCountryName;

  @NonNull
  public final RobotoTextView tvDescription;

  @NonNull
  public final RobotoSemiboldTextView tvDetailsLabel;

  @NonNull
  public final RobotoTextView tvRaisedDate;

  @NonNull
  public final RobotoTextView tvRequestedAmount;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoSemiboldTextView tvTitle;

  @NonNull
  public final RobotoTextView tvTotalApprovedExpense;

  @NonNull
  public final RobotoTextView tvTravelDate;

  @NonNull
  public final RobotoTextView tvTravelType;

  /**
   * Holds the request shown by the row. It is written only by setData and read twice: when views
   * are refreshed and when the approved amount field writes user input back.
   */
  @Bindable
  protected RequestDetailBaseResponse mData;

  /**
   * Receives views already located by the subclass and stores them in field order.
   * _localFieldCount tells the base class how many observable fields it must track, and the
   * subclass passes 0.
   */
  protected RowTraveldeskRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmployeeDetailViewBinding commonEmployeeLayout, IxvatorTextInputLayout etApprovedAmount,
      Group grpAdvanceRequest, Guideline guideline, LinearLayout llEmployeeDetails,
      RecyclerView rvApprovers, RecyclerView rvCategories,
      RobotoSemiboldTextView tvAdvanceRequestLabel, RobotoTextView tvAmountGranted,
      RobotoSemiboldTextView tvApproverInputsLabel, RobotoTextView tvCountryName,
      RobotoTextView tvDescription, RobotoSemiboldTextView tvDetailsLabel,
      RobotoTextView tvRaisedDate, RobotoTextView tvRequestedAmount, RobotoTextView tvStatus,
      RobotoSemiboldTextView tvTitle, RobotoTextView tvTotalApprovedExpense,
      RobotoTextView tvTravelDate, RobotoTextView tvTravelType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.etApprovedAmount = etApprovedAmount;
    this.grpAdvanceRequest = grpAdvanceRequest;
    this.guideline = guideline;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvApprovers = rvApprovers;
    this.rvCategories = rvCategories;
    this.tvAdvanceRequestLabel = tvAdvanceRequestLabel;
    this.tvAmountGranted = tvAmountGranted;
    this.tvApproverInputsLabel = tvApproverInputsLabel;
    this.tvCountryName = tvCountryName;
    this.tvDescription = tvDescription;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvRaisedDate = tvRaisedDate;
    this.tvRequestedAmount = tvRequestedAmount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotalApprovedExpense = tvTotalApprovedExpense;
    this.tvTravelDate = tvTravelDate;
    this.tvTravelType = tvTravelType;
  }

  /**
   * Abstract so the subclass can both store the value and mark it dirty. A null value is accepted
   * and leaves the approved amount field without text.
   */
  public abstract void setData(@Nullable RequestDetailBaseResponse data);

  /**
   * Returns the last value passed to setData, or null before the first call.
   */
  @Nullable
  public RequestDetailBaseResponse getData() {
    return mData;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static RowTraveldeskRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * In an adapter, pass the RecyclerView as root with attachToRoot false. The row then gets
   * correct layout params, and the adapter still adds it itself.
   */
  @NonNull
  public static RowTraveldeskRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here or in the next overload. The component given here is used
   * for binding adapters while the layout is inflated.
   */
  @NonNull
  @Deprecated
  public static RowTraveldeskRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowTraveldeskRequestBinding>inflateInternal(inflater, R.layout.row_traveldesk_request, root, attachToRoot, component);
  }

  /**
   * Same as the overload above, but with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static RowTraveldeskRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTraveldeskRequestBinding>inflateInternal(inflater, R.layout.row_traveldesk_request, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static RowTraveldeskRequestBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, because the base lookup is keyed by
   * R.layout.row_traveldesk_request.
   */
  @NonNull
  @Deprecated
  public static RowTraveldeskRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowTraveldeskRequestBinding)bind(component, view, R.layout.row_traveldesk_request);
  }
}
