/*
 * Concrete binding for the dynamic request details row. It fills a view array once, wraps the
 * included layouts, and keeps a dirty-flag bitmask so that executeBindings only runs when
 * something is pending. The included row_placeholder binding in itemError is the only observed
 * field: a change in it sets bit 0, and invalidateAll sets bit 1. Executing the bindings clears
 * all bits and then rebinds itemError. The layout has no variables.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvator.hrms.BR;
import com.ixvator.hrms.R;

public class RowDynamicRequestDetailsBindingImpl extends RowDynamicRequestDetailsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 12 slots. The root at slot 0 includes row_placeholder, whose binding is
        // placed in slot 4.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"row_placeholder"},
            new int[] {4},
            new int[] {R.layout.row_placeholder});
        // Maps view ids to their slots in the array that mapBindings fills. Slot 1
        // (llEmployeeDetails) and the root at slot 0 are not listed here; the constructor clears
        // the tags on exactly those two views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonEmployeeLayout, 2);
        sViewsWithIds.put(R.id.itemProgress, 3);
        sViewsWithIds.put(R.id.tvRequestType, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.tvRaisedOn, 7);
        sViewsWithIds.put(R.id.tvDetailsLabel, 8);
        sViewsWithIds.put(R.id.rv_dynamic_data, 9);
        sViewsWithIds.put(R.id.tvApprover, 10);
        sViewsWithIds.put(R.id.rvApprovers, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowDynamicRequestDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 12-element array that the
        // private constructor reads by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowDynamicRequestDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers itemError. Slots 2 and 3 hold raw views that are wrapped
        // with their own bind, and they yield null when absent. Slot 4 already holds a binding
        // created for the include.
        super(bindingComponent, root, 1
            , (bindings[2] != null) ? com.ixvator.base.databinding.CommonEmployeeDetailViewBinding.bind((View) bindings[2]) : null
            , (com.ixvator.base.databinding.RowPlaceholderBinding) bindings[4]
            , (bindings[3] != null) ? com.ixvator.base.databinding.ItemLoadingBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            );
        // Registers itemError as a child binding, which is how its changes reach onFieldChange
        // under local id 0.
        setContainedBinding(this.itemError);
        // Clears the tags on the tagged views now that they are resolved into fields.
        this.llEmployeeDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with bit 1 alone. The included binding is then
                // invalidated separately so that both rebind.
                mDirtyFlags = 0x2L;
        }
        itemError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit set or if the included binding reports pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes the same lifecycle.
        itemError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is itemError, the only observed field. Any other id returns false, and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemError((com.ixvator.base.databinding.RowPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemError(com.ixvator.base.databinding.RowPlaceholderBinding ItemError, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks bit 0 and returns true, which lets a
            // rebind be scheduled. Other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child executes, so changes that arrive
            // during execution set bits again and are not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemError
        flag 1 (0x2L): null
    flag mapping end*/
}
