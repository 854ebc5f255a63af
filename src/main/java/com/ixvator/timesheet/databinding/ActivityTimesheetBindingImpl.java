/*
 * Gives typed access to the views of the timesheet activity layout and keeps their binding state.
 * The public constructor has the data-binding library walk the root view once and fill a 24-slot
 * array, where each view id in the static table lands at its assigned index. The private
 * constructor then casts those slots into the typed fields of ActivityTimesheetBinding. The layout
 * declares no variables or observable fields, so the only state is a dirty-flag word. Construction
 * and invalidateAll set it, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package com.ixvator.timesheet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.timesheet.R;

public class ActivityTimesheetBindingImpl extends ActivityTimesheetBinding  {

    /**
     * Null means no included layouts are mapped into this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, and
        // every index here (1 to 23) must stay below the count of 24 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.cl_group_select, 3);
        sViewsWithIds.put(R.id.btn_select_all, 4);
        sViewsWithIds.put(R.id.tvCount, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.tvTaskListLabel, 7);
        sViewsWithIds.put(R.id.hsvChips, 8);
        sViewsWithIds.put(R.id.tvClientsFilter, 9);
        sViewsWithIds.put(R.id.tvProjectsFilter, 10);
        sViewsWithIds.put(R.id.tvTaskCategoryFilter, 11);
        sViewsWithIds.put(R.id.tvTasksFilter, 12);
        sViewsWithIds.put(R.id.tvPriorityFilter, 13);
        sViewsWithIds.put(R.id.tvIssueTypeFilter, 14);
        sViewsWithIds.put(R.id.tvStatusFilter, 15);
        sViewsWithIds.put(R.id.tvDateFilter, 16);
        sViewsWithIds.put(R.id.rvTaskList, 17);
        sViewsWithIds.put(R.id.llPlaceholder, 18);
        sViewsWithIds.put(R.id.fabCreateTimesheet, 19);
        sViewsWithIds.put(R.id.cl_filters, 20);
        sViewsWithIds.put(R.id.view1, 21);
        sViewsWithIds.put(R.id.spFilter, 22);
        sViewsWithIds.put(R.id.btnCreateTimesheet, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTimesheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of length 24 indexed by the slot numbers in
        // sViewsWithIds, and the private constructor consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTimesheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange always
        // returning false. Arguments follow the superclass constructor's parameter order, not slot
        // order: bindings[6] (btn_cancel) is passed before bindings[23].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (com.ixvator.base.utils.components.NoDataView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.ixvator.base.utils.RobotoTextView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[16]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[15]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (android.view.View) bindings[21]
            );
        // Slot 0 is the root ConstraintLayout, which the table never lists.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the layout put on the root for binding, so the view's tag is free
        // again.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so a full invalidation sets the word to 1 rather than all
                // ones.
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later, not inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers makes flag changes from other threads
            // visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so this stores nothing and reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole pass, and afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
