/*
 * Concrete binding for the regularisation detail sheet. A static table assigns fifteen view ids to
 * slots 1–15, and mapBindings fills a sixteen-slot array from the inflated hierarchy. The private
 * constructor casts each slot and hands it to the superclass in that class's parameter order. No
 * variables are bound, so the dirty-flag methods only track and clear one invalidation bit.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RequestRegularisationDetailBottomsheetBindingImpl extends RequestRegularisationDetailBottomsheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here is the index the private constructor reads. Changing one without
        // the other gives a field the wrong view, or fails the cast if the types differ.
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.tv_hrs, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.tvInTimeLabel, 5);
        sViewsWithIds.put(R.id.tvInTime, 6);
        sViewsWithIds.put(R.id.tvOutTimeLabel, 7);
        sViewsWithIds.put(R.id.tvOutTime, 8);
        sViewsWithIds.put(R.id.tvClockInTimeLabel, 9);
        sViewsWithIds.put(R.id.tvClockInTime, 10);
        sViewsWithIds.put(R.id.tvClockOutTimeLabel, 11);
        sViewsWithIds.put(R.id.tvClockOutTime, 12);
        sViewsWithIds.put(R.id.tvReasonLabel, 13);
        sViewsWithIds.put(R.id.tvReason, 14);
        sViewsWithIds.put(R.id.grp_actual_clockin, 15);
    }

    public RequestRegularisationDetailBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: fifteen id entries plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RequestRegularisationDetailBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // tvClockInTime is slot 10 but precedes its label at slot 9, and tvInTime takes slot 6
        // while tvInTimeLabel takes slot 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            );
        // Clears the root's binding tag now that mapping is complete.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set and requests a rebind, which later runs executeBindings to clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single invalidation bit.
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
        // Accepts any id without storing it, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing is the whole pass, since no view carries a bound expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
