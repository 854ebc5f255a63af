/*
 * Declares typed handles for every view of the row_approver_resignation layout plus a
 * RequestDetailBaseResponse data variable, leaving setData to a subclass. Static inflate and bind
 * methods produce an instance either by inflating that layout or by binding a view that already
 * exists; the forms that take a component are deprecated, and the other forms delegate to them
 * with DataBindingUtil's default component. Each view field is final and assigned once in the
 * constructor from a view the subclass has already looked up, so it stays the same for the
 * binding's whole life.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.pojo.request.RequestDetailBaseResponse;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowApproverResignationBinding extends ViewDataBinding {

  @Bindable
  protected RequestDetailBaseResponse mData;
  /**
   * Editable fields; the subclass keeps etApproverRemarks in two-way sync with the remarks of the
   * request details.
   */
  public final TextInputEditText etApproverRemarks;
  public final TextInputEditText etLastWorkingDate;
  public final LinearLayout llEarlyRelievingReason;
  public final LinearLayout llSpecificReasonForResignation;
  public final RecyclerView rvApprover;
  public final AutoCompleteTextView spReasonForSeparation;
  public final IxvatorTextInputLayout tiHireableStatus;
  public final IxvatorTextInputLayout tiLastWorkingDate;
  public final IxvatorTextInputLayout tiRemarks;
  /**
   * Label and value text view pairs; the bindings in this layout write none of them.
   */
  public final RobotoTextView tvCity;
  public final RobotoTextView tvCityLabel;
  public final RobotoTextView tvCountry;
  public final RobotoTextView tvCountryLabel;
  public final RobotoTextView tvCurrentAddress;
  public final RobotoTextView tvCurrentAddress2;
  public final RobotoTextView tvCurrentAddress2Label;
  public final RobotoTextView tvCurrentAddressLabel;
  public final RobotoTextView tvDesiredLastWorkingDate;
  public final RobotoTextView tvDesiredLastWorkingDateLabel;
  public final RobotoTextView tvEarlyRelievingReason;
  public final RobotoTextView tvEarlyRelievingReasonLabel;
  public final RobotoTextView tvEmployeeCode;
  public final RobotoTextView tvEmployeeCodeLabel;
  public final RobotoTextView tvMobileNumber;
  public final RobotoTextView tvMobileNumberLabel;
  public final RobotoTextView tvNoticePeriod;
  public final RobotoTextView tvNoticePeriodLabel;
  public final RobotoTextView tvRaisedOn;
  public final RobotoTextView tvReason;
  public final RobotoTextView tvReasonLabel;
  public final RobotoTextView tvRequestType;
  public final RobotoTextView tvSpecificReason;
  public final RobotoTextView tvSpecificReasonLabel;
  public final RobotoTextView tvState;
  public final RobotoTextView tvStateLabel;
  public final RobotoTextView tvUploadedAddressProof;
  public final RobotoTextView tvUploadedAddressProofLabel;
  public final RobotoTextView tvUploadedDocuments;
  public final RobotoTextView tvUploadedDocumentsLabel;
  public final RobotoTextView tvZipCode;
  public final RobotoTextView tvZipCodeLabel;

  /**
   * Takes every view already resolved by the subclass; _localFieldCount is the number of observed
   * fields and goes straight to ViewDataBinding.
   */
  protected RowApproverResignationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etApproverRemarks, TextInputEditText etLastWorkingDate,
      LinearLayout llEarlyRelievingReason, LinearLayout llSpecificReasonForResignation,
      RecyclerView rvApprover, AutoCompleteTextView spReasonForSeparation,
      IxvatorTextInputLayout tiHireableStatus, IxvatorTextInputLayout tiLastWorkingDate,
      IxvatorTextInputLayout tiRemarks, RobotoTextView tvCity, RobotoTextView tvCityLabel,
      RobotoTextView tvCountry, RobotoTextView tvCountryLabel, RobotoTextView tvCurrentAddress,
      RobotoTextView tvCurrentAddress2, RobotoTextView tvCurrentAddress2Label,
      RobotoTextView tvCurrentAddressLabel, RobotoTextView tvDesiredLastWorkingDate,
      RobotoTextView tvDesiredLastWorkingDateLabel, RobotoTextView tvEarlyRelievingReason,
      RobotoTextView tvEarlyRelievingReasonLabel, RobotoTextView tvEmployeeCode,
      RobotoTextView tvEmployeeCodeLabel, RobotoTextView tvMobileNumber,
      RobotoTextView tvMobileNumberLabel, RobotoTextView tvNoticePeriod,
      RobotoTextView tvNoticePeriodLabel, RobotoTextView tvRaisedOn, RobotoTextView tvReason,
      RobotoTextView tvReasonLabel, RobotoTextView tvRequestType, RobotoTextView tvSpecificReason,
      RobotoTextView tvSpecificReasonLabel, RobotoTextView tvState, RobotoTextView tvStateLabel,
      RobotoTextView tvUploadedAddressProof, RobotoTextView tvUploadedAddressProofLabel,
      RobotoTextView tvUploadedDocuments, RobotoTextView tvUploadedDocumentsLabel,
      RobotoTextView tvZipCode, RobotoTextView tvZipCodeLabel) {
    // The super call must come first, and final fields can only be assigned in the constructor, so
    // every handle is fixed from here on.
    super(_bindingComponent, _root, _localFieldCount);
    this.etApproverRemarks = etApproverRemarks;
    this.etLastWorkingDate = etLastWorkingDate;
    this.llEarlyRelievingReason = llEarlyRelievingReason;
    this.llSpecificReasonForResignation = llSpecificReasonForResignation;
    this.rvApprover = rvApprover;
    this.spReasonForSeparation = spReasonForSeparation;
    this.tiHireableStatus = tiHireableStatus;
    this.tiLastWorkingDate = tiLastWorkingDate;
    this.tiRemarks = tiRemarks;
    this.tvCity = tvCity;
    this.tvCityLabel = tvCityLabel;
    this.tvCountry = tvCountry;
    this.tvCountryLabel = tvCountryLabel;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvCurrentAddress2 = tvCurrentAddress2;
    this.tvCurrentAddress2Label = tvCurrentAddress2Label;
    this.tvCurrentAddressLabel = tvCurrentAddressLabel;
    this.tvDesiredLastWorkingDate = tvDesiredLastWorkingDate;
    this.tvDesiredLastWorkingDateLabel = tvDesiredLastWorkingDateLabel;
    this.tvEarlyRelievingReason = tvEarlyRelievingReason;
    this.tvEarlyRelievingReasonLabel = tvEarlyRelievingReasonLabel;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvEmployeeCodeLabel = tvEmployeeCodeLabel;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobileNumberLabel = tvMobileNumberLabel;
    this.tvNoticePeriod = tvNoticePeriod;
    this.tvNoticePeriodLabel = tvNoticePeriodLabel;
    this.tvRaisedOn = tvRaisedOn;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvRequestType = tvRequestType;
    this.tvSpecificReason = tvSpecificReason;
    this.tvSpecificReasonLabel = tvSpecificReasonLabel;
    this.tvState = tvState;
    this.tvStateLabel = tvStateLabel;
    this.tvUploadedAddressProof = tvUploadedAddressProof;
    this.tvUploadedAddressProofLabel = tvUploadedAddressProofLabel;
    this.tvUploadedDocuments = tvUploadedDocuments;
    this.tvUploadedDocumentsLabel = tvUploadedDocumentsLabel;
    this.tvZipCode = tvZipCode;
    this.tvZipCodeLabel = tvZipCodeLabel;
  }

  /**
   * Returns whatever setData last stored, which may be null; the reference is returned as is.
   */
  public RequestDetailBaseResponse getData() {
    return mData;
  }

  /**
   * The subclass implementation also marks the binding dirty and schedules a rebind, so the view
   * reflects the new value.
   */
  public abstract void setData(RequestDetailBaseResponse data);

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which may be null; with
   * attachToRoot true the inflated row is added to root.
   */
  public static RowApproverResignationBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApproverResignationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<RowApproverResignationBinding>inflateInternal(inflater, R.layout.row_approver_resignation, root, attachToRoot, component);
  }

   /**
    * With no parent, the root's layout attributes are not turned into LayoutParams until a
    * container adds the row.
    */
   public static RowApproverResignationBinding inflate( LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
   @Deprecated
  public static RowApproverResignationBinding inflate( LayoutInflater inflater, Object component) {
    // Passes null and false, matching the parentless single-argument form.
    return ViewDataBinding.<RowApproverResignationBinding>inflateInternal(inflater, R.layout.row_approver_resignation, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static RowApproverResignationBinding bind( View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApproverResignationBinding bind( View view, Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID, then casts the result to
    // this type.
    return (RowApproverResignationBinding)bind(component, view, R.layout.row_approver_resignation);
  }

}
