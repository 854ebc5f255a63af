/*
 * Concrete leaderboard binding that nests a team_placeholder binding and keeps it in step with its
 * own lifecycle. The include table places the placeholder at slot 1 inside the root at slot 0, and
 * the id table places the label and list at slots 2 and 3. The nested binding is registered as
 * local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to it, so refreshing this row refreshes the placeholder too.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowMyTeamLeaderboardBindingImpl extends RowMyTeamLeaderboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the binding slots. setIncludes(0, ...) says the root view at slot 0
        // holds one include named team_placeholder, bound at slot 1 from
        // R.layout.team_placeholder.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"team_placeholder"},
            new int[] {1},
            new int[] {R.layout.team_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLabel, 2);
        sViewsWithIds.put(R.id.rvLeaderboard, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowMyTeamLeaderboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMyTeamLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 lets itemError be tracked as field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.ixvator.hrms.databinding.TeamPlaceholderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[2]
            );
        // Links the nested binding to this one, so a rebind request from the placeholder is routed
        // through this binding.
        setContainedBinding(this.itemError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit and also invalidates the placeholder, so both are
                // rebuilt on the next pass.
                mDirtyFlags = 0x2L;
        }
        itemError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the placeholder has its own unapplied changes, even when this
        // binding's flags are clear.
        if (itemError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner so the placeholder observes the same lifecycle as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is itemError; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemError((com.ixvator.hrms.databinding.TeamPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemError(com.ixvator.hrms.databinding.TeamPlaceholderBinding ItemError, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and reports a change; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears both flags without testing them, since no view here depends on them. It then runs the
     * placeholder's pending bindings in the same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(itemError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemError
        flag 1 (0x2L): null
    flag mapping end*/
}
