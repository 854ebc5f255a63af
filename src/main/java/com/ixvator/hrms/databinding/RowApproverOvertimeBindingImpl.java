/*
 * Concrete binding for the overtime approver row. Its constructor maps eleven views and passes all
 * of them, root included, to the superclass. It then links the root to this binding and marks it
 * dirty. Nothing is bound from variables, so executeBindings only resets the flag.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowApproverOvertimeBindingImpl extends RowApproverOvertimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 for the id-bearing views. Slot 0 is the root, which mapBindings finds by
        // its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_raised_by, 1);
        sViewsWithIds.put(R.id.tvRaisedBy, 2);
        sViewsWithIds.put(R.id.tvRaisedOn, 3);
        sViewsWithIds.put(R.id.rv_approver, 4);
        sViewsWithIds.put(R.id.tvDateLabel, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.tvTimeLabel, 7);
        sViewsWithIds.put(R.id.tvLeaveTime, 8);
        sViewsWithIds.put(R.id.tvReasonLabel, 9);
        // This id is tv_Reason, and the superclass field it fills is tvReason.
        sViewsWithIds.put(R.id.tv_Reason, 10);
    }

    public RowApproverOvertimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is slot 0 plus slots 1 to 10, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowApproverOvertimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, tvDate comes
        // from slot 6 and the following tvDateLabel from slot 5.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            );
        // Removes the layout tag on the root now that mapBindings has resolved it.
        this.llMyGeneric.setTag(null);
        // Stores this binding on the root so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag in use, and requestRebind schedules executeBindings to clear
                // it.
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
        // The layout has no variables, so every id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only zeroes the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
