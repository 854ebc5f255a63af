/*
 * Concrete binding for the petty cash request sheet. It resolves every view that has an id into a
 * slot array once, hands the slots to the parent's fields, and keeps a dirty-flag word that the
 * binding lifecycle reads and clears. The class has no variables and observes no fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and reset that word, and a
 * rebind writes to no view. Construction maps the views first, then tags the root, then marks the
 * binding dirty.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RaisePettyCashRequestBottomsheetBindingImpl extends RaisePettyCashRequestBottomsheetBinding {

    /**
     * With no included-layout table passed to mapBindings, no slot holds a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.ti_entity, 4);
        sViewsWithIds.put(R.id.sp_entity, 5);
        sViewsWithIds.put(R.id.et_employee_name, 6);
        sViewsWithIds.put(R.id.llLimit, 7);
        sViewsWithIds.put(R.id.tvLimit, 8);
        sViewsWithIds.put(R.id.tvAvailableBalance, 9);
        sViewsWithIds.put(R.id.ti_cost_center, 10);
        sViewsWithIds.put(R.id.sp_cost_center, 11);
        sViewsWithIds.put(R.id.et_request_amount, 12);
        sViewsWithIds.put(R.id.et_reason, 13);
        sViewsWithIds.put(R.id.ll_action, 14);
        sViewsWithIds.put(R.id.btn_cancel, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
    }
    /**
     * The root ConstraintLayout from slot 0. The parent class has no field for it, so it is kept
     * here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RaisePettyCashRequestBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: index 0 holds the root and indexes 1 to 16 hold the ids mapped above. Any new
        // id needs this count raised to cover its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RaisePettyCashRequestBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class the layout declares for that id, or construction
        // fails with ClassCastException; for example, btnCancel comes from slot 15. The 0 means no
        // observable fields are tracked, which agrees with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[13]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[10]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones; this call
        // replaces that with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; setting it makes hasPendingBindings report true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings instead of running it
        // inline.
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
        // Accepts any variable id and stores nothing, since the class has no variable fields.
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
            // Only resets the flag, so executePendingBindings leaves every view unchanged.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor lowers it to 0x1 before
     * construction returns. Each method that reads or writes it does so under this object's
     * monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
