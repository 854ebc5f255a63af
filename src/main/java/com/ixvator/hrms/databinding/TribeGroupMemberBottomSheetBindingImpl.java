/*
 * Concrete binding for the group member sheet: it finds each view through an id-to-slot table,
 * hands the views to the abstract parent, and tracks one dirty-flag word. The layout has no
 * variables or expressions, so a rebind only clears the flags. invalidateAll sets a bit and
 * schedules a rebind, executeBindings resets the word to zero, and hasPendingBindings reports
 * whether any bit is still set. mDirtyFlags is read and written only while holding the instance
 * lock.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class TribeGroupMemberBottomSheetBindingImpl extends TribeGroupMemberBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 9 are used here, since
        // slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.rv_members, 5);
        sViewsWithIds.put(R.id.llPlaceholder, 6);
        sViewsWithIds.put(R.id.ll_action, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }

    public TribeGroupMemberBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots means the root at slot 0 plus the nine ids above; mapBindings walks the view
        // tree from root and fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TribeGroupMemberBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices must match the table above; for example, btn_cancel was put at 8, so
        // bindings[8] becomes btnCancel.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixvator.base.utils.components.NoDataView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[3]
            );
        // Clears the tag on the root view so that setRootTag can store this binding there, which
        // later lookups of the binding from the view rely on.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once and requests the first rebind.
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
        // Accepts any id and value and stores nothing, as this binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all ones, so the word is non-zero from the start; the constructor's invalidateAll
     * then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
