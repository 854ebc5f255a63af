/*
 * Concrete data binding for the grace-time widget layout. It maps the view tree into thirteen
 * slots, passes them to the parent constructor and drives the two included count-row bindings.
 * mDirtyFlags holds one bit per row and one full-rebind bit, and it is read and written only under
 * a lock on this. invalidateAll or a row's whole-object change sets bits and requests a rebind,
 * and executeBindings clears the bits and runs each row's bindings. The layout declares no
 * variables, so it has nothing of its own to bind.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class GracetimeWidgetBindingImpl extends GracetimeWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the linear container, 2 and 3 the included rows, and 4
        // to 12 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both row_new_grace_count includes sit inside slot 1 and land in slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"row_new_grace_count", "row_new_grace_count"},
            new int[] {2, 3},
            new int[] {R.layout.row_new_grace_count, R.layout.row_new_grace_count});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot, and the constructor reads the views back by the same
        // numbers, so the two must stay in step.
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.ti_date_grace, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.iv_row, 7);
        sViewsWithIds.put(R.id.tvGraceUsedLabel, 8);
        sViewsWithIds.put(R.id.tvGraceUsedCount, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.grace_shimmer_view_container, 11);
        sViewsWithIds.put(R.id.thumbnail, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding is dirty even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GracetimeWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GracetimeWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two cases in onFieldChange; slot 3 becomes llGraceAdded and slot 2
        // llGraceRemaining.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.ixvator.hrms.databinding.RowNewGraceCountBinding) bindings[3]
            , (com.ixvator.hrms.databinding.RowNewGraceCountBinding) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[4]
            );
        // The container was not found by id, so its tag is cleared after mapping, as is the
        // root's.
        this.linearLayoutCompat2.setTag(null);
        // Marks both rows as contained by this binding, so their rebind requests go through it.
        setContainedBinding(this.llGraceAdded);
        setContainedBinding(this.llGraceRemaining);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2, the full-rebind bit; the row bits stay clear because the rows are
                // invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        llGraceRemaining.invalidateAll();
        llGraceAdded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then either row's pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llGraceRemaining.hasPendingBindings()) {
            return true;
        }
        if (llGraceAdded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so both rows observe under one lifecycle.
        llGraceRemaining.setLifecycleOwner(lifecycleOwner);
        llGraceAdded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is llGraceAdded and 1 is llGraceRemaining, the opposite of the grace-time
        // layout binding's order, so the ids do not carry over between the two.
        switch (localFieldId) {
            case 0 :
                return onChangeLlGraceAdded((com.ixvator.hrms.databinding.RowNewGraceCountBinding) object, fieldId);
            case 1 :
                return onChangeLlGraceRemaining((com.ixvator.hrms.databinding.RowNewGraceCountBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all fields changed"
    private boolean onChangeLlGraceRemaining(com.ixvator.hrms.databinding.RowNewGraceCountBinding LlGraceRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 1 of the flag mapping; any other field id returns false and
                    // schedules nothing.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlGraceAdded(com.ixvator.hrms.databinding.RowNewGraceCountBinding LlGraceAdded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the rows run, so a change that arrives during the pass marks
            // the binding dirty for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llGraceRemaining);
        executeBindingsOn(llGraceAdded);
    }
    /* flag mapping
        flag 0 (0x1L): llGraceAdded
        flag 1 (0x2L): llGraceRemaining
        flag 2 (0x4L): null
    flag mapping end*/
}
