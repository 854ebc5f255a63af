/*
 * Fills the expense-row binding with concrete views. The public constructor locates nineteen slots
 * from the root view, casts each one to its field type in the superclass constructor's parameter
 * order, and keeps the root layout in a private field. No variables or observable fields are
 * involved, so the dirty flag only moves between all bits set, 1 and 0.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowApproverExpenseBindingImpl extends RowApproverExpenseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indices into the bindings array. Slot 0 is the root and slot 1 is the
        // file-group frame; neither has an entry in this id map. The array size of 19 covers slots
        // 0 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expansionLayout, 2);
        sViewsWithIds.put(R.id.iv_raised_by, 3);
        sViewsWithIds.put(R.id.tvRaisedBy, 4);
        sViewsWithIds.put(R.id.tvRaisedOn, 5);
        sViewsWithIds.put(R.id.rv_approver, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvExpenseTitleLabel, 8);
        sViewsWithIds.put(R.id.tvExpenseTitle, 9);
        sViewsWithIds.put(R.id.tvTotalApproved, 10);
        sViewsWithIds.put(R.id.tvClaimSheetInfo, 11);
        sViewsWithIds.put(R.id.btn_download, 12);
        sViewsWithIds.put(R.id.tvBusinessCodeLabel, 13);
        sViewsWithIds.put(R.id.tvCostCenterLabel, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.tvBusinessCode, 16);
        sViewsWithIds.put(R.id.tvCostCenter, 17);
        sViewsWithIds.put(R.id.rv_expense, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public RowApproverExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RowApproverExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // tvBusinessCode comes from slot 16 while tvBusinessCodeLabel comes from slot 13. Slot 2
        // holds the included expansion layout: when it is present, its view is wrapped in that
        // layout's own binding, otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , bindings[2] != null ? com.ixvator.hrms.databinding.RowExpansionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.ixvator.base.utils.RobotoTextView) bindings[16]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[17]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            );
        // Clears the tags on the file-group frame and then on the root layout after mapping,
        // before setRootTag marks the root as belonging to this binding.
        this.flFileGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag and updates no view, so any text or adapter the row shows must be set
     * from outside this class.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
