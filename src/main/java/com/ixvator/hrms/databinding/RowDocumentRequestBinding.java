/*
 * Declares seventeen views and one nested binding from the row_document_request layout: request
 * type, status, raised-on date, reason, document name and addressee texts with their labels, a
 * folder picker in a text input layout, a preview button, an approvers RecyclerView and an
 * employee-details block. The class is abstract. RowDocumentRequestBindingImpl maps the views from
 * the layout and passes them to the constructor. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an existing view; those without a
 * component forward DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowDocumentRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPreview;

  /**
   * Unlike the other fields, this is a binding object rather than a View; the employee-detail
   * views are reached through its own fields. The Impl creates it with
   * CommonEmployeeDetailViewBinding.bind on the view in slot 2.
   */
  @NonNull
  public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * This is one of the two views missing from the Impl's id table; it fills slot 1 there and has
   * its tag cleared after mapping.
   */
  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final RecyclerView rvApprovers;

  @NonNull
  public final AutoCompleteTextView spFolderName;

  @NonNull
  public final IxvatorTextInputLayout tiDocumentFolder;

  @NonNull
  public final RobotoTextView tvAddressedTo;

  @NonNull
  public final RobotoTextView tvAddressedToLabel;

  @NonNull
  public final RobotoSemiboldTextView tvApprover;

  @NonNull
  public final RobotoSemiboldTextView tvDetailsLabel;

  @NonNull
  public final RobotoTextView tvDocumentName;

  @NonNull
  public final RobotoTextView tvDocumentNameLabel;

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
   * The parameters follow field order, not the Impl's slot numbers. For example, btnPreview comes
   * first here but is read from slot 16, so adding a view requires a matching change in both
   * places.
   */
  protected RowDocumentRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPreview, CommonEmployeeDetailViewBinding commonEmployeeLayout, Guideline guideline,
      LinearLayout llEmployeeDetails, RecyclerView rvApprovers, AutoCompleteTextView spFolderName,
      IxvatorTextInputLayout tiDocumentFolder, RobotoTextView tvAddressedTo,
      RobotoTextView tvAddressedToLabel, RobotoSemiboldTextView tvApprover,
      RobotoSemiboldTextView tvDetailsLabel, RobotoTextView tvDocumentName,
      RobotoTextView tvDocumentNameLabel, RobotoTextView tvRaisedOn, RobotoTextView tvReason,
      RobotoTextView tvReasonLabel, PoppinsTextView tvRequestType, RobotoTextView tvStatus) {
    // _localFieldCount sizes the tracking of observed fields; the Impl passes 0 because it watches
    // none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreview = btnPreview;
    this.commonEmployeeLayout = commonEmployeeLayout;
    this.guideline = guideline;
    this.llEmployeeDetails = llEmployeeDetails;
    this.rvApprovers = rvApprovers;
    this.spFolderName = spFolderName;
    this.tiDocumentFolder = tiDocumentFolder;
    this.tvAddressedTo = tvAddressedTo;
    this.tvAddressedToLabel = tvAddressedToLabel;
    this.tvApprover = tvApprover;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentNameLabel = tvDocumentNameLabel;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RowDocumentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDocumentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which class inflateInternal creates, so it must match the
    // layout these fields describe.
    return ViewDataBinding.<RowDocumentRequestBinding>inflateInternal(inflater, R.layout.row_document_request, root, attachToRoot, component);
  }

  @NonNull
  public static RowDocumentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDocumentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach false returns a detached row for the caller to place.
    return ViewDataBinding.<RowDocumentRequestBinding>inflateInternal(inflater, R.layout.row_document_request, null, false, component);
  }

  public static RowDocumentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDocumentRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for this layout id, which is cast to
    // this type.
    return (RowDocumentRequestBinding)bind(component, view, R.layout.row_document_request);
  }
}
