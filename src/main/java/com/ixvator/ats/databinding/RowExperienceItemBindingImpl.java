/*
 * Binds row_experience_item. The constructor walks the view tree once with mapBindings, which uses
 * the id table to put the three text views in slots 1 to 3 and the root in slot 0. It passes those
 * views to the superclass and then marks the binding dirty. Because no variables are declared, a
 * rebind has no expressions to evaluate and only clears mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings all read or write that field under the instance lock.
 */
package com.ixvator.ats.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.ats.R;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;

public class RowExperienceItemBindingImpl extends RowExperienceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The size passed to mapBindings, 4, is the root slot plus these three id-mapped views.
        sViewsWithIds.put(R.id.tvJobTitle, 1);
        sViewsWithIds.put(R.id.tvPrevComp, 2);
        sViewsWithIds.put(R.id.tvYear, 3);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public RowExperienceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowExperienceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RobotoSemiboldTextView) bindings[1]
            , (RobotoTextView) bindings[2]
            , (RobotoTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Removes the tag the inflater left on the root; setRootTag then stores this binding on
        // the root, so a later bind of the same view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it only records that a rebind is due.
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
        // With no variables declared, nothing is stored and every id yields true.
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
            // Clearing the flags is the whole rebind, after which hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
