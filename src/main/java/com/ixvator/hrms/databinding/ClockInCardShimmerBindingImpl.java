/*
 * Fills in the abstract binding for clock_in_card_shimmer. A static table assigns each view with
 * an id a slot, mapBindings walks the root once into a 15-slot array, and the private constructor
 * passes the slots, cast to their view types, up to the superclass. The layout has no variables or
 * observable fields, so binding amounts to managing mDirtyFlags under synchronized(this):
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class ClockInCardShimmerBindingImpl extends ClockInCardShimmerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out because it holds the root; the ids take slots 1 to 14.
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
        sViewsWithIds.put(R.id.tvPermission, 10);
        sViewsWithIds.put(R.id.llClockin, 11);
        sViewsWithIds.put(R.id.bt_clock_out, 12);
        sViewsWithIds.put(R.id.btn_break, 13);
        sViewsWithIds.put(R.id.progress_circular, 14);
    }

    public ClockInCardShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14, so each entry in sViewsWithIds fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ClockInCardShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table: slot 12, bt_clock_out, becomes btClockOut, and slot 0
        // becomes the CardView root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[14]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        // Clears the tag the layout set on the root before setRootTag records this binding there.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables that need bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
        // No observables are registered, so no field change ever asks for a rebind.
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
