/*
 * Concrete binding for the overtime row. Its constructor collects the root and nine id-bearing
 * views, hands them to RowMyOvertimeBinding, records itself on the root and schedules a first
 * rebind. No variables or observable fields are bound, so mDirtyFlags is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowMyOvertimeBindingImpl extends RowMyOvertimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. For example,
        // R.id.tvDate maps to 5, so bindings[5] becomes tvDate. Slot 0 is the root, which is why
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRequestType, 1);
        sViewsWithIds.put(R.id.tvRaisedOn, 2);
        sViewsWithIds.put(R.id.rv_approver, 3);
        sViewsWithIds.put(R.id.tvDateLabel, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.tvTimeLabel, 6);
        sViewsWithIds.put(R.id.tvLeaveTime, 7);
        sViewsWithIds.put(R.id.tvReasonLabel, 8);
        sViewsWithIds.put(R.id.tv_Reason, 9);
    }

    /**
     * Pending-change bits; the field starts with every bit set, and after that only bit 0x1 is
     * ever set.
     */
    private long mDirtyFlags = -1;

    public RowMyOvertimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RowMyOvertimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.ixvator.base.utils.RobotoTextView) bindings[5]
                , (com.ixvator.base.utils.RobotoTextView) bindings[4]
                , (com.ixvator.base.utils.RobotoTextView) bindings[7]
                , (com.ixvator.base.utils.RobotoTextView) bindings[2]
                , (com.ixvator.base.utils.RobotoTextView) bindings[9]
                , (com.ixvator.base.utils.RobotoTextView) bindings[8]
                , (com.ixvator.base.utils.RobotoTextView) bindings[1]
                , (com.ixvator.base.utils.RobotoTextView) bindings[6]
        );
        // This must follow super, which assigns the field; it clears the tag the inflated layout
        // left on the root before setRootTag stores this binding there.
        this.llMyGeneric.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; requestRebind then schedules executeBindings instead of
            // running it in this call.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; nothing is written to any view.
            mDirtyFlags = 0;
        }
    }
}
