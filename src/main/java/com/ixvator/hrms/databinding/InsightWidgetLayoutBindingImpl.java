package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixvator.hrms.R;

/**
 * Binds insight_widget_layout: every view of the layout is found by its id (slot 0 is the root).
 * The included data-binding layouts are rebound and given the lifecycle owner together with this one.
 */
public class InsightWidgetLayoutBindingImpl extends InsightWidgetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.chipGroup, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.chipLeave, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.chip_onduty, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.chip_wfh, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.llInsights, 5);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public InsightWidgetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InsightWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ChipGroup) bindings[1]
            , (Chip) bindings[2]
            , (Chip) bindings[3]
            , (Chip) bindings[4]
            , (bindings[5] != null) ? RowPagerInsightsBinding.bind((View) bindings[5]) : null
            );
        setContainedBinding(this.llInsights);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        if (llInsights != null) {
            llInsights.invalidateAll();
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
        if (llInsights != null && llInsights.hasPendingBindings()) {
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
        if (llInsights != null) {
            llInsights.setLifecycleOwner(lifecycleOwner);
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
        if (llInsights != null) {
            executeBindingsOn(llInsights);
        }
    }
}
