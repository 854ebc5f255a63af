/*
 * Abstract data-binding holder for the row_ctc_approval layout, used for one CTC approval request.
 * It exposes the row's views as final fields, including three included layouts held as their own
 * bindings, and two bindable variables: the request detail and whether it is pending on the
 * current user. The setters are abstract and the getters return the stored fields, so
 * RowCtcApprovalBindingImpl does the dirty marking and view updates. The static factories route
 * through DataBindingUtil's default component and R.layout.row_ctc_approval, in the same way as
 * the other row bindings.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.databinding.ItemLoadingBinding;
import com.ixvator.base.databinding.RowPlaceholderBinding;
import com.ixvator.base.pojo.request.RequestDetailBaseResponse;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowCtcApprovalBinding extends ViewDataBinding {
  /**
   * The nested layouts are kept as bindings rather than plain views, so their own children are
   * reached through these fields.
   */
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  public final IxvatorTextInputLayout etRemarks;

  public final RowPlaceholderBinding itemError;

  public final ItemLoadingBinding itemProgress;

  public final LinearLayout llEmployeeDetails;

  public final RecyclerView rvApprovers;

  public final RecyclerView rvBreakupDetail;

  public final RecyclerView rvCtc;

  public final RobotoSemiboldTextView tvApprover;

  public final RobotoSemiboldTextView tvDetailsLabel;

  public final RobotoTextView tvRaisedOn;

  public final PoppinsTextView tvRequestType;

  public final RobotoTextView tvStatus;

  /**
   * Written only by the subclass setter; RowCtcApprovalBindingImpl reads its remarks into the
   * remarks field and writes edited text back through setRemarks.
   */
  @Bindable
  protected RequestDetailBaseResponse mData;

  /**
   * Nullable Boolean; RowCtcApprovalBindingImpl unboxes null as false, which hides etRemarks.
   */
  @Bindable
  protected Boolean mPendingOnMe;

  /**
   * Receives the mapped views and nested bindings from the subclass and stores them unchanged.
   */
  protected RowCtcApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonEmployeeDetailViewBinding commonEmployeeLayout, IxvatorTextInputLayout etRemarks,
      RowPlaceholderBinding itemError, ItemLoadingBinding itemProgress,
      LinearLayout llEmployeeDetails, RecyclerView rvApprovers, RecyclerView rvBreakupDetail,
      RecyclerView rvCtc, RobotoSemiboldTextView tvApprover, RobotoSemiboldTextView tvDetailsLabel,
      RobotoTextView tvRaisedOn, PoppinsTextView tvRequestType, RobotoTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.etRemarks = etRemarks;
    this.itemError = itemError;
    this.itemProgress = itemProgress;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvApprovers = rvApprovers;
    this.rvBreakupDetail = rvBreakupDetail;
    this.rvCtc = rvCtc;
    this.tvApprover = tvApprover;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvRaisedOn = tvRaisedOn;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations must store the value in mData and request a rebind for getData and the views
   * to reflect it.
   */
  public abstract void setData(@Nullable RequestDetailBaseResponse data);

  @Nullable
  public RequestDetailBaseResponse getData() {
    // Returns the last value set, which may be null before any setData call.
    return mData;
  }

  public abstract void setPendingOnMe(@Nullable Boolean pendingOnMe);

  @Nullable
  public Boolean getPendingOnMe() {
    return mPendingOnMe;
  }

  @NonNull
  public static RowCtcApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCtcApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the framework by layout id, so the returned object is whatever
    // binding the framework associates with row_ctc_approval.
    return ViewDataBinding.<RowCtcApprovalBinding>inflateInternal(inflater, R.layout.row_ctc_approval, root, attachToRoot, component);
  }

  @NonNull
  public static RowCtcApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCtcApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<RowCtcApprovalBinding>inflateInternal(inflater, R.layout.row_ctc_approval, null, false, component);
  }

  public static RowCtcApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCtcApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_ctc_approval.
    return (RowCtcApprovalBinding)bind(component, view, R.layout.row_ctc_approval);
  }
}
