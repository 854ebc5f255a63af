/*
 * Binds one vendor request row to a VendorViewholderViewModel. It observes two LiveData values on
 * the model: data (a VendorRequestItem) and requestDetail (a RequestDetails). Their fields are
 * copied into the row's text views, approver image, status view and retry button. Changes reach
 * the views through a bit mask in mDirtyFlags: setModel, invalidateAll and the two LiveData
 * observers only set bits and ask for a rebind, and executeBindings later reads and clears the
 * mask and recomputes just the parts whose bits are set. Bits 0x1, 0x4 and 0x8 drive the invoice
 * and amount texts, bits 0x2, 0x4 and 0x8 drive the requester, approver and status views, and bit
 * 0x8 alone attaches the retry click listener, which forwards taps to the model.
 */
package com.ixvator.hrms.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

/**
 * Holds the row's views, the current model and the dirty mask, and is also the target of the
 * shared click listener: mCallback3 calls back into _internalCallbackOnClick with source id 1.
 */
public class RowMyVendorBindingImpl extends RowMyVendorBinding implements com.ixvator.hrms.generated.callback.OnClickListener.Listener {

    /**
     * Null because the row includes no other binding layouts, so mapBindings has no included
     * layouts to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; slots 27
     * to 31 sit after the 0 to 26 slots of bound views, which is why the array size passed to
     * mapBindings is 32.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with the array index the constructor later reads; changing an
        // index here without changing the matching bindings[...] cast in the constructor would
        // hand the wrong view to the base class.
        sViewsWithIds.put(R.id.tvRequestType, 27);
        sViewsWithIds.put(R.id.tvRaisedOn, 28);
        sViewsWithIds.put(R.id.rv_approver, 29);
        sViewsWithIds.put(R.id.cl_admin_approval, 30);
        sViewsWithIds.put(R.id.tvRemarks, 31);
    }
    // views
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView10;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView11;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView12;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView13;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView14;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView15;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView16;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView17;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView18;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView19;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView20;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView21;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView22;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView23;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView24;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView25;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView5;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView6;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView7;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView8;
    @NonNull
    private final com.ixvator.base.utils.RobotoTextView mboundView9;
    // listener
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root's view tree and fills a 32-slot array, with the indices listed in
     * sViewsWithIds filled by id and the others from the views' binding tags. The private
     * constructor then reads every view out of that array by index.
     */
    public RowMyVendorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private RowMyVendorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks, matching localFieldId 0
        // (model.data) and 1 (model.requestDetail) in onFieldChange; each cast must agree with the
        // view type found at that index, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[28]
            , (com.ixvator.base.utils.RobotoTextView) bindings[31]
            , (com.ixvator.base.utils.RobotoTextView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared once the views have been found, so they no longer carry binding
        // markers; the same is done for every view kept below.
        this.btnRetry.setTag(null);
        this.ivApprover.setTag(null);
        this.llMyGeneric.setTag(null);
        // Views 5 to 25 are private fields here rather than base-class fields; each is written
        // only in executeBindings, 5 to 7 under the 0xe group and 8 to 25 under the 0xd group.
        this.mboundView10 = (com.ixvator.base.utils.RobotoTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.ixvator.base.utils.RobotoTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.ixvator.base.utils.RobotoTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.ixvator.base.utils.RobotoTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.ixvator.base.utils.RobotoTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.ixvator.base.utils.RobotoTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.ixvator.base.utils.RobotoTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.ixvator.base.utils.RobotoTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.ixvator.base.utils.RobotoTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.ixvator.base.utils.RobotoTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.ixvator.base.utils.RobotoTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.ixvator.base.utils.RobotoTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.ixvator.base.utils.RobotoTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.ixvator.base.utils.RobotoTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.ixvator.base.utils.RobotoTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.ixvator.base.utils.RobotoTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView5 = (com.ixvator.base.utils.RobotoTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixvator.base.utils.RobotoTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixvator.base.utils.RobotoTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.ixvator.base.utils.RobotoTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.ixvator.base.utils.RobotoTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvApproverName.setTag(null);
        this.tvDate.setTag(null);
        this.vwOnline.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixvator.hrms.generated.callback.OnClickListener(this, 1);
        // Runs last so that every field, mCallback3 included, exists before the first rebind is
        // requested; it replaces the all-ones initial mask with 0x8.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x8 rather than OR-ing, discarding any pending bits; 0x8 is part of
     * both 0xd and 0xe, so the next executeBindings recomputes every view and also re-attaches the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings; the read takes the same
     * lock the writers use, so a bit set just before the call is seen.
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
     * Only variable id 24 is accepted, the same id setModel announces through
     * notifyPropertyChanged; any other id leaves the binding unchanged and returns false so the
     * caller can tell nothing was set. A variable of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((com.ixvator.hrms.viewmodels.VendorViewholderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x4, which is in both 0xd and 0xe, so both halves of the row
     * are rebuilt from the new model. Null is allowed; the getters are then skipped and every
     * field read from the model stays null or unboxes to 0.
     */
    @Override
    public void setModel(@Nullable com.ixvator.hrms.viewmodels.VendorViewholderViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the model variable changed, using the same id 24
        // that setVariable matches.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData reports a change; localFieldId is the slot it was
     * registered under in executeBindings, 0 for model.data and 1 for model.requestDetail.
     * Returning true asks the base class to schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((androidx.lifecycle.MutableLiveData<com.ixvator.base.pojo.request.VendorRequestItem>) object, fieldId);
            case 1 :
                return onChangeModelRequestDetail((androidx.lifecycle.MutableLiveData<com.ixvator.base.pojo.request.RequestDetails>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1, which only the 0xd group includes, so a change in model.data rebuilds the
     * invoice and amount texts but leaves the requester and approver views alone. Field ids other
     * than 0 are ignored.
     */
    private boolean onChangeModelData(androidx.lifecycle.MutableLiveData<com.ixvator.base.pojo.request.VendorRequestItem> ModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeModelData but for model.requestDetail, setting bit 0x2, which only the 0xe
     * group includes.
     */
    private boolean onChangeModelRequestDetail(androidx.lifecycle.MutableLiveData<com.ixvator.base.pojo.request.RequestDetails> ModelRequestDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases. First it derives values from the model for each flag group and sets
     * extra bits in the local mask copy to record which branch each null or equality test took.
     * Then it writes the views of each group whose bits are set. Those extra bits (0x10 through
     * 0x800000) live only in the local copy and come from tests in this same call. A later check
     * such as 0x10000 therefore passes only when the 0xd group ran and TYPEOFBILL was not 1.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while the views are being
            // written sets fresh bits in mDirtyFlags and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.hrms.viewmodels.VendorViewholderViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<com.ixvator.base.pojo.request.VendorRequestItem> modelData = null;
        com.ixvator.base.pojo.request.VendorRequestItem modelDataValue = null;
        java.lang.Integer modelDataAMOUNT = null;
        java.lang.Integer modelDataGSTAMOUNT = null;
        java.lang.String modelDataPAYMENTDUEDATE = null;
        java.lang.String modelDataINVOICENUMBER = null;
        java.lang.String modelDataBusinessCode = null;
        java.lang.String modelDataINVOICEPROFF = null;
        java.lang.Integer modelDataTYPEOFBILL = null;
        java.lang.String modelDataVendorName = null;
        java.lang.String modelDataINVOICEDATE = null;
        java.lang.String modelDataDOCUMENT = null;
        java.lang.String modelDataPODATE = null;
        java.lang.String modelDataCENTERNAME = null;
        java.lang.String modelDataPOPROFF = null;
        java.lang.String modelDataEXPENSEGROUP = null;
        java.lang.String modelDataPONUMBER = null;
        java.lang.String modelDataDEPARTMENTNAME = null;
        int modelDataAmountInt = 0;
        int modelDataGstAmountInt = 0;
        int modelDataTypeOfBillInt = 0;
        int modelDataTotalAmount = 0;
        boolean modelDataAmountNotNull = false;
        boolean modelDataGstAmountNotNull = false;
        boolean typeOfBillIsUtility = false;
        boolean typeOfBillIsNonUtility = false;
        java.lang.String paymentDueDateMonth = null;
        java.lang.String invoiceDateDay = null;
        java.lang.String invoiceDateMonth = null;
        java.lang.String poDateDay = null;
        boolean paymentDueDateMonthIsNull = false;
        boolean invoiceDateDayIsNull = false;
        boolean invoiceDateMonthIsNull = false;
        boolean poDateDayIsNull = false;
        java.lang.String totalAmountText = null;
        java.lang.String nonUtilityText = null;
        java.lang.String billTypeText = null;
        java.lang.String paymentDueDateText = null;
        java.lang.String invoiceDateDayText = null;
        java.lang.String invoiceDateMonthText = null;
        java.lang.String poDateDayText = null;
        java.lang.String gstAmountText = null;
        java.lang.String amountText = null;

        androidx.lifecycle.MutableLiveData<com.ixvator.base.pojo.request.RequestDetails> modelRequestDetail = null;
        com.ixvator.base.pojo.request.RequestDetails modelRequestDetailValue = null;
        java.lang.String modelRequestDetailUPDATEON = null;
        com.ixvator.base.pojo.request.LastApprover modelRequestDetailLastApprover = null;
        java.lang.Integer modelRequestDetailREQUESTSTATUS = null;
        com.ixvator.base.pojo.request.KmEmployeeDetails modelRequestDetailKmEmployeeDetails = null;
        java.lang.String updateOnDate = null;
        boolean updateOnDateIsNull = false;
        int modelRequestDetailRequestStatusInt = 0;
        boolean requestStatusIsOne = false;
        java.lang.String modelRequestDetailLastApproverEMPLOYEENAME = null;
        java.lang.String modelRequestDetailLastApproverUSERIMAGEPROFILE = null;
        java.lang.Integer modelRequestDetailLastApproverEMPLOYEEID = null;
        com.ixvator.base.pojo.request.KmOrgDepartment modelRequestDetailKmEmployeeDetailsKmOrgDepartment = null;
        com.ixvator.base.pojo.request.KmOrgDesignation modelRequestDetailKmEmployeeDetailsKmOrgDesignation = null;
        java.lang.String modelRequestDetailKmEmployeeDetailsEMPLOYEENAME = null;
        java.lang.String modelRequestDetailKmEmployeeDetailsKmOrgDepartmentDEPARTMENTNAME = null;
        java.lang.String modelRequestDetailKmEmployeeDetailsKmOrgDesignationDESIGNATIONNAME = null;
        int btnRetryVisibility = 0;
        java.lang.String tvDateText = null;

        // 0xf covers all four state bits (data change, requestDetail change, new model,
        // invalidate); if none is set there is nothing to derive.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is data change, new model or invalidate; every local below keeps its null, 0 or
            // false default when the model, the LiveData or its value is null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.data
                        modelData = model.getData();
                    }
                    // Registers the LiveData under slot 0 on every pass, even when it is null, so
                    // the slot tracks whichever LiveData the current model returns; onFieldChange
                    // maps slot 0 back to onChangeModelData.
                    updateLiveDataRegistration(0, modelData);


                    if (modelData != null) {
                        // read model.data.getValue()
                        modelDataValue = modelData.getValue();
                    }


                    // All sixteen fields are read together; if the value is null they all stay
                    // null, amounts later unbox to 0 and each date view shows the n_a resource
                    // wherever the conversion returns null.
                    if (modelDataValue != null) {
                        modelDataAMOUNT = modelDataValue.getAMOUNT();
                        modelDataGSTAMOUNT = modelDataValue.getGSTAMOUNT();
                        modelDataPAYMENTDUEDATE = modelDataValue.getPAYMENTDUEDATE();
                        modelDataINVOICENUMBER = modelDataValue.getINVOICENUMBER();
                        modelDataBusinessCode = modelDataValue.getBusinessCode();
                        modelDataINVOICEPROFF = modelDataValue.getINVOICEPROFF();
                        modelDataTYPEOFBILL = modelDataValue.getTYPEOFBILL();
                        modelDataVendorName = modelDataValue.getVendorName();
                        modelDataINVOICEDATE = modelDataValue.getINVOICEDATE();
                        modelDataDOCUMENT = modelDataValue.getDOCUMENT();
                        modelDataPODATE = modelDataValue.getPODATE();
                        modelDataCENTERNAME = modelDataValue.getCENTERNAME();
                        modelDataPOPROFF = modelDataValue.getPOPROFF();
                        modelDataEXPENSEGROUP = modelDataValue.getEXPENSEGROUP();
                        modelDataPONUMBER = modelDataValue.getPONUMBER();
                        modelDataDEPARTMENTNAME = modelDataValue.getDEPARTMENTNAME();
                    }


                    // read safeUnbox(model.data.AMOUNT)
                    modelDataAmountInt = androidx.databinding.ViewDataBinding.safeUnbox(modelDataAMOUNT);
                    // read (model.data.AMOUNT) != null
                    modelDataAmountNotNull = (modelDataAMOUNT) != (null);
                    // read safeUnbox(model.data.GSTAMOUNT)
                    modelDataGstAmountInt = androidx.databinding.ViewDataBinding.safeUnbox(modelDataGSTAMOUNT);
                    // read (model.data.GSTAMOUNT) != null
                    modelDataGstAmountNotNull = (modelDataGSTAMOUNT) != (null);
                    // read CommonUtils.INSTANCE.convertDateString(model.data.PAYMENTDUEDATE, yyyy-MM-dd, MMM-yyyy)
                    paymentDueDateMonth = com.ixvator.base.utils.CommonUtils.INSTANCE.convertDateString(modelDataPAYMENTDUEDATE, "yyyy-MM-dd", "MMM-yyyy");
                    // read safeUnbox(model.data.TYPEOFBILL)
                    modelDataTypeOfBillInt = androidx.databinding.ViewDataBinding.safeUnbox(modelDataTYPEOFBILL);
                    // read CommonUtils.INSTANCE.convertDateString(model.data.INVOICEDATE, yyyy-MM-dd, dd-MM-yyyy)
                    invoiceDateDay = com.ixvator.base.utils.CommonUtils.INSTANCE.convertDateString(modelDataINVOICEDATE, "yyyy-MM-dd", "dd-MM-yyyy");
                    // read CommonUtils.INSTANCE.convertDateString(model.data.INVOICEDATE, yyyy-MM-dd, MMM-yyyy)
                    invoiceDateMonth = com.ixvator.base.utils.CommonUtils.INSTANCE.convertDateString(modelDataINVOICEDATE, "yyyy-MM-dd", "MMM-yyyy");
                    // read CommonUtils.INSTANCE.convertDateString(model.data.PODATE, yyyy-MM-dd, dd MMM yyyy)
                    poDateDay = com.ixvator.base.utils.CommonUtils.INSTANCE.convertDateString(modelDataPODATE, "yyyy-MM-dd", "dd MMM yyyy");
                // Records in the local mask whether AMOUNT was present: 0x800000 when non-null,
                // 0x400000 when null; only 0x800000 is read later, to gate formatting the real
                // amount.
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelDataAmountNotNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Same for GSTAMOUNT: 0x200 when present, which later gates formatting the real
                // GST value, and 0x100 when null.
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelDataGstAmountNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (safeUnbox(model.data.AMOUNT)) + (safeUnbox(model.data.GSTAMOUNT))
                    modelDataTotalAmount = (modelDataAmountInt) + (modelDataGstAmountInt);
                    // Each converted date is tested for null here, and the result later picks the
                    // n_a resource instead of the date text; which inputs end up null depends on
                    // what convertDateString returns for null or unparseable strings.
                    paymentDueDateMonthIsNull = (paymentDueDateMonth) == (null);
                    // read (safeUnbox(model.data.TYPEOFBILL)) == (1)
                    typeOfBillIsUtility = (modelDataTypeOfBillInt) == (1);
                    invoiceDateDayIsNull = (invoiceDateDay) == (null);
                    invoiceDateMonthIsNull = (invoiceDateMonth) == (null);
                    poDateDayIsNull = (poDateDay) == (null);
                // 0x80 marks a null payment due month and 0x40 a present one; the same
                // null/present pairs follow for invoice day (0x200000/0x100000), invoice month
                // (0x800/0x400) and PO date (0x8000/0x4000).
                if((dirtyFlags & 0xdL) != 0) {
                    if(paymentDueDateMonthIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // TYPEOFBILL 1 sets 0x20000; anything else, including null, which unboxes to 0,
                // sets 0x10000, which opens the later block that tests for value 2.
                if((dirtyFlags & 0xdL) != 0) {
                    if(typeOfBillIsUtility) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(invoiceDateDayIsNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(invoiceDateMonthIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(poDateDayIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read "₹"+((safeUnbox(model.data.AMOUNT))+(safeUnbox(model.data.GSTAMOUNT)))
                    totalAmountText = ("₹") + (modelDataTotalAmount);
            }
            // 0xe is requestDetail change, new model or invalidate; this half fills the requester,
            // approver, date and status views independently of the data half.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (model != null) {
                        // read model.requestDetail
                        modelRequestDetail = model.getRequestDetail();
                    }
                    // Slot 1 ties model.requestDetail to onChangeModelRequestDetail through
                    // onFieldChange.
                    updateLiveDataRegistration(1, modelRequestDetail);


                    if (modelRequestDetail != null) {
                        // read model.requestDetail.getValue()
                        modelRequestDetailValue = modelRequestDetail.getValue();
                    }


                    // Only four fields of RequestDetails are read; the nested objects are
                    // null-checked level by level below, so a missing approver, employee,
                    // department or designation leaves just its own text null.
                    if (modelRequestDetailValue != null) {
                        // read model.requestDetail.UPDATEON
                        modelRequestDetailUPDATEON = modelRequestDetailValue.getUPDATEON();
                        // read model.requestDetail.lastApprover
                        modelRequestDetailLastApprover = modelRequestDetailValue.getLastApprover();
                        // read model.requestDetail.REQUESTSTATUS
                        modelRequestDetailREQUESTSTATUS = modelRequestDetailValue.getREQUESTSTATUS();
                        // read model.requestDetail.kmEmployeeDetails
                        modelRequestDetailKmEmployeeDetails = modelRequestDetailValue.getKmEmployeeDetails();
                    }


                    // read CommonUtils.INSTANCE.convertDateString(model.requestDetail.UPDATEON, yyyy-MM-dd'T'HH:mm:ss.SSS'Z', dd-MM-yyyy)
                    updateOnDate = com.ixvator.base.utils.CommonUtils.INSTANCE.convertDateString(modelRequestDetailUPDATEON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy");
                    // read safeUnbox(model.requestDetail.REQUESTSTATUS)
                    modelRequestDetailRequestStatusInt = androidx.databinding.ViewDataBinding.safeUnbox(modelRequestDetailREQUESTSTATUS);
                    if (modelRequestDetailLastApprover != null) {
                        // read model.requestDetail.lastApprover.EMPLOYEENAME
                        modelRequestDetailLastApproverEMPLOYEENAME = modelRequestDetailLastApprover.getEMPLOYEENAME();
                        // read model.requestDetail.lastApprover.USERIMAGEPROFILE
                        modelRequestDetailLastApproverUSERIMAGEPROFILE = modelRequestDetailLastApprover.getUSERIMAGEPROFILE();
                        // read model.requestDetail.lastApprover.EMPLOYEEID
                        modelRequestDetailLastApproverEMPLOYEEID = modelRequestDetailLastApprover.getEMPLOYEEID();
                    }
                    if (modelRequestDetailKmEmployeeDetails != null) {
                        // read model.requestDetail.kmEmployeeDetails.kmOrgDepartment
                        modelRequestDetailKmEmployeeDetailsKmOrgDepartment = modelRequestDetailKmEmployeeDetails.getKmOrgDepartment();
                        // read model.requestDetail.kmEmployeeDetails.kmOrgDesignation
                        modelRequestDetailKmEmployeeDetailsKmOrgDesignation = modelRequestDetailKmEmployeeDetails.getKmOrgDesignation();
                        // read model.requestDetail.kmEmployeeDetails.EMPLOYEENAME
                        modelRequestDetailKmEmployeeDetailsEMPLOYEENAME = modelRequestDetailKmEmployeeDetails.getEMPLOYEENAME();
                    }


                    // UPDATEON is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and shown
                    // as dd-MM-yyyy; a null result switches tvDate to the n_a resource.
                    updateOnDateIsNull = (updateOnDate) == (null);
                    // read (safeUnbox(model.requestDetail.REQUESTSTATUS)) == (1)
                    requestStatusIsOne = (modelRequestDetailRequestStatusInt) == (1);
                // 0x20 marks a null update date and 0x10 a present one.
                if((dirtyFlags & 0xeL) != 0) {
                    if(updateOnDateIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // 0x2000 when REQUESTSTATUS equals 1, 0x1000 otherwise; a null status unboxes to 0
                // and counts as not 1.
                if((dirtyFlags & 0xeL) != 0) {
                    if(requestStatusIsOne) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // Department and designation names are read after the status flags but still
                    // inside the 0xe group, each guarded by its own null check.
                    if (modelRequestDetailKmEmployeeDetailsKmOrgDepartment != null) {
                        // read model.requestDetail.kmEmployeeDetails.kmOrgDepartment.DEPARTMENTNAME
                        modelRequestDetailKmEmployeeDetailsKmOrgDepartmentDEPARTMENTNAME = modelRequestDetailKmEmployeeDetailsKmOrgDepartment.getDEPARTMENTNAME();
                    }
                    if (modelRequestDetailKmEmployeeDetailsKmOrgDesignation != null) {
                        // read model.requestDetail.kmEmployeeDetails.kmOrgDesignation.DESIGNATIONNAME
                        modelRequestDetailKmEmployeeDetailsKmOrgDesignationDESIGNATIONNAME = modelRequestDetailKmEmployeeDetailsKmOrgDesignation.getDESIGNATIONNAME();
                    }
                    // read ((safeUnbox(model.requestDetail.REQUESTSTATUS)) == (1)) ? View.VISIBLE : View.GONE
                    btnRetryVisibility = ((requestStatusIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs only when the 0xd group took the non-utility branch above: TYPEOFBILL 2 yields
        // "Non-Utility" and any other value yields an empty string. When TYPEOFBILL is 1 this
        // block is skipped and nonUtilityText stays null, and billTypeText then takes "Utility"
        // without reading it.
        if ((dirtyFlags & 0x10000L) != 0) {


                // read (safeUnbox(model.data.TYPEOFBILL)) == (2)
                typeOfBillIsNonUtility = (modelDataTypeOfBillInt) == (2);
            if((dirtyFlags & 0x10000L) != 0) {
                if(typeOfBillIsNonUtility) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read (safeUnbox(model.data.TYPEOFBILL)) == (2) ? "Non-Utility" : ""
                nonUtilityText = ((typeOfBillIsNonUtility) ? ("Non-Utility") : (""));
        }
        // The update date text falls back to the n_a resource, looked up through tvDate's
        // resources.
        if ((dirtyFlags & 0xeL) != 0) {

                // read updateOn date is null ? "N/A" : updateOn date
                tvDateText = ((updateOnDateIsNull) ? (tvDate.getResources().getString(R.string.n_a)) : (updateOnDate));
        }
        // Each date falls back to the n_a resource when its conversion returned null, reading
        // Resources from the same view it will fill.
        if ((dirtyFlags & 0xdL) != 0) {


                // The payment due date is shown as month and year (MMM-yyyy). The invoice date
                // appears twice, as dd-MM-yyyy in mboundView12 and as MMM-yyyy in mboundView15.
                // The PO date uses dd MMM yyyy.
                paymentDueDateText = ((paymentDueDateMonthIsNull) ? (mboundView17.getResources().getString(R.string.n_a)) : (paymentDueDateMonth));
                invoiceDateMonthText = ((invoiceDateMonthIsNull) ? (mboundView15.getResources().getString(R.string.n_a)) : (invoiceDateMonth));
                poDateDayText = ((poDateDayIsNull) ? (mboundView20.getResources().getString(R.string.n_a)) : (poDateDay));
                invoiceDateDayText = ((invoiceDateDayIsNull) ? (mboundView12.getResources().getString(R.string.n_a)) : (invoiceDateDay));
        }
        // The GST value is formatted into the amount_value resource only when it is non-null (bit
        // 0x200); otherwise gstAmountText stays null until the 0xd block below replaces it.
        if ((dirtyFlags & 0x200L) != 0) {

                // read @string/amount_value(model.data.GSTAMOUNT)
                gstAmountText = mboundView21.getResources().getString(R.string.amount_value, modelDataGSTAMOUNT);
        }
        // Same for AMOUNT, gated by bit 0x800000 from the non-null branch.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read @string/amount_value(model.data.AMOUNT)
                amountText = mboundView19.getResources().getString(R.string.amount_value, modelDataAMOUNT);
        }
        // Picks the final text for each case: a present GSTAMOUNT of 180 keeps the amount_value
        // text formatted with 180 from above. billTypeText resolves to "Utility" for 1,
        // "Non-Utility" for 2 and an empty string for anything else.
        if ((dirtyFlags & 0xdL) != 0) {


                // missing amounts are shown as zero
                gstAmountText = ((modelDataGstAmountNotNull) ? (gstAmountText) : (mboundView21.getResources().getString(R.string.amount_value, java.lang.Integer.valueOf(0))));
                // read (safeUnbox(model.data.TYPEOFBILL)) == (1) ? "Utility" : ((safeUnbox(model.data.TYPEOFBILL)) == (2) ? "Non-Utility" : "")
                billTypeText = ((typeOfBillIsUtility) ? ("Utility") : (nonUtilityText));
                // Same choice for AMOUNT: the formatted real amount when present, otherwise
                // amount_value formatted with 0.
                amountText = ((modelDataAmountNotNull) ? (amountText) : (mboundView19.getResources().getString(R.string.amount_value, java.lang.Integer.valueOf(0))));
        }

            // View writes come last, after all values are final, and each group writes only its
            // own views, so a change to one LiveData does not reset the other half of the row.
            if ((dirtyFlags & 0xeL) != 0) {

                // The retry button is VISIBLE only for status 1; any other status, or a missing
                // RequestDetails, hides it with GONE, which also removes its space from the
                // layout.
                this.btnRetry.setVisibility(btnRetryVisibility);
                // setProfilePicture gets the approver's name, id and image path together; with no
                // last approver all three are null.
                com.ixvator.hrms.adapters.requests.RequestDetailAdapter.setProfilePicture(this.ivApprover, modelRequestDetailLastApproverEMPLOYEENAME, modelRequestDetailLastApproverEMPLOYEEID, modelRequestDetailLastApproverUSERIMAGEPROFILE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelRequestDetailKmEmployeeDetailsEMPLOYEENAME);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelRequestDetailKmEmployeeDetailsKmOrgDepartmentDEPARTMENTNAME);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelRequestDetailKmEmployeeDetailsKmOrgDesignationDESIGNATIONNAME);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApproverName, modelRequestDetailLastApproverEMPLOYEENAME);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, tvDateText);
                // setRequestStatus receives the whole RequestDetails value, which is null when the
                // model or its LiveData holds none.
                com.ixvator.hrms.adapters.requests.RequestDetailAdapter.setRequestStatus(this.vwOnline, modelRequestDetailValue);
            }
            // Only bit 0x8 attaches the listener, so it is set once per invalidateAll, including
            // the one from the constructor; setModel alone does not reattach it, and the same
            // mCallback3 instance is reused each time.
            if ((dirtyFlags & 0x8L) != 0) {

                this.btnRetry.setOnClickListener(mCallback3);
            }
            // Strings from VendorRequestItem are written as read, null included; only dates,
            // amounts and the bill type pass through the derived texts above.
            if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelDataCENTERNAME);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, modelDataINVOICENUMBER);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, invoiceDateDayText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelDataPONUMBER);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, modelDataBusinessCode);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, invoiceDateMonthText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, billTypeText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, paymentDueDateText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, modelDataEXPENSEGROUP);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, amountText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, poDateDayText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, gstAmountText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, modelDataINVOICEPROFF);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, modelDataPOPROFF);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, modelDataDOCUMENT);
                // mboundView25 gets the rupee total built in the 0xd block: AMOUNT 1000 and
                // GSTAMOUNT 180 give "₹1180", and a null amount counts as 0, so GST 180 alone
                // gives "₹180". The sum is plain int addition, so totals beyond Integer.MAX_VALUE
                // wrap to negative.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, totalAmountText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelDataVendorName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelDataDEPARTMENTNAME);
            }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.ixvator.hrms.viewmodels.VendorViewholderViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull1 = false;



        // mModel is copied to a local first, so the null test and the call see the same model even
        // if setModel runs on another thread in between; with no model a tap does nothing.
        // sourceId is not checked because mCallback3, created with id 1, is the only listener
        // here.
        modelJavaLangObjectNull1 = (model) != (null);
        if (modelJavaLangObjectNull1) {



            // The model decides what a tap on the retry button does; this binding only forwards
            // it.
            model.openClaimSheetOrDownload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
