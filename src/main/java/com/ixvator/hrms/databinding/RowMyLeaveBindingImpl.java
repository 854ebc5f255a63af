package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvator.hrms.R;

/**
 * Binds row_my_leave: every view of the layout is found by its id (slot 0 is the root).
 */
public class RowMyLeaveBindingImpl extends RowMyLeaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.commonEmployeeLayout, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_delete, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_file_type, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_files, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_approver, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rvApprovers, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_regularisation, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvAppliedFor, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_date, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvMyFilename, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvRaisedOn, 11);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvReason, 12);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvRequestType, 13);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_status, 14);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_type, 15);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvTypeLabel, 16);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public RowMyLeaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RowMyLeaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.ixvator.hrms.databinding.CommonEmployeeDetailViewBinding.bind((View) bindings[1]) : null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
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
