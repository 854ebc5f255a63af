/*
 * Fills the newer clock-in card handles by collecting twenty-one views in one pass over the
 * inflated tree. The root LinearLayout takes slot 0 and is kept privately in mboundView0, because
 * no public field exposes it. The twenty id-carrying views, the CardView among them, fill slots 1
 * to 20. With no variables or expressions, the dirty flag only marks a pending pass, which
 * executeBindings clears without touching any view.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class ClockInCardNewBindingImpl extends ClockInCardNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to the array slots that the constructor reads back, e.g. btn_lms to 19, which
        // becomes btnLms; slot numbers and casts must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_history_menu_bottom, 1);
        sViewsWithIds.put(R.id.iv_selfie, 2);
        sViewsWithIds.put(R.id.ll_hours, 3);
        sViewsWithIds.put(R.id.tvHours, 4);
        sViewsWithIds.put(R.id.tvMin, 5);
        sViewsWithIds.put(R.id.poppinsTextView2, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvBreakHours, 8);
        sViewsWithIds.put(R.id.pbClockin, 9);
        sViewsWithIds.put(R.id.tvStartTime, 10);
        sViewsWithIds.put(R.id.tvEndTime, 11);
        sViewsWithIds.put(R.id.tvShift, 12);
        sViewsWithIds.put(R.id.tvSecondShift, 13);
        sViewsWithIds.put(R.id.llClockin, 14);
        sViewsWithIds.put(R.id.btn_break, 15);
        sViewsWithIds.put(R.id.bt_clock_out, 16);
        sViewsWithIds.put(R.id.tvPermission, 17);
        sViewsWithIds.put(R.id.tvTripStatus, 18);
        sViewsWithIds.put(R.id.btn_lms, 19);
        sViewsWithIds.put(R.id.progress_circular, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Twenty-one slots: the root plus the twenty mapped ids.
     */
    public ClockInCardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ClockInCardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the super constructor's parameter order rather than slot order: slot 16
        // (bt_clock_out) comes first for btClockOut, and slot 15 (btn_break) second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[20]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[8]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[17]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[18]
            );
        // The root gets its own private field because it is not one of the twenty public handles.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This is the only flag bit; it keeps hasPendingBindings true until executeBindings runs.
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
     * No variables exist, so every id is accepted without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * No observable fields exist, since the local field count passed up is 0, so the empty switch
     * always falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Just clears the pending flag; there are no expressions to evaluate.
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
     * All ones at the start, then overwritten with 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
