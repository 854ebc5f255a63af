/*
 * Gives typed access to the row_my_resignation layout and one bindable RequestDetailBaseResponse
 * variable. The layout holds a withdraw button, editable fields, visibility groups, an approver
 * list, an embedded employee-detail binding and many label and value text views. Code gets an
 * instance through the static inflate or bind factories. These route to ViewDataBinding with that
 * layout id, using the default component when none is given. The data value is written through the
 * abstract setData, which a concrete subclass supplies, and read back through getData. The view
 * fields are final and fixed once the constructor runs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.pojo.request.RequestDetailBaseResponse;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public abstract class RowMyResignationBinding extends ViewDataBinding {

    /**
     * This class attaches no listener to the button; any click handling is set up by code that
     * holds the binding.
     */
    public final Button btnWithdrawResignation;
    public final ConstraintLayout clDetails;
    /**
     * A nested binding for an included layout rather than a View, so its own fields give access to
     * the views inside it.
     */
    public final CommonEmployeeDetailViewBinding commonEmployeeLayout;
    public final TextInputEditText etApproverRemarks;
    public final TextInputEditText etLastWorkingDate;
    /**
     * ConstraintLayout Group: changing its visibility changes every view it references in the
     * layout, so those views are shown or hidden together.
     */
    public final Group grpApproval;
    /**
     * Another Group; as with grpApproval, its visibility governs the views it references.
     */
    public final Group grpEarlyRelieving;
    /**
     * Group whose visibility governs its referenced views, like the two above.
     */
    public final Group grpSpecificReason;
    /**
     * Positioning aid for the constraint layout, with no content to set.
     */
    public final Guideline guideline;
    public final LinearLayout llEmployeeDetails;
    /**
     * Named rvApprovers, plural, unlike rvApprover in the other row bindings, so code shared
     * across rows cannot use one field name.
     */
    public final RecyclerView rvApprovers;
    /**
     * Typed as AutoCompleteTextView; its choices come from whatever adapter is set on it, and the
     * chosen value is read as its text.
     */
    public final AutoCompleteTextView spReasonForSeparation;
    public final IxvatorTextInputLayout tiHireableStatus;
    public final IxvatorTextInputLayout tiLastWorkingDate;
    public final IxvatorTextInputLayout tiRemarks;
    /**
     * tvActions, tvApprover and tvDetailsLabel are RobotoSemiboldTextView, a separate type from
     * the RobotoTextView value views.
     */
    public final RobotoSemiboldTextView tvActions;
    public final RobotoSemiboldTextView tvApprover;
    /**
     * Most display fields come as a value view and a Label view, for example tvCity and
     * tvCityLabel, so changing how one field is shown may need both views.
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
    public final RobotoSemiboldTextView tvDetailsLabel;
    public final RobotoTextView tvEarlyRelievingReason;
    public final RobotoTextView tvEarlyRelievingReasonLabel;
    public final RobotoTextView tvEmployeeCode;
    public final RobotoTextView tvEmployeeCodeLabel;
    public final RobotoTextView tvLastWorkingDate;
    public final RobotoTextView tvLastWorkingDateLabel;
    public final RobotoTextView tvMobileNumber;
    public final RobotoTextView tvMobileNumberLabel;
    public final RobotoTextView tvNoticePeriod;
    public final RobotoTextView tvNoticePeriodLabel;
    public final RobotoTextView tvRaisedOn;
    public final RobotoTextView tvReasonForSeparation;
    public final RobotoTextView tvReasonForSeparationLabel;
    public final RobotoTextView tvRemarks;
    public final RobotoTextView tvRemarksLabel;
    /**
     * Typed PoppinsTextView here, while the other request rows use RobotoTextView for
     * tvRequestType, so shared code cannot treat these fields as one type.
     */
    public final PoppinsTextView tvRequestType;
    public final RobotoTextView tvSpecificReason;
    public final RobotoTextView tvSpecificReasonLabel;
    public final RobotoTextView tvState;
    public final RobotoTextView tvStateLabel;
    /**
     * tvStatus, like tvRaisedOn, has no Label partner among these fields.
     */
    public final RobotoTextView tvStatus;
    public final RobotoTextView tvUploadedAddressProof;
    public final RobotoTextView tvUploadedAddressProofLabel;
    public final RobotoTextView tvUploadedDocuments;
    public final RobotoTextView tvUploadedDocumentsLabel;
    public final RobotoTextView tvZipCode;
    public final RobotoTextView tvZipCodeLabel;
    @Bindable
    protected RequestDetailBaseResponse mData;

    /**
     * Parameters follow the field order. Thirty-six of them are RobotoTextView, so a swapped pair
     * still compiles and silently shows text in the wrong place. commonEmployeeLayout takes a
     * nested binding, not a View.
     */
    protected RowMyResignationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button btnWithdrawResignation, ConstraintLayout clDetails,
                                      CommonEmployeeDetailViewBinding commonEmployeeLayout,
                                      TextInputEditText etApproverRemarks,
                                      TextInputEditText etLastWorkingDate, Group grpApproval,
                                      Group grpEarlyRelieving, Group grpSpecificReason,
                                      Guideline guideline, LinearLayout llEmployeeDetails,
                                      RecyclerView rvApprovers,
                                      AutoCompleteTextView spReasonForSeparation,
                                      IxvatorTextInputLayout tiHireableStatus,
                                      IxvatorTextInputLayout tiLastWorkingDate,
                                      IxvatorTextInputLayout tiRemarks, RobotoSemiboldTextView tvActions,
                                      RobotoSemiboldTextView tvApprover, RobotoTextView tvCity,
                                      RobotoTextView tvCityLabel, RobotoTextView tvCountry,
                                      RobotoTextView tvCountryLabel, RobotoTextView tvCurrentAddress,
                                      RobotoTextView tvCurrentAddress2,
                                      RobotoTextView tvCurrentAddress2Label,
                                      RobotoTextView tvCurrentAddressLabel,
                                      RobotoTextView tvDesiredLastWorkingDate,
                                      RobotoTextView tvDesiredLastWorkingDateLabel,
                                      RobotoSemiboldTextView tvDetailsLabel,
                                      RobotoTextView tvEarlyRelievingReason,
                                      RobotoTextView tvEarlyRelievingReasonLabel,
                                      RobotoTextView tvEmployeeCode, RobotoTextView tvEmployeeCodeLabel,
                                      RobotoTextView tvLastWorkingDate,
                                      RobotoTextView tvLastWorkingDateLabel,
                                      RobotoTextView tvMobileNumber, RobotoTextView tvMobileNumberLabel,
                                      RobotoTextView tvNoticePeriod, RobotoTextView tvNoticePeriodLabel,
                                      RobotoTextView tvRaisedOn, RobotoTextView tvReasonForSeparation,
                                      RobotoTextView tvReasonForSeparationLabel,
                                      RobotoTextView tvRemarks, RobotoTextView tvRemarksLabel,
                                      PoppinsTextView tvRequestType, RobotoTextView tvSpecificReason,
                                      RobotoTextView tvSpecificReasonLabel, RobotoTextView tvState,
                                      RobotoTextView tvStateLabel, RobotoTextView tvStatus,
                                      RobotoTextView tvUploadedAddressProof,
                                      RobotoTextView tvUploadedAddressProofLabel,
                                      RobotoTextView tvUploadedDocuments,
                                      RobotoTextView tvUploadedDocumentsLabel, RobotoTextView tvZipCode,
                                      RobotoTextView tvZipCodeLabel) {
        // The base constructor runs before any field is set; the fields are final, so each is
        // assigned exactly once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdrawResignation = btnWithdrawResignation;
        this.clDetails = clDetails;
        this.commonEmployeeLayout = commonEmployeeLayout;
        this.etApproverRemarks = etApproverRemarks;
        this.etLastWorkingDate = etLastWorkingDate;
        this.grpApproval = grpApproval;
        this.grpEarlyRelieving = grpEarlyRelieving;
        this.grpSpecificReason = grpSpecificReason;
        this.guideline = guideline;
        this.llEmployeeDetails = llEmployeeDetails;
        this.rvApprovers = rvApprovers;
        this.spReasonForSeparation = spReasonForSeparation;
        this.tiHireableStatus = tiHireableStatus;
        this.tiLastWorkingDate = tiLastWorkingDate;
        this.tiRemarks = tiRemarks;
        this.tvActions = tvActions;
        this.tvApprover = tvApprover;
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
        this.tvDetailsLabel = tvDetailsLabel;
        this.tvEarlyRelievingReason = tvEarlyRelievingReason;
        this.tvEarlyRelievingReasonLabel = tvEarlyRelievingReasonLabel;
        this.tvEmployeeCode = tvEmployeeCode;
        this.tvEmployeeCodeLabel = tvEmployeeCodeLabel;
        this.tvLastWorkingDate = tvLastWorkingDate;
        this.tvLastWorkingDateLabel = tvLastWorkingDateLabel;
        this.tvMobileNumber = tvMobileNumber;
        this.tvMobileNumberLabel = tvMobileNumberLabel;
        this.tvNoticePeriod = tvNoticePeriod;
        this.tvNoticePeriodLabel = tvNoticePeriodLabel;
        this.tvRaisedOn = tvRaisedOn;
        this.tvReasonForSeparation = tvReasonForSeparation;
        this.tvReasonForSeparationLabel = tvReasonForSeparationLabel;
        this.tvRemarks = tvRemarks;
        this.tvRemarksLabel = tvRemarksLabel;
        this.tvRequestType = tvRequestType;
        this.tvSpecificReason = tvSpecificReason;
        this.tvSpecificReasonLabel = tvSpecificReasonLabel;
        this.tvState = tvState;
        this.tvStateLabel = tvStateLabel;
        this.tvStatus = tvStatus;
        this.tvUploadedAddressProof = tvUploadedAddressProof;
        this.tvUploadedAddressProofLabel = tvUploadedAddressProofLabel;
        this.tvUploadedDocuments = tvUploadedDocuments;
        this.tvUploadedDocumentsLabel = tvUploadedDocumentsLabel;
        this.tvZipCode = tvZipCode;
        this.tvZipCodeLabel = tvZipCodeLabel;
    }

    /**
     * Abstract: the concrete binding for this layout defines how a new value is stored and
     * applied. The annotation allows null.
     */
    public abstract void setData(@Nullable RequestDetailBaseResponse data);

    @Nullable
    public RequestDetailBaseResponse getData() {
        return mData;
    }

    @NonNull
    public static RowMyResignationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component route for inflating the row inside a parent view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMyResignationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; then attachToRoot has no effect, and the row is returned unattached.
        return (RowMyResignationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_my_resignation, root, attachToRoot, component);
    }

    @NonNull
    public static RowMyResignationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowMyResignationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row's root gets no layout parameters from a container
        // until it is added to one.
        return (RowMyResignationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_my_resignation, null, false, component);
    }

    @NonNull
    public static RowMyResignationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowMyResignationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from row_my_resignation.
        return (RowMyResignationBinding) bind(component, view, R.layout.row_my_resignation);
    }

}
