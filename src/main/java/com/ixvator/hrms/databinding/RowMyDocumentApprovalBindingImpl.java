/*
 * Maps the document-approval row's views into RowMyDocumentApprovalBinding. mapBindings fills a
 * 13-slot array from the static id table plus tagged views, and the private constructor passes the
 * slots on in the superclass's parameter order. It also wraps slot 2 in a
 * CommonEmployeeDetailViewBinding. The rest is a one-bit dirty mask: invalidateAll sets it and
 * executeBindings clears it without touching any view.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.hrms.R;

public class RowMyDocumentApprovalBindingImpl extends RowMyDocumentApprovalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include table, so the employee-detail block in slot 2 is reached by its id and
        // wrapped in the constructor rather than by mapBindings.
        sIncludes = null;
        // Slots 0 and 1, the root ConstraintLayout and the details LinearLayout, have no entry
        // because mapBindings finds them by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonEmployeeLayout, 2);
        sViewsWithIds.put(R.id.tvRequestType, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvRaisedOn, 5);
        sViewsWithIds.put(R.id.tvDetailsLabel, 6);
        sViewsWithIds.put(R.id.tvReasonLabel, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.tvReason, 9);
        sViewsWithIds.put(R.id.btn_preview, 10);
        sViewsWithIds.put(R.id.tvApprover, 11);
        sViewsWithIds.put(R.id.rvApprovers, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMyDocumentApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot used, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowMyDocumentApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields the nested employee binding is neither observed nor flushed by
        // this binding's executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , bindings[2] != null ? CommonEmployeeDetailViewBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            );
        this.llEmployeeDetails.setTag(null);
        // The root is kept privately as mboundView0 so its tag can be cleared; it is not exposed
        // as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it stays set until executeBindings runs.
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
        // Accepts every variable id as set without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the mask; no view property is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
