/*
 * Completes the clockin_bottom_sheet binding. A static table gives each view with an id a slot,
 * mapBindings collects the tree into a 16-slot array in one pass, and the private constructor
 * casts the slots and forwards them to the superclass. The layout has no variables or observable
 * fields, so mDirtyFlags, guarded by synchronized(this), only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class ClockinBottomSheetBindingImpl extends ClockinBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and so has no entry; the ids fill slots 1 to 15, with tvSecondShift
        // at 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.tvHours, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvBreakHours, 5);
        sViewsWithIds.put(R.id.pbClockin, 6);
        sViewsWithIds.put(R.id.tvStartTime, 7);
        sViewsWithIds.put(R.id.tvEndTime, 8);
        sViewsWithIds.put(R.id.tvShift, 9);
        sViewsWithIds.put(R.id.tvSecondShift, 10);
        sViewsWithIds.put(R.id.tvPermission, 11);
        sViewsWithIds.put(R.id.llClockin, 12);
        sViewsWithIds.put(R.id.bt_clock_out, 13);
        sViewsWithIds.put(R.id.btn_break, 14);
        sViewsWithIds.put(R.id.progress_circular, 15);
    }

    public ClockinBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one, so every table entry fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ClockinBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must agree with the table: slot 13, bt_clock_out, becomes btClockOut, and slot 0
        // becomes the FrameLayout root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[15]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[2]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            );
        // Removes the layout's tag from the root before setRootTag ties this binding to it.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates; resetting the flags to 0 ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
