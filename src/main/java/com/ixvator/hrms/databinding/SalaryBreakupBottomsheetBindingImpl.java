/*
 * Builds the salary breakup sheet binding by mapping the root and thirteen id-tagged views into an
 * array with one view walk, then passing them to the parent constructor. No bindable variables are
 * declared, so the binding keeps only a dirty-flag word. invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0
 * without writing to any view.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class SalaryBreakupBottomsheetBindingImpl extends SalaryBreakupBottomsheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 13 of the mapped array. Slot 0 holds the root view, which is why
        // no id maps to it.
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tvTotalCtc, 4);
        sViewsWithIds.put(R.id.tvTotalCtcCount, 5);
        sViewsWithIds.put(R.id.tvTotalGross, 6);
        sViewsWithIds.put(R.id.tvTotalGrossCount, 7);
        sViewsWithIds.put(R.id.tvTotalEarning, 8);
        sViewsWithIds.put(R.id.tvTotalEarningCount, 9);
        sViewsWithIds.put(R.id.tvTotalDeduction, 10);
        sViewsWithIds.put(R.id.tvTotalDeductionCount, 11);
        // The id vw_Gross maps to slot 12, which ends up in the vwGross field.
        sViewsWithIds.put(R.id.vw_Gross, 12);
        sViewsWithIds.put(R.id.rvSummary, 13);
    }

    public SalaryBreakupBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots is the root plus thirteen ids. A new id needs both an entry above and a larger
        // count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SalaryBreakupBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not the slot order. For example,
        // ivClose gets slot 2 and ivNotch gets slot 1, matching iv_close→2 and iv_notch→1 in the
        // map above. Slot 0 becomes fragmentHistoryMenuBottom.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
                , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[4]
                , (com.ixvator.base.utils.RobotoTextView) bindings[5]
                , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[10]
                , (com.ixvator.base.utils.RobotoTextView) bindings[11]
                , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[8]
                , (com.ixvator.base.utils.RobotoTextView) bindings[9]
                , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[6]
                , (com.ixvator.base.utils.RobotoTextView) bindings[7]
                , (android.view.View) bindings[12]
        );
        // Clears the tag on the root frame, which is the same view as slot 0. setRootTag then
        // attaches this binding to root so it can be found from the view.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit. requestRebind then schedules executeBindings to
                // run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between an invalidation and the next executeBindings, and false
            // afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is not stored and the result is true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated, so a rebind consists only of clearing the pending state under
            // the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
