/*
 * Concrete binding for activity_apply_leave that declares no variables and observes no fields, so
 * it only gathers views and tracks a dirty flag. A static table maps each view id to a slot.
 * mapBindings fills a 21-slot array from the root, and the constructor casts those slots into the
 * superclass's fields in its parameter order. mDirtyFlags does the rebind bookkeeping:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it without
 * changing any view.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class ActivityApplyLeaveBindingImpl extends ActivityApplyLeaveBinding  {

    /**
     * Null because no included layouts are bound.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 20, leaving slot 0 for the root. For example, R.id.btn_submit
        // goes to slot 20, and bindings[20] becomes btnSubmit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.btn_insigits, 3);
        sViewsWithIds.put(R.id.ti_leave_type, 4);
        sViewsWithIds.put(R.id.sp_leave_type, 5);
        sViewsWithIds.put(R.id.tvSelectDateLabel, 6);
        sViewsWithIds.put(R.id.rv_leaves, 7);
        sViewsWithIds.put(R.id.btn_add_new, 8);
        sViewsWithIds.put(R.id.ti_reason, 9);
        sViewsWithIds.put(R.id.sp_reason, 10);
        sViewsWithIds.put(R.id.et_reason, 11);
        sViewsWithIds.put(R.id.tvFileUploadLabel, 12);
        sViewsWithIds.put(R.id.btn_add_proof, 13);
        sViewsWithIds.put(R.id.ll_choose_file, 14);
        sViewsWithIds.put(R.id.tvFilename, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
        sViewsWithIds.put(R.id.tv_file_error_message, 17);
        sViewsWithIds.put(R.id.ll_action, 18);
        sViewsWithIds.put(R.id.btn_cancel, 19);
        sViewsWithIds.put(R.id.btn_submit, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityApplyLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the 20 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityApplyLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, as nothing is observed. Each cast index must match the table in
        // the static block: etReason takes bindings[11], the slot of R.id.et_reason.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[20]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[2]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there are no expressions to evaluate, so no view changes here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
