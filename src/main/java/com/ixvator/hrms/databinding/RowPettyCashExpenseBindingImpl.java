/*
 * Binds the views of a petty cash claim row layout that declares no data variables. The
 * constructor has mapBindings resolve eleven id-listed views plus the root into a twelve-slot
 * array, then hands the cast views to the parent type's constructor. No expression reads a
 * variable, so the dirty-flag cycle only marks one pass as pending and executeBindings just clears
 * it. As a result hasPendingBindings reports true until that first pass runs.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowPettyCashExpenseBindingImpl extends RowPettyCashExpenseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RowPettyCashExpenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12 is the root at slot 0 plus the indices 1 to 11 assigned in sViewsWithIds;
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RowPettyCashExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot its id was given in the static block, e.g. slot 9 is
        // btn_download's Button and slots 10 and 11 are the two RecyclerViews; the 0 is the count
        // of observed local fields.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.ixvator.base.utils.RobotoTextView) bindings[5]
                , (com.ixvator.base.utils.RobotoTextView) bindings[8]
                , (com.ixvator.base.utils.RobotoTextView) bindings[6]
                , (com.ixvator.base.utils.RobotoTextView) bindings[3]
                , (com.ixvator.base.utils.RobotoTextView) bindings[4]
                , (com.ixvator.base.utils.RobotoTextView) bindings[2]
                , (com.ixvator.base.utils.RobotoTextView) bindings[1]
                , (com.ixvator.base.utils.RobotoTextView) bindings[7]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, and setRootTag then ties this binding to root so a
        // later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending pass so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag exists, so invalidation assigns 0x1 outright; requestRebind then
            // schedules the pass.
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
        // Nothing is bound, so the pass only resets the flags, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; mapBindings fills the slot for each
        // id it finds, and slot 0 stays reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNameLabel, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvDepartment, 3);
        sViewsWithIds.put(R.id.tvEntity, 4);
        sViewsWithIds.put(R.id.tvClaimNumber, 5);
        sViewsWithIds.put(R.id.tvDateRange, 6);
        sViewsWithIds.put(R.id.tvRequestedAmount, 7);
        sViewsWithIds.put(R.id.tvClaimSheetInfo, 8);
        sViewsWithIds.put(R.id.btn_download, 9);
        sViewsWithIds.put(R.id.rvApprovers, 10);
        sViewsWithIds.put(R.id.rv_expense, 11);
    }
}
