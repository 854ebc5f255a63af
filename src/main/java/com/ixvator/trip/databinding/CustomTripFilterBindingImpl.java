/*
 * Concrete binding for custom_trip_filter. A single walk of the view tree fills a 12-slot array,
 * and the constructor casts the slots into the parent's fields in the order fixed by the static id
 * table. There are no includes, variables or observed fields. The dirty-flag bitmask therefore
 * only records whether a refresh is pending, and a rebind just clears it. The constructor clears
 * the root's tag, registers the binding on the root, and invalidates so a first pass is scheduled.
 */
package com.ixvator.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.trip.R;

public class CustomTripFilterBindingImpl extends CustomTripFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so no nested bindings are created or forwarded
        // to.
        sIncludes = null;
        // Ids map to slots 1 to 11. Slot 0 is the root container, which is found through its tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.tvFilterLabel, 3);
        sViewsWithIds.put(R.id.rvFilterTypes, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tvFilterByLabel, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
        sViewsWithIds.put(R.id.rvEntities, 8);
        sViewsWithIds.put(R.id.ll_action, 9);
        sViewsWithIds.put(R.id.btn_clear_filter, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
    }

    public CustomTripFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots cover the root plus the eleven ids above, and each cast below depends on
        // this numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomTripFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means there are no observed local fields, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[3]
            );
        // This value is replaced by invalidateAll below, which sets the flags to 0x1.
        this.mDirtyFlags = -1;
        // clRootView is slot 0, the root. This clears the tag that mapBindings used to find it.
        this.clRootView.setTag(null);
        // Records this binding on the root, so a later lookup for that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 has no variable behind it and stands for a full refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a rebind does here is to clear the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
