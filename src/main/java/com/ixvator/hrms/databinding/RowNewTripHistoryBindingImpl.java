/*
 * Concrete binding for row_new_trip_history. mapBindings walks the inflated tree and fills a fixed
 * slot array using sViewsWithIds. The private constructor casts each slot to its field type and
 * passes it to the parent. invalidateAll then marks the binding dirty and schedules a rebind.
 * executeBindings has no expressions to evaluate, so a rebind only clears the dirty flags.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public class RowNewTripHistoryBindingImpl extends RowNewTripHistoryBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so the ids occupy slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_date, 1);
        sViewsWithIds.put(R.id.tvMonth, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvDay, 4);
        sViewsWithIds.put(R.id.tv_heading, 5);
        sViewsWithIds.put(R.id.tv_km, 6);
        sViewsWithIds.put(R.id.iv_status, 7);
        sViewsWithIds.put(R.id.tv_sub_heading, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tvTimings, 10);
        sViewsWithIds.put(R.id.tvTripStatus, 11);
        sViewsWithIds.put(R.id.iv_remarks, 12);
        sViewsWithIds.put(R.id.iv_audit_log, 13);
        sViewsWithIds.put(R.id.guideline, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowNewTripHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowNewTripHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds. For example, R.id.guideline is put at 14 and read
        // back as bindings[14]; if two slots were swapped, a cast would hit a view of another type
        // and throw ClassCastException.
        super(bindingComponent, root, 0
            , (Guideline) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (LinearLayoutCompat) bindings[1]
            , (PoppinsSemiBoldTextView) bindings[3]
            , (RobotoTextView) bindings[4]
            , (RobotoBoldTextView) bindings[5]
            , (TextView) bindings[6]
            , (RobotoTextView) bindings[2]
            , (RobotoSemiboldTextView) bindings[8]
            , (RobotoSemiboldTextView) bindings[9]
            , (RobotoTextView) bindings[10]
            , (RobotoTextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last, after every field is assigned, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, because setVariable and onFieldChange track
                // nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist for this layout, so nothing is stored and true is returned for
            // any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so a rebind only clears the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. This initializer runs after super(...) returns, and the
     * constructor body then calls invalidateAll, which replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
