/*
 * Concrete binding for activity_apply_on_duty_range that walks the inflated tree once and hands
 * each view it finds to the abstract parent by array slot. The static table sViewsWithIds gives
 * each of the 19 view IDs a slot from 1 to 19, with slot 0 holding the ConstraintLayout root.
 * mapBindings fills a 20-slot array from the table, and the private constructor casts each slot to
 * its field's type. The layout declares no variables, so the dirty-flag methods only set and clear
 * a single bit.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class ActivityApplyOnDutyRangeBindingImpl extends ActivityApplyOnDutyRangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource IDs and values are indices into the bindings array. Each index
        // must match the slot the constructor reads for that field: R.id.btn_submit maps to 19,
        // and btnSubmit is cast from bindings[19].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.tvSelectDateLabel, 3);
        sViewsWithIds.put(R.id.rv_dates, 4);
        sViewsWithIds.put(R.id.btn_add_date, 5);
        sViewsWithIds.put(R.id.ti_reason, 6);
        sViewsWithIds.put(R.id.sp_reason, 7);
        sViewsWithIds.put(R.id.et_reason, 8);
        sViewsWithIds.put(R.id.ll_files, 9);
        sViewsWithIds.put(R.id.rlChooseFiles, 10);
        sViewsWithIds.put(R.id.tvFileUploadLabel, 11);
        sViewsWithIds.put(R.id.btn_add_proof, 12);
        sViewsWithIds.put(R.id.ll_choose_file, 13);
        sViewsWithIds.put(R.id.tvFilename, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
        sViewsWithIds.put(R.id.tv_file_error_message, 16);
        sViewsWithIds.put(R.id.ll_action, 17);
        sViewsWithIds.put(R.id.btn_cancel, 18);
        sViewsWithIds.put(R.id.btn_submit, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityApplyOnDutyRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus the 19 slots listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityApplyOnDutyRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observables are tracked. Arguments follow the
        // parent's parameter order, not slot order: etReason comes from bindings[8] while the
        // later tiReason comes from bindings[6].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[2]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding call
        // on the same view can find it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind, replacing the all-ones value from the
        // field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. Since 0x1L is the only flag, this is the same
                // as marking everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because only invalidateAll sets
            // the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the method reports true for
        // any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view property depends on a variable
            // or expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
