/*
 * Fills the clock-in card handles by locating sixteen views in one pass over the inflated tree.
 * The root CardView sits in slot 0, and the static table maps fifteen id-carrying views to slots 1
 * to 15. The binding holds no variables, so the dirty-flag cycle only records and clears one bit,
 * and executeBindings writes nothing to the views.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class ClockInCardBindingImpl extends ClockInCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array index that the constructor reads back, e.g. bt_clock_out to
        // 11, which becomes btClockOut; a number changed here without the matching cast wires the
        // wrong view.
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
        sViewsWithIds.put(R.id.llClockin, 10);
        sViewsWithIds.put(R.id.bt_clock_out, 11);
        sViewsWithIds.put(R.id.btn_break, 12);
        sViewsWithIds.put(R.id.tvPermission, 13);
        sViewsWithIds.put(R.id.btn_selfie, 14);
        sViewsWithIds.put(R.id.progress_circular, 15);
    }

    /**
     * Sixteen slots: one for the root plus the fifteen mapped ids.
     */
    public ClockInCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ClockInCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the super constructor's parameter order rather than slot order, so slot 11
        // comes first for btClockOut and slot 0 fourth for the root card.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[15]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[2]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            );
        // Clears the root card's lookup tag; setRootTag then tags the root with this binding.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the single bit keeps hasPendingBindings true until the next executeBindings clears
     * it.
     */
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

    /**
     * Returns true for every id and stores nothing, since this binding has no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * The switch is empty: with a local field count of 0, no observable field ever reports a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flags under the lock; there are no expressions to push to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones and is replaced by 0x1 from the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
