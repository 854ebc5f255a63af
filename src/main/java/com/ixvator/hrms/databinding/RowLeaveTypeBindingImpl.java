package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import androidx.cardview.widget.CardView;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * Binds row_leave_type: every view of the layout is found by its id (slot 0 is the root).
 */
public class RowLeaveTypeBindingImpl extends RowLeaveTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.btnApply, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.crd_row, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_error_message, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvLeaveBalance, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvLeaveName, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvLeaveTypeLabel, 6);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public RowLeaveTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowLeaveTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (CardView) bindings[2]
            , (RobotoTextView) bindings[3]
            , (RobotoSemiboldTextView) bindings[4]
            , (RobotoBoldTextView) bindings[5]
            , (RobotoTextView) bindings[6]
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
