/*
 * Binds the resignation row layout to a RequestDetailBaseResponse and keeps the approver-remarks
 * field in two-way sync with requestDetails.remarks. The constructor maps the inflated view tree
 * into a 56-slot array and passes each slot to the parent constructor in the parent's parameter
 * order. It then calls invalidateAll so a first full pass is queued. setData sets flag 0x1 and
 * requests a rebind. executeBindings takes and clears mDirtyFlags under the lock, writes remarks
 * into the field for either flag, and attaches the text watcher only when the full-pass flag 0x2
 * is set. User edits flow back through the inverse listener into the same RequestDetails object
 * that the forward pass read.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowMyResignationBindingImpl extends RowMyResignationBinding  {

    /**
     * Null, so no include tags are resolved through a table; the employee-detail view at slot 3 is
     * instead wrapped by calling bind on it in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 3 to 55 appear here, so 56
        // slots are passed to mapBindings. Slots 0 to 2 are absent; those three views have their
        // tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonEmployeeLayout, 3);
        sViewsWithIds.put(R.id.tvRequestType, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvRaisedOn, 6);
        sViewsWithIds.put(R.id.tvDetailsLabel, 7);
        sViewsWithIds.put(R.id.cl_details, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.grp_early_relieving, 10);
        sViewsWithIds.put(R.id.grp_specific_reason, 11);
        sViewsWithIds.put(R.id.grp_approval, 12);
        sViewsWithIds.put(R.id.tvLastWorkingDateLabel, 13);
        sViewsWithIds.put(R.id.tvLastWorkingDate, 14);
        sViewsWithIds.put(R.id.tvDesiredLastWorkingDateLabel, 15);
        sViewsWithIds.put(R.id.tvDesiredLastWorkingDate, 16);
        sViewsWithIds.put(R.id.tvEarlyRelievingReasonLabel, 17);
        sViewsWithIds.put(R.id.tvEarlyRelievingReason, 18);
        sViewsWithIds.put(R.id.tvReasonForSeparationLabel, 19);
        sViewsWithIds.put(R.id.tvReasonForSeparation, 20);
        sViewsWithIds.put(R.id.tvSpecificReasonLabel, 21);
        sViewsWithIds.put(R.id.tvSpecificReason, 22);
        sViewsWithIds.put(R.id.tvMobileNumberLabel, 23);
        sViewsWithIds.put(R.id.tvMobileNumber, 24);
        sViewsWithIds.put(R.id.tvEmployeeCodeLabel, 25);
        sViewsWithIds.put(R.id.tvEmployeeCode, 26);
        sViewsWithIds.put(R.id.tvNoticePeriodLabel, 27);
        sViewsWithIds.put(R.id.tvNoticePeriod, 28);
        sViewsWithIds.put(R.id.tvCurrentAddressLabel, 29);
        sViewsWithIds.put(R.id.tvCurrentAddress, 30);
        sViewsWithIds.put(R.id.tvCurrentAddress2Label, 31);
        sViewsWithIds.put(R.id.tvCurrentAddress2, 32);
        sViewsWithIds.put(R.id.tvCityLabel, 33);
        sViewsWithIds.put(R.id.tvCity, 34);
        sViewsWithIds.put(R.id.tvStateLabel, 35);
        sViewsWithIds.put(R.id.tvState, 36);
        sViewsWithIds.put(R.id.tvCountryLabel, 37);
        sViewsWithIds.put(R.id.tvCountry, 38);
        sViewsWithIds.put(R.id.tvUploadedDocumentsLabel, 39);
        sViewsWithIds.put(R.id.tvUploadedDocuments, 40);
        sViewsWithIds.put(R.id.tvUploadedAddressProofLabel, 41);
        sViewsWithIds.put(R.id.tvUploadedAddressProof, 42);
        sViewsWithIds.put(R.id.tvZipCodeLabel, 43);
        sViewsWithIds.put(R.id.tvZipCode, 44);
        sViewsWithIds.put(R.id.tvRemarksLabel, 45);
        sViewsWithIds.put(R.id.tvRemarks, 46);
        sViewsWithIds.put(R.id.tvActions, 47);
        sViewsWithIds.put(R.id.btnWithdrawResignation, 48);
        sViewsWithIds.put(R.id.ti_lastWorkingDate, 49);
        sViewsWithIds.put(R.id.et_lastWorkingDate, 50);
        sViewsWithIds.put(R.id.ti_Remarks, 51);
        sViewsWithIds.put(R.id.ti_HireableStatus, 52);
        sViewsWithIds.put(R.id.sp_reason_for_separation, 53);
        sViewsWithIds.put(R.id.tvApprover, 54);
        sViewsWithIds.put(R.id.rvApprovers, 55);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etApproverRemarksandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the watcher reports a text change. It reads the field's current text and
        // writes it into mData.requestDetails.remarks, so the model holds what the user typed
        // without any save step.
        @Override
        public void onChange() {
            // Inverse of mData.requestDetails.remarks
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etApproverRemarks);
            // localize variables for thread safety
            com.ixvator.base.pojo.request.RequestDetailBaseResponse mData = RowMyResignationBindingImpl.this.mData;
            // mData is copied into a local before the null checks, so a concurrent setData cannot
            // swap it between the check and the read.
            com.ixvator.base.pojo.request.RequestDetails mDataRequestDetails = null;
            boolean mDataJavaLangObjectNull = false;



            // If mData is null, or it has no request details, the typed text is dropped; no
            // missing objects are created to hold it.
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataRequestDetails = mData.getRequestDetails();

                if (mDataRequestDetails != null) {
                    mDataRequestDetails.setRemarks(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings walks root and fills the array by slot number, using the id table and the tagged
     * views, before the private constructor casts each entry.
     */
    public RowMyResignationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private RowMyResignationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed for changes, so onFieldChange never
        // sees a field. The arguments follow the parent's parameter order, not slot order: the
        // button at slot 48 comes first. If slot 3 is missing, the nested employee binding is
        // null.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (bindings[3] != null) ? com.ixvator.base.databinding.CommonEmployeeDetailViewBinding.bind((View) bindings[3]) : null
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[50]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.widget.AutoCompleteTextView) bindings[53]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[52]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[49]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[51]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[47]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[54]
            , (com.ixvator.base.utils.RobotoTextView) bindings[34]
            , (com.ixvator.base.utils.RobotoTextView) bindings[33]
            , (com.ixvator.base.utils.RobotoTextView) bindings[38]
            , (com.ixvator.base.utils.RobotoTextView) bindings[37]
            , (com.ixvator.base.utils.RobotoTextView) bindings[30]
            , (com.ixvator.base.utils.RobotoTextView) bindings[32]
            , (com.ixvator.base.utils.RobotoTextView) bindings[31]
            , (com.ixvator.base.utils.RobotoTextView) bindings[29]
            , (com.ixvator.base.utils.RobotoTextView) bindings[16]
            , (com.ixvator.base.utils.RobotoTextView) bindings[15]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[18]
            , (com.ixvator.base.utils.RobotoTextView) bindings[17]
            , (com.ixvator.base.utils.RobotoTextView) bindings[26]
            , (com.ixvator.base.utils.RobotoTextView) bindings[25]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[24]
            , (com.ixvator.base.utils.RobotoTextView) bindings[23]
            , (com.ixvator.base.utils.RobotoTextView) bindings[28]
            , (com.ixvator.base.utils.RobotoTextView) bindings[27]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[20]
            , (com.ixvator.base.utils.RobotoTextView) bindings[19]
            , (com.ixvator.base.utils.RobotoTextView) bindings[46]
            , (com.ixvator.base.utils.RobotoTextView) bindings[45]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[22]
            , (com.ixvator.base.utils.RobotoTextView) bindings[21]
            , (com.ixvator.base.utils.RobotoTextView) bindings[36]
            , (com.ixvator.base.utils.RobotoTextView) bindings[35]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[42]
            , (com.ixvator.base.utils.RobotoTextView) bindings[41]
            , (com.ixvator.base.utils.RobotoTextView) bindings[40]
            , (com.ixvator.base.utils.RobotoTextView) bindings[39]
            , (com.ixvator.base.utils.RobotoTextView) bindings[44]
            , (com.ixvator.base.utils.RobotoTextView) bindings[43]
            );
        // Clears the tags used to find these views during mapping.
        this.etApproverRemarks.setTag(null);
        this.llEmployeeDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root, so the library can return this instance for the view later.
        setRootTag(root);
        // Queues the first full pass, which both fills the text and attaches the watcher.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x2, the full-refresh bit. Because the text update
     * tests 0x3, 0x2 alone still refreshes the text and also re-attaches the watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setData or invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and routed to setData; any other id returns false with
     * nothing changed. A value of the wrong type for id 5 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.request.RequestDetailBaseResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvator.base.pojo.request.RequestDetailBaseResponse Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable accepts, so observers of this binding learn that
        // data changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false, because the constructor registered no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. A setData that arrives mid-pass sets a
        // fresh bit and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRequestDetailsRemarks = null;
        com.ixvator.base.pojo.request.RequestDetailBaseResponse mData = this.mData;
        com.ixvator.base.pojo.request.RequestDetails dataRequestDetails = null;

        // 0x3 covers data change or a full refresh. After only setData, dirtyFlags is 0x1: the
        // text is updated and the watcher block is skipped. After invalidateAll it is 0x2, and
        // both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each link in mData.requestDetails.remarks is null-checked; a break anywhere
                // leaves remarks null.
                if (mData != null) {
                    // read mData.requestDetails
                    dataRequestDetails = mData.getRequestDetails();
                }


                if (dataRequestDetails != null) {
                    // read mData.requestDetails.remarks
                    dataRequestDetailsRemarks = dataRequestDetails.getRemarks();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This write triggers the watcher when it is already attached. The inverse listener
            // then stores the same text back into remarks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etApproverRemarks, dataRequestDetailsRemarks);
        }
        // The watcher is attached only on full passes, so repeated setData calls do not register
        // it again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etApproverRemarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etApproverRemarksandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
