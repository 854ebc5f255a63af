/*
 * Implements the autocomplete row binding with no expressions to evaluate: the item is stored but
 * no view is written from it. The dirty-flag word only records that a pass is pending, and
 * executeBindings consumes it without touching any view.
 */
package com.ixvator.timesheet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.timesheet.BR;
import com.ixvator.timesheet.R;

public class RowAutocompleteBindingImpl extends RowAutocompleteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text input layout is found by id, at slot 1; slot 0 is the root
        // ConstraintLayout, so mapBindings is given two slots.
        sViewsWithIds.put(R.id.ti_autoComplete, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x2 is the full-invalidation mark set by invalidateAll; no other bit is set anywhere in
     * this class after construction.
     */
    private long mDirtyFlags = -1L;
    public RowAutocompleteBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowAutocompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // The only variable this layout accepts is data; any other BR id returns false.
        if (BR.data == variableId) {
            setData((com.ixvator.base.pojo.request.FormFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item without setting a flag or requesting a rebind, so changing it reaches no
     * view through this binding.
     */
    public void setData(@Nullable FormFieldItem Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags is all this pass does, so hasPendingBindings turns false
        // once it has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
