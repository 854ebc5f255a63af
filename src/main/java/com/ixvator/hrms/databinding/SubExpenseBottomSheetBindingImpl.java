/*
 * Concrete binding for the sub-expense sheet. The static table maps twelve view ids to slots 1 to
 * 12, mapBindings fills a thirteen-slot array from the inflated tree, and the private constructor
 * casts each slot into the superclass fields in their declared order. Slot 0 is the
 * ConstraintLayout root. Binding runs track only one dirty bit, because executeBindings writes
 * nothing to the views.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class SubExpenseBottomSheetBindingImpl extends SubExpenseBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array, not view ids; for example
        // R.id.btn_approve maps to 12, and the constructor reads bindings[12] as btnApprove.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.rv_dynamic_data, 4);
        sViewsWithIds.put(R.id.ll_approver, 5);
        sViewsWithIds.put(R.id.rv_approver, 6);
        sViewsWithIds.put(R.id.grpAprroval, 7);
        sViewsWithIds.put(R.id.et_approved_amount, 8);
        sViewsWithIds.put(R.id.et_remarks, 9);
        sViewsWithIds.put(R.id.vw_approval, 10);
        sViewsWithIds.put(R.id.ll_approve_button, 11);
        sViewsWithIds.put(R.id.btn_approve, 12);
    }

    public SubExpenseBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SubExpenseBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[8]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away so the first scheduled pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from invalidateAll until executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are computed, so the pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
