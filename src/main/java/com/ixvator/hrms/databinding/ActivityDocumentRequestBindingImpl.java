/*
 * Fills the document request binding from a root view by mapping nine views by id into a ten-slot
 * array, with slot 0 holding the root ConstraintLayout. No variables or observable fields exist,
 * so dirty tracking only records that a first, empty binding pass is pending, and executeBindings
 * just clears it.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDocumentRequestBindingImpl extends ActivityDocumentRequestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so no slot holds a nested binding.
        sIncludes = null;

        // Slots 1 to 9 are filled by id and slot 0 is taken by the root view, which is why 10
        // slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.appBar, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvHeading, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tiDocumentFolder, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.spFolderName, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tiAddressedTo, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.et_reason, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_action, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_cancel, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_submit, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Holds the dirty flags
    private long mDirtyFlags = -1;

    public ActivityDocumentRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityDocumentRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, in the parent's parameter
        // order; for example slot 8 becomes btnCancel and slot 9 becomes btnSubmit.
        super(bindingComponent, root, 0,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.widget.Button) bindings[8],
                (android.widget.Button) bindings[9],
                (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.AutoCompleteTextView) bindings[4],
                (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5],
                (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[3],
                (com.ixvator.base.utils.PoppinsBoldTextView) bindings[2]
        );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark the root for binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pending pass and schedules it once all fields are set.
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
            // True until the first executeBindings run clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables; the argument is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

        // No bindings to execute
    }
}
