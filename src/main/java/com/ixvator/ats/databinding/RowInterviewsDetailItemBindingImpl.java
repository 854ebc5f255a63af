/*
 * Concrete binding for the detail-item layout. The card root is kept privately and the
 * RecyclerView is handed to the base class. Because the layout binds no variables, the dirty-flag
 * cycle only marks and clears a single bit.
 */
package com.ixvator.ats.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixvator.ats.R;

public class RowInterviewsDetailItemBindingImpl extends RowInterviewsDetailItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Starting at -1 makes hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    private final com.google.android.material.card.MaterialCardView materialCardView;

    static {
        // The RecyclerView has an id but no expression, so it is mapped to index 1 after the root
        // at 0. That gives the array size of 2 used below.
        sViewsWithIds.put(R.id.rvCommonDetail, 1);
    }
    public RowInterviewsDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowInterviewsDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.materialCardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.materialCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This single bit is the only flag. It exists just so a rebind is scheduled and
                // reported as pending.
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
        // The layout has no variables, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, which turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
