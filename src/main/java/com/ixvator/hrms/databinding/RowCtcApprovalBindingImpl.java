/*
 * Concrete binding for row_ctc_approval, tying the request detail and the pending-on-me flag to
 * the remarks input. Each setter ORs its own dirty bit (0x2 for pendingOnMe, 0x4 for data) and
 * requests a rebind; invalidateAll sets 0x8 and also invalidates the nested itemError binding.
 * executeBindings takes the flags, shows etRemarks only when pendingOnMe is true, copies
 * data.remarks into the inner edit text, and attaches a text watcher on a full invalidation only.
 * Typed text flows back through mboundView3androidTextAttrChanged into data.setRemarks.
 * mDirtyFlags is shared between setters and the binding pass and always accessed under the
 * binding's lock.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowCtcApprovalBindingImpl extends RowCtcApprovalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots; row_placeholder is included inside the root at slot 0 and arrives at slot
        // 6 as a ready RowPlaceholderBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
            , new String[] {"row_placeholder"}
            , new int[] {6}
            , new int[] {R.layout.row_placeholder});
        sViewsWithIds = new SparseIntArray();
        // commonEmployeeLayout and itemProgress are found by id as plain views and bound in the
        // constructor; a missing view leaves the field null.
        sViewsWithIds.put(R.id.commonEmployeeLayout, 4);
        sViewsWithIds.put(R.id.itemProgress, 5);
        sViewsWithIds.put(R.id.tvRequestType, 7);
        sViewsWithIds.put(R.id.tvStatus, 8);
        sViewsWithIds.put(R.id.tvRaisedOn, 9);
        sViewsWithIds.put(R.id.tvDetailsLabel, 10);
        sViewsWithIds.put(R.id.rv_ctc, 11);
        sViewsWithIds.put(R.id.rv_breakup_detail, 12);
        sViewsWithIds.put(R.id.tvApprover, 13);
        sViewsWithIds.put(R.id.rvApprovers, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;

    public RowCtcApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowCtcApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because itemError is observed as local field 0.
        super(bindingComponent, root, 1
            , (bindings[4] != null) ? com.ixvator.base.databinding.CommonEmployeeDetailViewBinding.bind((android.view.View) bindings[4]) : null
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            , (com.ixvator.base.databinding.RowPlaceholderBinding) bindings[6]
            , (bindings[5] != null) ? com.ixvator.base.databinding.ItemLoadingBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            );
        this.etRemarks.setTag(null);
        // Registers itemError as a contained binding, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.itemError);
        this.llEmployeeDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xa and 0xc, so a full invalidation recomputes visibility
                // and text and also attaches the text watcher.
                mDirtyFlags = 0x8L;
        }
        // The nested binding keeps its own flags, so it must be invalidated separately.
        itemError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held only by the nested binding.
        if (itemError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 sets pendingOnMe and id 5 sets data; any other id returns false without storing
        // anything.
        if (27 == variableId) {
            setPendingOnMe((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setData((com.ixvator.base.pojo.request.RequestDetailBaseResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPendingOnMe(@Nullable java.lang.Boolean PendingOnMe) {
        // Stored before the flag is set, so the pass that sees bit 0x2 reads the new value.
        this.mPendingOnMe = PendingOnMe;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setData(@Nullable com.ixvator.base.pojo.request.RequestDetailBaseResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 lets a data change refresh only the remarks text; for flags 0x4, 0x4 & 0xa
            // is 0 so visibility is skipped, while 0x4 & 0xc is 4 so the text is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the nested binding observes the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        itemError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemError((com.ixvator.base.databinding.RowPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemError(com.ixvator.base.databinding.RowPlaceholderBinding ItemError, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports the change as handled; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so setter calls during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean pendingOnMe = mPendingOnMe;
        com.ixvator.base.pojo.request.RequestDetailBaseResponse data = mData;
        java.lang.String dataRemarks = null;
        boolean pendingOnMeSafeUnboxPendingOnMe = false;
        int pendingOnMeSafeUnboxViewGONEViewVISIBLE = 0;

        // 0xa is pendingOnMe bit 0x2 plus invalidate bit 0x8; a null pendingOnMe unboxes to false
        // and gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                // read PendingOnMe.safeUnbox()
                pendingOnMeSafeUnboxPendingOnMe = androidx.databinding.ViewDataBinding.safeUnbox(pendingOnMe);
            if((dirtyFlags & 0xaL) != 0) {
                if(pendingOnMeSafeUnboxPendingOnMe) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read PendingOnMe.safeUnbox() ? View.VISIBLE : View.GONE
                pendingOnMeSafeUnboxViewGONEViewVISIBLE = ((pendingOnMeSafeUnboxPendingOnMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is data bit 0x4 plus invalidate bit 0x8; with null data, dataRemarks stays null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.remarks
                    dataRemarks = data.getRemarks();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.etRemarks.setVisibility(pendingOnMeSafeUnboxViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0)
        {

            // mboundView3 is the edit text at slot 3, separate from etRemarks at slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataRemarks);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, so the watcher is attached once per invalidateAll
            // rather than on each data change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
        // Runs the nested binding's pending work at the end of every pass of this binding.
        executeBindingsOn(itemError);
    }
    /**
     * Two-way half of the remarks binding: called when the user edits mboundView3, it reads the
     * current text and writes it into mData.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.remarks
            //         is data.setRemarks((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ixvator.base.pojo.request.RequestDetailBaseResponse data = mData;



            dataJavaLangObjectNull = (data) != (null);
            // With no data set, the typed text is dropped rather than stored.
            if (dataJavaLangObjectNull) {
                data.setRemarks(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
