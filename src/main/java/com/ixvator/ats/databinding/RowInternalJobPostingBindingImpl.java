/*
 * Binds row_internal_job_posting. The constructor walks the tree once with mapBindings, which uses
 * the id table to put the container, button, label and list in slots 1 to 4 and the root card in
 * slot 0. It passes the four views to the superclass in that class's parameter order and keeps the
 * card privately. There are no variables, so mDirtyFlags carries a single bit that invalidateAll
 * sets and executeBindings clears, both under the instance lock.
 */
package com.ixvator.ats.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixvator.ats.R;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.UntouchableRecyclerView;

public class RowInternalJobPostingBindingImpl extends RowInternalJobPostingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers index the array from mapBindings; with the root at slot 0, five entries
        // are needed.
        sViewsWithIds.put(R.id.ll_my_generic, 1);
        sViewsWithIds.put(R.id.btn_share, 2);
        sViewsWithIds.put(R.id.tvlabel, 3);
        sViewsWithIds.put(R.id.rvData, 4);
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;

    public RowInternalJobPostingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowInternalJobPostingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the button first, so slot 2 precedes slot 1 here, followed by the
        // list in slot 4 and the label in slot 3.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (UntouchableRecyclerView) bindings[4]
            , (RobotoSemiboldTextView) bindings[3]
            );
        // The root is a MaterialCardView, and the superclass has no field for it, so it is held
        // here.
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that binding the same view again can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks that a rebind is due.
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
        boolean variableSet = true;
        // Nothing is declared to store, so every id yields true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
