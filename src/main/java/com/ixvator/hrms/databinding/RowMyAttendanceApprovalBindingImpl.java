/*
 * Connects the attendance-approval row's views to the fields of RowMyAttendanceApprovalBinding and
 * carries the rebind bookkeeping for a layout with no bound expressions. The static id table gives
 * mapBindings the slot of each id-bearing view, and the private constructor hands those slots to
 * the superclass. A single dirty bit is set by invalidateAll and cleared by executeBindings, which
 * writes nothing to the views.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowMyAttendanceApprovalBindingImpl extends RowMyAttendanceApprovalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings walks only this row's own views; the root
        // LinearLayout takes slot 0 without an id entry.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRequestType, 1);
        sViewsWithIds.put(R.id.tvRaisedOn, 2);
        sViewsWithIds.put(R.id.rv_approver, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tvUpdatedLabel, 5);
        sViewsWithIds.put(R.id.tv_updated_on, 6);
        sViewsWithIds.put(R.id.tv_Reason, 7);
    }

    public RowMyAttendanceApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowMyAttendanceApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[1]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            );
        // The root view's binding tag is cleared once captured, then setRootTag marks it with this
        // binding.
        this.llMyGeneric.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // runs.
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
