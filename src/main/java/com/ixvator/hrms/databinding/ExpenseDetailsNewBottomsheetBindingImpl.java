/*
 * Supplies the concrete binding for the expense details sheet. mapBindings collects each id-tagged
 * view of the inflated layout into an array, and the private constructor passes the slots to the
 * parent as typed views. A dirty-flag word records whether a rebind is outstanding.
 * executeBindings writes to no view, so the flags only mark pending work, and setData only stores
 * the map.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class ExpenseDetailsNewBottomsheetBindingImpl extends ExpenseDetailsNewBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings, with slot 0 kept for the root.
     * For example, R.id.iv_notch goes to slot 1 and becomes ivNotch.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.ti_expense_category, 2);
        sViewsWithIds.put(R.id.ti_date, 3);
        sViewsWithIds.put(R.id.ti_amount, 4);
        sViewsWithIds.put(R.id.fl_trip, 5);
        sViewsWithIds.put(R.id.sp_trip, 6);
        sViewsWithIds.put(R.id.rv_dynamic_form, 7);
        sViewsWithIds.put(R.id.ll_action, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }

    public ExpenseDetailsNewBottomsheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at index 0 plus the ten ids above at indexes 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExpenseDetailsNewBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.androidbuts.multispinnerfilter.MultiSpinnerSearch) bindings[6]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[3]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            );
        // Clears the root's tag, then setRootTag records this binding on the root view so a later
        // lookup from that view finds this instance.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 0x2, which keeps
                // hasPendingBindings true until executeBindings clears it.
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
        // Only variable id 5 is recognised, and any other id returns false. The unchecked cast
        // throws ClassCastException if id 5 comes with a value that is not a HashMap.
        if (5 == variableId) {
            setData((java.util.HashMap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable java.util.HashMap Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is bound here, so the method only clears every flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
