/*
 * Gives callers typed references to the views of a review-filter layout. It finds each view
 * through a fixed table that maps ids to slots. The layout has no bound variables, so setVariable
 * and onFieldChange store nothing and executeBindings only clears the dirty word. Construction
 * maps 11 slots, passes slots 1 to 10 to the superclass, keeps slot 0 as the root, and then calls
 * invalidateAll so that one rebind pass is queued.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.R;

public class PmsReviewFilterBindingImpl extends PmsReviewFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the array that mapBindings fills. Index 0
        // belongs to the root, so the ten views take indices 1 to 10. Any change here must match
        // the cast order in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.tvFilterLabel, 3);
        sViewsWithIds.put(R.id.rvFilterTypes, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.tvFilterByLabel, 6);
        sViewsWithIds.put(R.id.rvEntities, 7);
        sViewsWithIds.put(R.id.ll_action, 8);
        sViewsWithIds.put(R.id.btn_clear_filter, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PmsReviewFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, made up of the root plus the ten views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PmsReviewFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange is never fed. The casts
        // must follow the superclass parameter order: bindings[9], btn_clear_filter, comes first
        // and bindings[3], tvFilterLabel, comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag after lookup. setRootTag then records this binding on root,
        // so a later bind on the same view tree can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x1, the single flag in the mapping below. requestRebind then
            // schedules executeBindings instead of running it at once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still queued. The read is locked so it pairs with
            // the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing anything, because the layout declares no
        // variables.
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
            // With nothing to bind, clearing the flags is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
