/*
 * Fills the scheduled-trip binding's fields and tracks whether bindings are pending. The
 * constructor hands the root to mapBindings with a table that maps each view id to a slot,
 * receives an array of the views it found, and passes those slots to the superclass in parameter
 * order. The layout binds no variables or observables, so the dirty flag is set only by
 * invalidateAll and cleared by executeBindings, which writes nothing to the views.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class ActivityCreateScheduledTripBindingImpl extends ActivityCreateScheduledTripBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // these ids take slots 1 to 17, and no include layouts are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.ti_date, 6);
        sViewsWithIds.put(R.id.ti_employee, 7);
        sViewsWithIds.put(R.id.sp_employee, 8);
        sViewsWithIds.put(R.id.fl_employee, 9);
        sViewsWithIds.put(R.id.sp_employee_2, 10);
        sViewsWithIds.put(R.id.tiToLocation, 11);
        sViewsWithIds.put(R.id.et_toLocation, 12);
        sViewsWithIds.put(R.id.tiExpectedTimeToStart, 13);
        sViewsWithIds.put(R.id.et_remarks, 14);
        sViewsWithIds.put(R.id.ll_action, 15);
        sViewsWithIds.put(R.id.btn_cancel, 16);
        sViewsWithIds.put(R.id.btn_submit, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateScheduledTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 18 slots: the root at index 0 plus the 17 ids in the table; a view the layout
        // lacks leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCreateScheduledTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds, not parameter order: btnCancel comes from
        // R.id.btn_cancel at slot 16 yet is the second view argument. A local field count of 0
        // means no observables are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (com.androidbuts.multispinnerfilter.SingleSpinnerSearch) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[7]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[13]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, before setRootTag marks the root as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first pass runs even though there
        // are no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag; with a single dirty bit the result is the
                // same.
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
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so the pass only clears the flag, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
