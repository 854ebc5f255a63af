/*
 * Concrete binding for the petty expense sheet. Its constructor resolves each view that has an id
 * into a slot, passes the slots to the parent's fields, tags the root, and marks the binding
 * dirty. Lifecycle state is one dirty-flag word guarded by this object's monitor. The class has no
 * variables or observed fields, so a rebind only clears that word and writes to no view.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RaisePettyExpenseBottomsheetBindingImpl extends RaisePettyExpenseBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so id slots start at 1. Nineteen entries plus the root give the 20
        // passed to mapBindings.
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tvEmployeeNameLabel, 4);
        sViewsWithIds.put(R.id.tvFundsLabel, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.tvEmployeeName, 7);
        sViewsWithIds.put(R.id.tvFunds, 8);
        sViewsWithIds.put(R.id.ti_entity, 9);
        sViewsWithIds.put(R.id.sp_entity, 10);
        sViewsWithIds.put(R.id.et_date, 11);
        sViewsWithIds.put(R.id.tvExpense, 12);
        sViewsWithIds.put(R.id.btnAddExpense, 13);
        sViewsWithIds.put(R.id.rvExpense, 14);
        sViewsWithIds.put(R.id.ll_action, 15);
        sViewsWithIds.put(R.id.tvTotalSum, 16);
        sViewsWithIds.put(R.id.btn_cancel, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
        sViewsWithIds.put(R.id.ti_date, 19);
    }

    public RaisePettyExpenseBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 must be the highest slot above plus one, or mapBindings would index past the end
        // of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings and forwards each slot to the parent's fields in
     * their alphabetical order.
     */
    private RaisePettyExpenseBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the classes the layout declares, or a ClassCastException is thrown
        // here. Slot order in the map does not matter; the numbers do: etDate is slot 11 and
        // tiDate is slot 19, even though ti_date is put last. The root in slot 0 becomes
        // clParentLayout, and 0 observable fields means onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[19]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[16]
            );
        // The root is reached through the parent's clParentLayout field, so no extra field is kept
        // here; clearing its tag leaves it free before setRootTag records this binding on the
        // root.
        this.clParentLayout.setTag(null);
        setRootTag(root);
        // The field initializer ran before this constructor body, so mDirtyFlags is all ones here;
        // this call resets it to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it, after the lock has been released.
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
        // Returns true for any id and keeps nothing, as the class declares no variable fields.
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
            // Resetting to 0 is the whole pass, so hasPendingBindings reports false afterwards and
            // no view changes.
            mDirtyFlags = 0;
        }
    }

    /**
     * Initially all bits set, then lowered to 0x1 by the constructor's invalidateAll. Every method
     * that reads or writes it does so under a lock on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
