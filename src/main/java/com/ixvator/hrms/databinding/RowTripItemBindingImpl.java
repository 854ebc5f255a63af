package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvator.hrms.R;

/**
 * Binds row_trip_item: every view of the layout is found by its id (slot 0 is the root).
 */
public class RowTripItemBindingImpl extends RowTripItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.guideline, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_delete, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ivPlay, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_status, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_date, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_content, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_date, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvDay, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_heading, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_km, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvMonth, 11);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_sub_heading, 12);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public RowTripItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RowTripItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            );
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables.
        boolean variableSet = false;
        return variableSet;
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
    }
}
