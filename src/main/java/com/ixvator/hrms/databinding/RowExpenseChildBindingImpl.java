/*
 * Concrete binding for the row_expense_child layout, whose root is a CardView. The layout declares
 * no variables, observed fields or includes. The only state is a one-bit dirty flag: invalidateAll
 * sets it, hasPendingBindings reports it, and executeBindings clears it without evaluating
 * anything.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvator.hrms.R;

public class RowExpenseChildBindingImpl extends RowExpenseChildBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags in this layout.
        sIncludes = null;
        // Slot numbers in the array that mapBindings fills: checkbox 1, name 2, bill number 3,
        // amount 4. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_check, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tvBillNo, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowExpenseChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowExpenseChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is read in constructor parameter order (1, 4, 3, 2), so the amount comes from
        // slot 4 and the name from slot 2.
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.TriStateMaterialCheckBox) bindings[1]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root was found by its tag, which is cleared once resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, because none are declared.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there are no bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
