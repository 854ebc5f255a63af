/*
 * Concrete binding for row_item_maker_checker that only collects the three views and has no
 * expressions to evaluate. The constructor maps the slots, clears the root's tag and calls
 * invalidateAll. After that, executeBindings just resets mDirtyFlags, so hasPendingBindings
 * reports false once the first pass has run.
 */
package com.ixvator.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;
import com.ixvator.base.utils.RobotoTextView;

public class RowItemMakerCheckerBindingImpl extends RowItemMakerCheckerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view gets its own slot, so the constructor's casts read tvlabel from slot 1 and
        // tvValue from slot 2, independent of argument order.
        sViewsWithIds.put(R.id.tvlabel, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
    }
    public RowItemMakerCheckerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, tvlabel and tvValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowItemMakerCheckerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (RobotoTextView) bindings[2]
            , (RobotoTextView) bindings[1]
            );
        // The root comes from slot 0. Its tag is cleared, and setRootTag then attaches this
        // binding to it.
        this.llMyGeneric.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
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
        // No variables are declared here; the method stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass consists only of clearing the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
