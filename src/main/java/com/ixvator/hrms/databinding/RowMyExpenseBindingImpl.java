package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * Binds row_my_expense: every view of the layout is found by its id (slot 0 is the root).
 */
public class RowMyExpenseBindingImpl extends RowMyExpenseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_download, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rvApprovers, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_expense, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvClaimSheetInfo, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvCostCenter, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_date, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_department, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvEmployeeName, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvExpenseTitle, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvExpenseTitleLabel, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvRequestedAmount, 11);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvTotalApproved, 12);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public RowMyExpenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RowMyExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RobotoTextView) bindings[4]
            , (RobotoTextView) bindings[5]
            , (RobotoTextView) bindings[6]
            , (RobotoTextView) bindings[7]
            , (RobotoTextView) bindings[8]
            , (RobotoTextView) bindings[9]
            , (RobotoTextView) bindings[10]
            , (RobotoTextView) bindings[11]
            , (RobotoTextView) bindings[12]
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
