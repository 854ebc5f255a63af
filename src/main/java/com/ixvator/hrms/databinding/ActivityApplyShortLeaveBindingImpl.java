/*
 * Binds the short-leave form layout into typed view fields, with no bound variables or
 * expressions. A static table gives each view id its slot in a 13-entry array. The public
 * constructor has mapBindings fill that array from the view tree, and the private one casts each
 * slot into the superclass fields. Because nothing is bound, the dirty flags only record that a
 * rebind was requested, and executeBindings just clears them.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class ActivityApplyShortLeaveBindingImpl extends ActivityApplyShortLeaveBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings reserves no slots for nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and the slot must agree with the cast in
        // the private constructor; for example, btn_cancel is slot 11 and is passed as the first
        // Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeading, 1);
        sViewsWithIds.put(R.id.ti_leave_type, 2);
        sViewsWithIds.put(R.id.sp_leave_type, 3);
        sViewsWithIds.put(R.id.ti_date, 4);
        sViewsWithIds.put(R.id.et_date, 5);
        sViewsWithIds.put(R.id.rg_ShortLeaveType, 6);
        sViewsWithIds.put(R.id.rb_lateComing, 7);
        sViewsWithIds.put(R.id.rb_earlyGoing, 8);
        sViewsWithIds.put(R.id.et_reason, 9);
        sViewsWithIds.put(R.id.ll_action, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_submit, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityApplyShortLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 covers slot 0, which is the root, plus slots 1 through 12 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityApplyShortLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The arguments are positional, so each slot must land in
        // the superclass parameter for the same view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root so the view can be mapped back to its binding later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; any nonzero value means a rebind is
                // pending.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
