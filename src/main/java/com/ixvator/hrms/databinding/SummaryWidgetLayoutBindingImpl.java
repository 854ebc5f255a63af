package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvator.hrms.R;

/**
 * Binds summary_widget_layout: every view of the layout is found by its id (slot 0 is the root).
 * The included data-binding layouts are rebound and given the lifecycle owner together with this one.
 */
public class SummaryWidgetLayoutBindingImpl extends SummaryWidgetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.attedanceSummary, 1);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public SummaryWidgetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SummaryWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (bindings[1] != null) ? com.ixvator.hrms.databinding.RowAttendanceSummaryBinding.bind((View) bindings[1]) : null
            );
        setContainedBinding(this.attedanceSummary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        if (attedanceSummary != null) {
            attedanceSummary.invalidateAll();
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
        if (attedanceSummary != null && attedanceSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (attedanceSummary != null) {
            attedanceSummary.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (attedanceSummary != null) {
            executeBindingsOn(attedanceSummary);
        }
    }
}
