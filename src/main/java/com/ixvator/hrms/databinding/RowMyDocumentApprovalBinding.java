/*
 * Declares the typed fields of the document-approval row layout and the static factories that
 * create them. Views come in as plain widgets, except for commonEmployeeLayout, which is a nested
 * binding for an included employee-detail block. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.row_my_document_approval. Both bind overloads
 * resolve to ViewDataBinding.bind on an existing view. Forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public abstract class RowMyDocumentApprovalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPreview;

  /**
   * A binding object rather than a view; RowMyDocumentApprovalBindingImpl builds it from the
   * included layout's root view found in slot 2.
   */
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  /**
   * A ConstraintLayout Guideline only positions sibling views and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final RobotoSemiboldTextView tvApprover;

  @NonNull
  public final RobotoSemiboldTextView tvDetailsLabel;

  @NonNull
  public final RobotoTextView tvRaisedOn;

  @NonNull
  public final RobotoTextView tvReason;

  @NonNull
  public final RobotoTextView tvReasonLabel;

  @NonNull
  public final PoppinsTextView tvRequestType;

  @NonNull
  public final RobotoTextView tvStatus;

  /**
   * All references are assigned once here and never change, so they stay valid for the life of
   * this binding; the subclass passes 0 as the local field count.
   */
  protected RowMyDocumentApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPreview, CommonEmployeeDetailViewBinding commonEmployeeLayout, Guideline guideline,
      LinearLayout llEmployeeDetails, RecyclerView rvApprovers,
      RobotoSemiboldTextView tvApprover, RobotoSemiboldTextView tvDetailsLabel,
      RobotoTextView tvRaisedOn, RobotoTextView tvReason, RobotoTextView tvReasonLabel,
      PoppinsTextView tvRequestType, RobotoTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreview = btnPreview;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.guideline = guideline;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvApprovers = rvApprovers;
    this.tvApprover = tvApprover;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RowMyDocumentApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyDocumentApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMyDocumentApprovalBinding>inflateInternal(inflater, R.layout.row_my_document_approval, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyDocumentApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's root receives no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyDocumentApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMyDocumentApprovalBinding>inflateInternal(inflater, R.layout.row_my_document_approval, null, false, component);
  }

  public static RowMyDocumentApprovalBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.row_my_document_approval.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyDocumentApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMyDocumentApprovalBinding)bind(component, view, R.layout.row_my_document_approval);
  }
}
