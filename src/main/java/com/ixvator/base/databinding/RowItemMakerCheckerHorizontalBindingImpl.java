/*
 * Concrete binding for row_item_maker_checker_horizontal that has no binding expressions. The
 * constructor resolves three view slots, clears the root tag, links the root to this binding and
 * marks it dirty with 0x1. executeBindings does nothing but clear mDirtyFlags, so
 * hasPendingBindings returns true only until the first pass runs.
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

public class RowItemMakerCheckerHorizontalBindingImpl extends RowItemMakerCheckerHorizontalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot indices decide which view each constructor cast receives: tvlabel is in slot 1
        // and tvValue in slot 2.
        sViewsWithIds.put(R.id.tvlabel, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
    }
    public RowItemMakerCheckerHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in total: the root in 0 plus the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowItemMakerCheckerHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            , (RobotoTextView) bindings[2]
            , (RobotoTextView) bindings[1]
            );
        // The root is found in slot 0. Its tag is cleared before setRootTag links it to this
        // binding.
        this.llMyGeneric.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The binding has no variables, so a single bit is enough to mark a pending pass.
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
        // Stores nothing and returns true for any id, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views need updating, so a pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
