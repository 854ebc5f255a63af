/*
 * Finds the badge row's five views through a static table that maps ids to slots and hands them to
 * RowBadgesBinding, keeping the root at slot 0. With no variables, setVariable and onFieldChange
 * store nothing. executeBindings only clears the dirty word that invalidateAll sets to 0x1.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.R;

public class RowBadgesBindingImpl extends RowBadgesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 go to the views, with 0 kept for the root. The constructor's cast order
        // must match: clBadge at slot 2 is passed first and ivBlueTick at slot 1 third.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBlueTick, 1);
        sViewsWithIds.put(R.id.clBadge, 2);
        sViewsWithIds.put(R.id.ivBadgeIcon, 3);
        sViewsWithIds.put(R.id.tvBadgeLabel, 4);
        sViewsWithIds.put(R.id.tvBadgeDescription, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowBadgesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, made up of the root plus the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowBadgesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root, so a later bind on the same view finds this object instead
        // of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only flag 0x1 exists, because no expression depends on a variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a pass is queued. The lock pairs with the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports every id as set but stores nothing, since no variable is declared.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
