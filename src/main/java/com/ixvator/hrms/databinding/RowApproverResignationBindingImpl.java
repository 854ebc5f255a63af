/*
 * Binds the row_approver_resignation layout: it resolves the root and 41 child views into slots,
 * hands the children to the abstract base, and keeps the approver remarks field in two-way sync
 * with data.getRequestDetails().getRemarks(). setData stores the variable, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags,
 * reads the remarks null-safely when either bit is set and pushes them into etApproverRemarks, and
 * installs the text watcher only when bit 0x2 is set. User edits come back through
 * etApproverRemarksTextAttrChanged, which writes the field's text into the request details.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.pojo.request.RequestDetailBaseResponse;
import com.ixvator.base.pojo.request.RequestDetails;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public class RowApproverResignationBindingImpl extends RowApproverResignationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 41 come from this table; slot 1, the remarks field, is absent, and the
        // constructor reads it directly and clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRequestType, 2);
        sViewsWithIds.put(R.id.tvRaisedOn, 3);
        sViewsWithIds.put(R.id.rv_approver, 4);
        sViewsWithIds.put(R.id.tvDesiredLastWorkingDateLabel, 5);
        sViewsWithIds.put(R.id.tvDesiredLastWorkingDate, 6);
        sViewsWithIds.put(R.id.llEarlyRelievingReason, 7);
        sViewsWithIds.put(R.id.tvEarlyRelievingReasonLabel, 8);
        sViewsWithIds.put(R.id.tvEarlyRelievingReason, 9);
        sViewsWithIds.put(R.id.tvReasonLabel, 10);
        sViewsWithIds.put(R.id.tv_Reason, 11);
        sViewsWithIds.put(R.id.llSpecificReasonForResignation, 12);
        sViewsWithIds.put(R.id.tvSpecificReasonLabel, 13);
        sViewsWithIds.put(R.id.tvSpecificReason, 14);
        sViewsWithIds.put(R.id.tvMobileNumberLabel, 15);
        sViewsWithIds.put(R.id.tvMobileNumber, 16);
        sViewsWithIds.put(R.id.tvEmployeeCodeLabel, 17);
        sViewsWithIds.put(R.id.tvEmployeeCode, 18);
        sViewsWithIds.put(R.id.tvNoticePeriodLabel, 19);
        sViewsWithIds.put(R.id.tvNoticePeriod, 20);
        sViewsWithIds.put(R.id.tvCurrentAddressLabel, 21);
        sViewsWithIds.put(R.id.tvCurrentAddress, 22);
        sViewsWithIds.put(R.id.tvCurrentAddress2Label, 23);
        sViewsWithIds.put(R.id.tvCurrentAddress2, 24);
        sViewsWithIds.put(R.id.tvCityLabel, 25);
        sViewsWithIds.put(R.id.tvCity, 26);
        sViewsWithIds.put(R.id.tvStateLabel, 27);
        sViewsWithIds.put(R.id.tvState, 28);
        sViewsWithIds.put(R.id.tvCountryLabel, 29);
        sViewsWithIds.put(R.id.tvCountry, 30);
        sViewsWithIds.put(R.id.tvUploadedDocumentsLabel, 31);
        sViewsWithIds.put(R.id.tvUploadedDocuments, 32);
        sViewsWithIds.put(R.id.tvUploadedAddressProofLabel, 33);
        sViewsWithIds.put(R.id.tvUploadedAddressProof, 34);
        sViewsWithIds.put(R.id.tvZipCodeLabel, 35);
        sViewsWithIds.put(R.id.tvZipCode, 36);
        sViewsWithIds.put(R.id.ti_lastWorkingDate, 37);
        sViewsWithIds.put(R.id.et_lastWorkingDate, 38);
        sViewsWithIds.put(R.id.ti_Remarks, 39);
        sViewsWithIds.put(R.id.ti_HireableStatus, 40);
        sViewsWithIds.put(R.id.sp_reason_for_separation, 41);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Fires on text changes once the watcher is installed and copies the field's text into the
     * model; if data or its request details is null, the edit is dropped and nothing is created to
     * hold it.
     */
    private InverseBindingListener etApproverRemarksTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.requestDetails.remarks
            //         is data.getRequestDetails().setRemarks((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etApproverRemarks);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            RequestDetailBaseResponse data = mData;



            // Each level is null-checked before descending, so a missing object at either level
            // ends the callback quietly.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                // data.getRequestDetails() != null
                boolean dataRequestDetailsJavaLangObjectNull = false;
                // data.getRequestDetails()
                RequestDetails dataGetRequestDetails = null;


                dataGetRequestDetails = data.getRequestDetails();

                dataRequestDetailsJavaLangObjectNull = (dataGetRequestDetails) != (null);
                if (dataRequestDetailsJavaLangObjectNull) {




                    dataGetRequestDetails.setRemarks(callbackArg_0);
                }
            }
        }
    };
    /**
     * All bits are set at construction, but invalidateAll in the constructor replaces this with
     * 0x2 before any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public RowApproverResignationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots: the root at 0, the remarks field at 1, and 2 to 41 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private RowApproverResignationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[38]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[4]
            , (AutoCompleteTextView) bindings[41]
            , (IxvatorTextInputLayout) bindings[40]
            , (IxvatorTextInputLayout) bindings[37]
            , (IxvatorTextInputLayout) bindings[39]
            , (RobotoTextView) bindings[26]
            , (RobotoTextView) bindings[25]
            , (RobotoTextView) bindings[30]
            , (RobotoTextView) bindings[29]
            , (RobotoTextView) bindings[22]
            , (RobotoTextView) bindings[24]
            , (RobotoTextView) bindings[23]
            , (RobotoTextView) bindings[21]
            , (RobotoTextView) bindings[6]
            , (RobotoTextView) bindings[5]
            , (RobotoTextView) bindings[9]
            , (RobotoTextView) bindings[8]
            , (RobotoTextView) bindings[18]
            , (RobotoTextView) bindings[17]
            , (RobotoTextView) bindings[16]
            , (RobotoTextView) bindings[15]
            , (RobotoTextView) bindings[20]
            , (RobotoTextView) bindings[19]
            , (RobotoTextView) bindings[3]
            , (RobotoTextView) bindings[11]
            , (RobotoTextView) bindings[10]
            , (RobotoTextView) bindings[2]
            , (RobotoTextView) bindings[14]
            , (RobotoTextView) bindings[13]
            , (RobotoTextView) bindings[28]
            , (RobotoTextView) bindings[27]
            , (RobotoTextView) bindings[34]
            , (RobotoTextView) bindings[33]
            , (RobotoTextView) bindings[32]
            , (RobotoTextView) bindings[31]
            , (RobotoTextView) bindings[36]
            , (RobotoTextView) bindings[35]
            );
        // Clears the tags that the inflated remarks field and root arrived with, before setRootTag
        // stores this binding on the root.
        this.etApproverRemarks.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x2, which makes the next rebind both push the remarks text and
                // install the text watcher; bit 0x1 from setData alone skips the watcher.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the ID that setData passes to notifyPropertyChanged; for any other ID
        // nothing is stored and false is returned.
        if (5 == variableId) {
            // The cast throws ClassCastException if the value is not a RequestDetailBaseResponse.
            setData((RequestDetailBaseResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable RequestDetailBaseResponse data) {
        this.mData = data;
        synchronized(this) {
            // ORs in bit 0x1, so a pending 0x2 from invalidateAll is kept and the watcher is still
            // installed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the data property, then schedules executeBindings instead of
        // running it at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the data object is observed, so changing the remarks in the model does
        // not refresh the field; setData or invalidateAll must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setData that arrives during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.getRequestDetails()
        RequestDetails dataGetRequestDetails = null;
        // data
        RequestDetailBaseResponse data = mData;
        // data.getRequestDetails() != null
        boolean dataRequestDetailsJavaLangObjectNull = false;
        // data.requestDetails.remarks
        String dataRequestDetailsRemarks = null;

        // Mask 0x3 covers both bits: setData alone gives 0x1 and invalidateAll gives 0x2, and
        // either recomputes the remarks; when data or its request details is null, the value stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataGetRequestDetails = data.getRequestDetails();

                dataRequestDetailsJavaLangObjectNull = (dataGetRequestDetails) != (null);
                if (dataRequestDetailsJavaLangObjectNull) {




                    dataRequestDetailsRemarks = dataGetRequestDetails.getRemarks();
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs before the watcher is attached on the first pass, so the initial text is not
            // written back into the model; null text leaves the field empty.
            TextViewBindingAdapter.setText(this.etApproverRemarks, dataRequestDetailsRemarks);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full invalidation; the inverse listener is the only callback
            // passed, and the other three are null.
            TextViewBindingAdapter.setTextWatcher(this.etApproverRemarks, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etApproverRemarksTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
