/*
 * The concrete leaderboard row binding, which has no variables. It maps the layout's views once
 * into nine slots and passes eight of them to the superclass fields. Its rebinding reduces to
 * setting and clearing a single full-rebind bit: invalidateAll marks it and executeBindings clears
 * it without writing to any view. hasPendingBindings reports whether that bit is still set.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowLeaderboardItemsBindingImpl extends RowLeaderboardItemsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are indices into the bindings array, and the private constructor
        // reads the views back by the same numbers; for example, ivUser at slot 3 becomes the
        // first view argument. Slot 0 holds the root.
        sViewsWithIds.put(R.id.llPosition, 1);
        sViewsWithIds.put(R.id.tvPositionCount, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.tvEmployeeName, 4);
        sViewsWithIds.put(R.id.tvDesignation, 5);
        sViewsWithIds.put(R.id.llCounts, 6);
        sViewsWithIds.put(R.id.tvCount, 7);
        sViewsWithIds.put(R.id.tvType, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowLeaderboardItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot 0 for the root plus the eight mapped ids, slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowLeaderboardItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1, so hasPendingBindings returns true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the bit.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the entire pass, since no view in this layout
            // takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1L = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
