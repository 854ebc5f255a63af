/*
 * Binds an asset-request row's views to the fields of RowMyAssetsBinding and keeps one nested
 * placeholder binding, itemError, in step with this row's rebind cycle. The static tables tell
 * mapBindings which slot of its result array each id-bearing view and the included placeholder
 * occupy. The private constructor reads those slots into the superclass fields. A two-bit dirty
 * mask drives rebinding: invalidateAll sets 0x2 and a change reported by itemError sets 0x1.
 * executeBindings clears the mask and then flushes itemError. setVariable stores nothing and
 * reports success for any id.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.databinding.ItemLoadingBinding;
import com.ixvator.base.databinding.RowPlaceholderBinding;
import com.ixvator.hrms.R;

public class RowMyAssetsBindingImpl extends RowMyAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 here matches the slot count passed to mapBindings; the include below lives inside
        // root slot 0 and fills slot 4 with an already-built RowPlaceholderBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"row_placeholder"},
            new int[] {4},
            new int[] {R.layout.row_placeholder});
        // Slots 2 and 3 hold the roots of included layouts as plain views, which the constructor
        // wraps with bind(); slots 0 and 1 are absent because mapBindings finds them by binding
        // tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonEmployeeLayout, 2);
        sViewsWithIds.put(R.id.itemProgress, 3);
        sViewsWithIds.put(R.id.tvRequestType, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.tvRaisedOn, 7);
        sViewsWithIds.put(R.id.tvDetailsLabel, 8);
        sViewsWithIds.put(R.id.rv_dynamic_data, 9);
        sViewsWithIds.put(R.id.ti_asset, 10);
        sViewsWithIds.put(R.id.tvApprover, 11);
        sViewsWithIds.put(R.id.rvApprovers, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMyAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowMyAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot used by itemError as local id
        // 0. Slots 2 and 3 are wrapped only when present, so commonEmployeeLayout and the loading
        // binding are null when their view is missing.
        super(bindingComponent, root, 1
            , bindings[2] != null ? CommonEmployeeDetailViewBinding.bind((View) bindings[2]) : null
            , (RowPlaceholderBinding) bindings[4]
            , bindings[3] != null ? ItemLoadingBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[10]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            );
        // Registering itemError as contained routes its field changes back through onFieldChange
        // under local id 0.
        setContainedBinding(this.itemError);
        // Views located through their binding tag have that tag cleared once captured, and the
        // root then receives this binding's tag.
        this.llEmployeeDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 bit is dropped; executeBindings
                // does not read individual bits, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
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
        // A pending rebind in the nested placeholder also counts, so the row stays dirty until
        // both have been flushed.
        if (itemError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included placeholder observes the same lifecycle owner as this row.
        itemError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemError((RowPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from itemError sets bit 0x1 and returns true; any other field id is ignored
     * and returns false.
     */
    private boolean onChangeItemError(RowPlaceholderBinding ItemError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the nested flush, so changes arriving
            // during it set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // This row has no expressions of its own; the pass consists of running itemError's pending
        // bindings.
        executeBindingsOn(itemError);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set even though no value is kept.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemError
        flag 1 (0x2L): null
    flag mapping end*/
}
