/*
 * Implements the finance screen binding for a layout whose CoordinatorLayout root includes
 * fragment_expense_overview and holds four views with ids. At construction mapBindings fills a
 * six-slot array: slot 0 is the root, slot 1 the included layout's binding, and slots 2 to 5 the
 * toolbar, heading, tabs and pager. The layout has no variables or observed fields, so a rebind
 * only clears the dirty flag and runs the included binding. Invalidation, pending checks and the
 * lifecycle owner are passed down to the included binding as well.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class ActivityFinanceBindingImpl extends ActivityFinanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots in all; the include entry ties slot 1, placed inside the root at slot 0, to
        // the fragment_expense_overview layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"fragment_expense_overview"}, new int[]{1}, new int[]{R.layout.fragment_expense_overview});
        // Maps each view id to its slot number; the private constructor casts these slots to the
        // public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    // views
    @NonNull
    private final com.ixvator.hrms.databinding.FragmentExpenseOverviewBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;

    public ActivityFinanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The super call takes tabs, toolbar, heading, pager in that order, so slots 4, 2, 3, 5 are
     * passed in that sequence.
     */
    private ActivityFinanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[2], (com.ixvator.base.utils.PoppinsBoldTextView) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[5]);
        this.mboundView0 = (com.ixvator.hrms.databinding.FragmentExpenseOverviewBinding) bindings[1];
        // Registering the included binding lets it be executed together with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class sets; the field starts with all bits set until
            // this call.
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so it keeps this binding pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored; the result is true whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the included binding is executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
