/*
 * Keeps the approved amount edit field in the travel desk row in two-way sync with
 * data.travelDesk.totalApprovedAmount. Construction locates every view, then calls invalidateAll,
 * which sets dirty bit 0x2 and schedules executeBindings; setData sets bit 0x1 instead.
 * executeBindings takes a snapshot of the bits and clears them under the lock. It copies the
 * amount into the field when either bit is set, and attaches the text listener only for bit 0x2.
 * That listener writes each edit back into the same travel desk object, so the field and the model
 * share one value.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.base.pojo.request.RequestDetailBaseResponse;
import com.ixvator.base.pojo.traveldesk.TraveldeskDetailResponse;
import com.ixvator.hrms.R;

public class RowTraveldeskRequestBindingImpl extends RowTraveldeskRequestBinding  {

    /**
     * No included layouts are merged. The common employee view is wrapped separately, in the
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array filled by mapBindings. Slots 0 to 2 have no entry
        // here because those views are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonEmployeeLayout, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
        sViewsWithIds.put(R.id.tvTravelDate, 8);
        sViewsWithIds.put(R.id.rvCategories, 9);
        sViewsWithIds.put(R.id.tvDetailsLabel, 10);
        sViewsWithIds.put(R.id.tvTravelType, 11);
        sViewsWithIds.put(R.id.tvRaisedDate, 12);
        sViewsWithIds.put(R.id.tvCountryName, 13);
        sViewsWithIds.put(R.id.tvTotalApprovedExpense, 14);
        sViewsWithIds.put(R.id.grpAdvanceRequest, 15);
        sViewsWithIds.put(R.id.tvAdvanceRequestLabel, 16);
        sViewsWithIds.put(R.id.tvRequestedAmount, 17);
        sViewsWithIds.put(R.id.tvAmountGranted, 18);
        sViewsWithIds.put(R.id.tvApproverInputsLabel, 19);
        sViewsWithIds.put(R.id.etApprovedAmount, 20);
        sViewsWithIds.put(R.id.rvApprovers, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The approved amount input. It has no public field and is reached only through this binding.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    /**
     * Runs after each text change once the watcher is installed, and stores the field's current
     * text in the travel desk object. When data or its travelDesk is null, the edit is dropped and
     * no model changes.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.travelDesk.totalApprovedAmount
            String totalApprovedAmount = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // data
            RequestDetailBaseResponse data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.travelDesk
            TraveldeskDetailResponse dataTravelDesk = null;
            // data
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                dataTravelDesk = data.getTravelDesk();
                // data.travelDesk != null
                boolean dataTravelDeskJavaLangObjectNull = false;
                dataTravelDeskJavaLangObjectNull = (dataTravelDesk) != (null);
                if (dataTravelDeskJavaLangObjectNull) {




                    // The whole text is stored as a String. For example, typing 1500 stores
                    // "1500", not a number.
                    dataTravelDesk.setTotalApprovedAmount(((java.lang.String) totalApprovedAmount));
                }
            }
        }
    };

    /**
     * The array size is 22, one slot for each index from 0 to 21 used below.
     */
    public RowTraveldeskRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RowTraveldeskRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the order the base constructor expects. Slot 3 is
        // wrapped in its own CommonEmployeeDetailViewBinding when present; otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , bindings[3] != null ? com.ixvator.base.databinding.CommonEmployeeDetailViewBinding.bind((android.view.View) bindings[3]) : null
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[16]
            , (com.ixvator.base.utils.RobotoTextView) bindings[18]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[19]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[17]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            );
        // These tags held the binding markers that mapBindings used. They are cleared once the
        // views are stored.
        this.llEmployeeDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Queues the first full pass, which both fills in the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them in: bit 0x2 alone already covers
                // what bit 0x1 refreshes, because executeBindings tests both through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags. The starting all-ones
            // value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id setData reports through notifyPropertyChanged. Any
        // other id returns false so the caller can tell nothing was applied. A non-request object
        // passed with id 5 throws ClassCastException at the cast.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.request.RequestDetailBaseResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixvator.base.pojo.request.RequestDetailBaseResponse Data) {
        // Stores the value first, then sets bit 0x1 under the lock, so any pass that reads the
        // flags afterwards also sees the new value. notifyPropertyChanged(5) informs listeners on
        // this binding, and requestRebind schedules executeBindings.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so this path
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setData that arrives during the pass sets
        // a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTravelDeskTotalApprovedAmount = null;
        com.ixvator.base.pojo.request.RequestDetailBaseResponse Data = mData;
        com.ixvator.base.pojo.traveldesk.TraveldeskDetailResponse dataTravelDesk = null;

        // Follows data.travelDesk.totalApprovedAmount with a null check at each link; a null at
        // any link leaves the amount null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read data.travelDesk
                    dataTravelDesk = Data.getTravelDesk();
                }


                if (dataTravelDesk != null) {
                    // read data.travelDesk.totalApprovedAmount
                    dataTravelDeskTotalApprovedAmount = dataTravelDesk.getTotalApprovedAmount();
                }
        }
        // For example, after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the text
        // is set. After a later setData the flags are 0x1, and 0x1 & 0x3 is also nonzero. A null
        // amount leaves the field without text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTravelDeskTotalApprovedAmount);
        }
        // Only a full invalidation installs the watcher, so calls to setData do not register it
        // again. The three null callbacks mean only the inverse listener is told about edits.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
