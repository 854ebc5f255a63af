package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvator.hrms.R;

/**
 * Binds insights_bottomsheet: every view of the layout is found by its id (slot 0 is the root).
 * The included data-binding layouts are rebound and given the lifecycle owner together with this one.
 */
public class InsightsBottomsheetBindingImpl extends InsightsBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_close, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.llLeaveCount, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_members, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_placeholder, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_members, 5);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public InsightsBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InsightsBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (bindings[2] != null) ? com.ixvator.hrms.databinding.RowLeaveCountBinding.bind((View) bindings[2]) : null
            , (bindings[3] != null) ? com.ixvator.hrms.databinding.RowLeaveCountBinding.bind((View) bindings[3]) : null
            , (com.ixvator.base.utils.components.NoDataView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        setContainedBinding(this.llLeaveCount);
        setContainedBinding(this.llMembers);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        if (llLeaveCount != null) {
            llLeaveCount.invalidateAll();
        }
        if (llMembers != null) {
            llMembers.invalidateAll();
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
        if (llLeaveCount != null && llLeaveCount.hasPendingBindings()) {
            return true;
        }
        if (llMembers != null && llMembers.hasPendingBindings()) {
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
        if (llLeaveCount != null) {
            llLeaveCount.setLifecycleOwner(lifecycleOwner);
        }
        if (llMembers != null) {
            llMembers.setLifecycleOwner(lifecycleOwner);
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
        if (llLeaveCount != null) {
            executeBindingsOn(llLeaveCount);
        }
        if (llMembers != null) {
            executeBindingsOn(llMembers);
        }
    }
}
