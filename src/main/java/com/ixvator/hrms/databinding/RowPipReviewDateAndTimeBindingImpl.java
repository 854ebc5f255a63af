/*
 * Resolves the review date and time row's views for its parent binding; the layout binds no
 * expressions. mapBindings fills a seven-slot array, with the root at 0 and the six ids at 1 to 6,
 * and the constructor casts those slots into the parent's fields. A single dirty bit keeps
 * hasPendingBindings true only until executeBindings first runs and clears it.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowPipReviewDateAndTimeBindingImpl extends RowPipReviewDateAndTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public RowPipReviewDateAndTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 holds the FrameLayout root and slots 1 to 6 hold the ids registered
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowPipReviewDateAndTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's fields, not slot order: etReviewDate comes from
        // slot 4 and etTime from slot 6.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[3]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the one pass that clears the initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No view takes a bound value, so the pass only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnDelete, 1);
        sViewsWithIds.put(R.id.llDateandTime, 2);
        sViewsWithIds.put(R.id.tiReviewDate, 3);
        sViewsWithIds.put(R.id.etReviewDate, 4);
        sViewsWithIds.put(R.id.tiTime, 5);
        sViewsWithIds.put(R.id.etTime, 6);
    }
}
