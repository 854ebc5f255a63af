package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvator.hrms.R;

/**
 * Binds row_my_generic: every view of the layout is found by its id (slot 0 is the root).
 */
public class RowMyGenericBindingImpl extends RowMyGenericBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_download, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.commonEmployeeLayout, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_raised_by, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_approver, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rvApprovers, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_expense, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_regularisation, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tiDocumentFolder, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvBusinessCode, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvClaimNumber, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvClaimSheetInfo, 11);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvCostCenter, 12);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_date, 13);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvDateRange, 14);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_department, 15);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvEntity, 16);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvExpenseTitle, 17);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_name, 18);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvRaisedBy, 19);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvRaisedOn, 20);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvReason, 21);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvRequestType, 22);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvRequestedAmount, 23);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_status, 24);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvTotalApproved, 25);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_type, 26);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvTypeLabel, 27);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public RowMyGenericBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private RowMyGenericBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (bindings[2] != null) ? com.ixvator.hrms.databinding.CommonEmployeeDetailViewBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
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
