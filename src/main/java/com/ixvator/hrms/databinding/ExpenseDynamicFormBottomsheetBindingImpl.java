/*
 * Supplies the concrete binding for the dynamic-form sheet. mapBindings fills an 18-slot array
 * from the inflated layout, the private constructor casts each slot to its field type, and a
 * dirty-flag word records whether a rebind is pending. There are no variables, observable fields
 * or expressions, so executeBindings only clears the flags.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class ExpenseDynamicFormBottomsheetBindingImpl extends ExpenseDynamicFormBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so each id here maps to a slot from 1 to 17. For example,
     * R.id.btn_add_proof at 11 becomes btnAddProof, and R.id.btn_save at 17 becomes btnSave.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.sp_label, 2);
        sViewsWithIds.put(R.id.cl_expense_category, 3);
        sViewsWithIds.put(R.id.sp_category, 4);
        sViewsWithIds.put(R.id.et_amount, 5);
        sViewsWithIds.put(R.id.et_bill_no, 6);
        sViewsWithIds.put(R.id.ll_trip, 7);
        sViewsWithIds.put(R.id.sp_trip, 8);
        sViewsWithIds.put(R.id.rlFileLabel, 9);
        sViewsWithIds.put(R.id.tvProofLabel, 10);
        sViewsWithIds.put(R.id.btn_add_proof, 11);
        sViewsWithIds.put(R.id.ll_choose_file, 12);
        sViewsWithIds.put(R.id.tv_file_error_message, 13);
        sViewsWithIds.put(R.id.rv_dynamic_form, 14);
        sViewsWithIds.put(R.id.ll_action, 15);
        sViewsWithIds.put(R.id.btn_close, 16);
        sViewsWithIds.put(R.id.btn_save, 17);
    }

    public ExpenseDynamicFormBottomsheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at index 0 plus the seventeen ids above at indexes 1 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ExpenseDynamicFormBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[2]
            , (com.androidbuts.multispinnerfilter.MultiSpinnerSearch) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[10]
            );
        // Clears the root's tag before setRootTag records this binding on the root, so a later
        // lookup from that view returns this instance.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets. It keeps hasPendingBindings true until
                // the next executeBindings.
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
        // No observable field is registered, so no change notification ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flags is all the binding pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
