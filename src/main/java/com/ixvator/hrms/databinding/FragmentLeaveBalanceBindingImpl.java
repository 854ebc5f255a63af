/*
 * Has no variables of its own; its task is to manage the included summary-row binding llTotal.
 * mapBindings fills 9 slots, and slot 2 receives the included binding as described by sIncludes.
 * llTotal is registered as a contained binding. Invalidation, pending checks, the lifecycle owner
 * and execution are all forwarded to it. Dirty bit 0x2 marks invalidateAll, and 0x1 marks a change
 * reported by llTotal.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public class FragmentLeaveBalanceBindingImpl extends FragmentLeaveBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 9 matches the slot count. setIncludes(1, ...) says the view in slot 1
        // (mboundView1) holds the include, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[]{"row_grid_summary_item"},
            new int[]{2},
            new int[]{R.layout.row_grid_summary_item});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 3 to 8. Slots 0 to 2 are the root, the container of the include
        // and the included binding.
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.ti_date, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.btn_download, 6);
        sViewsWithIds.put(R.id.rv_summary, 7);
        sViewsWithIds.put(R.id.ll_placeholder_leaves, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentLeaveBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLeaveBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers llTotal, which is observed as local field 0 and handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (ImageView) bindings[5]
            , (NoDataView) bindings[8]
            , (RowGridSummaryItemBinding) bindings[2]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[4]
            , (PoppinsSemiBoldTextView) bindings[3]
            );
        // Ties llTotal to this binding so that the included row takes part in this binding's
        // rebind cycle.
        setContainedBinding(this.llTotal);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh also covers the summary
        // row.
        llTotal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has dirty bits.
        if (llTotal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout observes with the same lifecycle.
        llTotal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is llTotal, which the constructor's field count of 1 reserved.
                return onChangeLlTotal((RowGridSummaryItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTotal(RowGridSummaryItemBinding LlTotal, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the included binding as changed. Returning true asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no expression here depends on
            // them.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included row as part of this pass.
        executeBindingsOn(llTotal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llTotal
        flag 1 (0x2L): null
    flag mapping end*/
}
