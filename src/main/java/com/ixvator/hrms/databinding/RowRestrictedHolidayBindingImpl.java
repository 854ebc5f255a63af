/*
 * Builds the concrete binding for the restricted-holiday row by mapping 18 binding slots of the
 * inflated layout onto the fields of RowRestrictedHolidayBinding. The public constructor gathers
 * the views through mapBindings with the static id table. The private constructor casts each slot,
 * wraps the included employee layout, clears the tags on the root and on slot 1, registers itself
 * on root and requests a rebind. No variables or observable fields are declared, so setVariable,
 * onFieldChange and executeBindings leave the views alone. The only state is mDirtyFlags, read and
 * written under a lock on this.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.hrms.R;

public class RowRestrictedHolidayBindingImpl extends RowRestrictedHolidayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 17 come from this table; slot 0 is the root, and slot 1, absent here, is the
        // LinearLayout whose tag the constructor clears.
        sViewsWithIds.put(R.id.commonEmployeeLayout, 2);
        sViewsWithIds.put(R.id.tvRequestType, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.ivDelete, 6);
        sViewsWithIds.put(R.id.tvRaisedOn, 7);
        sViewsWithIds.put(R.id.tvDetailsLabel, 8);
        sViewsWithIds.put(R.id.tvAppliedForLabel, 9);
        sViewsWithIds.put(R.id.tvEnterHoursLabel, 10);
        sViewsWithIds.put(R.id.etOvertimeInput, 11);
        sViewsWithIds.put(R.id.tvReasonLabel, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.tvAppliedFor, 14);
        sViewsWithIds.put(R.id.tvReason, 15);
        sViewsWithIds.put(R.id.tvApprover, 16);
        sViewsWithIds.put(R.id.rvApprovers, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowRestrictedHolidayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slot 0 through the highest slot in the table, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RowRestrictedHolidayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[2] != null ? CommonEmployeeDetailViewBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[16]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[15]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            );
        // llEmployeeDetails is read from the field that super has just stored; its tag and the
        // root's are cleared before setRootTag ties this binding to root.
        this.llEmployeeDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1 alone, replacing any earlier flags, then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set, so the result tells a caller
        // nothing about whether the value was used.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
