/*
 * Concrete binding for row_petty_cash that collects the layout's 24 view slots in one pass and
 * passes them, cast to their exact types, to the abstract parent's constructor. It declares no
 * variables or observable fields, so its rebind cycle only changes mDirtyFlags. The constructor
 * calls invalidateAll, which sets the flag and requests a rebind, and executeBindings later resets
 * it to 0. Both updates and the read in hasPendingBindings happen under the instance lock, so
 * every thread sees a consistent value.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public class RowPettyCashBindingImpl extends RowPettyCashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; invalidateAll in the constructor overwrites it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Gives the slot in the bindings array for each view id; slots 0 and 1, the root and the
        // employee-details container, are found by their tags rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonEmployeeLayout, 2);
        sViewsWithIds.put(R.id.tvRequestType, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.tvRaisedOn, 6);
        sViewsWithIds.put(R.id.tvDetailsLabel, 7);
        sViewsWithIds.put(R.id.tvClaimNumberLabel, 8);
        sViewsWithIds.put(R.id.tvRequestedOnLabel, 9);
        sViewsWithIds.put(R.id.tvEntityLabel, 10);
        sViewsWithIds.put(R.id.tvRequestedAmountLabel, 11);
        sViewsWithIds.put(R.id.tvPettyWalletLabel, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.tvClaimNumber, 14);
        sViewsWithIds.put(R.id.tvRequestedOn, 15);
        sViewsWithIds.put(R.id.tvEntity, 16);
        sViewsWithIds.put(R.id.tvRequestedAmount, 17);
        sViewsWithIds.put(R.id.tvPettyWallet, 18);
        sViewsWithIds.put(R.id.ll_files, 19);
        sViewsWithIds.put(R.id.iv_file_type, 20);
        sViewsWithIds.put(R.id.tv_my_Filename, 21);
        sViewsWithIds.put(R.id.tvApprover, 22);
        sViewsWithIds.put(R.id.rvApprovers, 23);
    }

    public RowPettyCashBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot, 23 for rvApprovers; it must grow if a slot is
        // added above that.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RowPettyCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: for example,
        // guideline comes from slot 13 and guideline2 from slot 5, so edits must match by
        // position.
        super(bindingComponent, root, 0
            , bindings[2] != null ? CommonEmployeeDetailViewBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[22]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[16]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (com.ixvator.base.utils.RobotoTextView) bindings[18]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[17]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[15]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            );
        // Clears the tag that was used to find this view during mapping.
        this.llEmployeeDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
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
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; after it, hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
