/*
 * Concrete binding for the row_document_request layout. A static table maps each view id to a slot
 * number, and mapBindings walks the root view to fill a 19-slot array. The constructor then casts
 * each slot to the type the parent constructor expects. The binding has no variables or observed
 * fields, so the dirty flags only track a single "invalidate all" bit, and executeBindings only
 * clears that bit without touching any view.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowDocumentRequestBindingImpl extends RowDocumentRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered; the constructor turns the employee block in slot 2
        // into its own binding instead.
        sIncludes = null;
        // Slots 0 and 1 are not in this table; the constructor reads them as the root
        // ConstraintLayout and llEmployeeDetails. A new view needs a free slot here and a larger
        // count in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonEmployeeLayout, 2);
        sViewsWithIds.put(R.id.tvRequestType, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvRaisedOn, 5);
        sViewsWithIds.put(R.id.tvDetailsLabel, 6);
        sViewsWithIds.put(R.id.tvReasonLabel, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.tvReason, 9);
        sViewsWithIds.put(R.id.tvDocumentNameLabel, 10);
        sViewsWithIds.put(R.id.tvDocumentName, 11);
        sViewsWithIds.put(R.id.tvAddressedToLabel, 12);
        sViewsWithIds.put(R.id.tvAddressedTo, 13);
        sViewsWithIds.put(R.id.tiDocumentFolder, 14);
        sViewsWithIds.put(R.id.spFolderName, 15);
        sViewsWithIds.put(R.id.btn_preview, 16);
        sViewsWithIds.put(R.id.tvApprover, 17);
        sViewsWithIds.put(R.id.rvApprovers, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowDocumentRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size and covers slots 0 through 18 as used below; a slot of 19 or more
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RowDocumentRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only bindings[2] is null-checked before CommonEmployeeDetailViewBinding.bind is called
        // on it; every other slot is cast directly.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , bindings[2] != null ? com.ixvator.base.databinding.CommonEmployeeDetailViewBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[17]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            );
        // The two views outside the id table, slots 1 and 0, have their tags reset to null once
        // they are in the array.
        this.llEmployeeDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so looking up the binding from that view later
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 is enough to mean that everything needs
                // rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock its writers use, so an invalidate made on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist here, so nothing is stored, yet every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no change from one ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state that hasPendingBindings reports; there are
            // no expressions, so no view is updated.
            mDirtyFlags = 0;
        }
    }
	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, and
	 * executeBindings sets it to 0.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
