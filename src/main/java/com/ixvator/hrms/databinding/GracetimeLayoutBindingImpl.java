/*
 * Concrete data binding for the grace-time layout. It maps the inflated tree into numbered slots,
 * hands the three included row bindings and the date input to the parent constructor, and then
 * drives those child bindings. Its state is mDirtyFlags, with one bit per child and one bit for a
 * full rebind, always accessed under a lock on this. Invalidation or a child's whole-object change
 * sets bits and requests a rebind, and executeBindings clears the bits and runs each child's
 * pending bindings. The layout declares no variables, so the binding only forwards work to its
 * children.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class GracetimeLayoutBindingImpl extends GracetimeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the card root, 1 the linear container, 2 to 4 the included rows and 5
        // the date input.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The three row_grace_count includes sit inside slot 1 and land in slots 2, 3 and 4, which
        // the constructor reads back.
        sIncludes.setIncludes(1, 
            new String[] {"row_grace_count", "row_grace_count", "row_grace_count"},
            new int[] {2, 3, 4},
            new int[] {R.layout.row_grace_count, R.layout.row_grace_count,
                R.layout.row_grace_count});
        sViewsWithIds = new SparseIntArray();
        // The date input is found by its id and placed in slot 5.
        sViewsWithIds.put(R.id.ti_date_grace, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GracetimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a six-element array with views and included
        // bindings by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GracetimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the three cases in onFieldChange; slot 4 becomes llGraceAdded, slot 3
        // llGraceRemaining and slot 2 llGraceUsed, the reverse of include order.
        super(bindingComponent, root, 3
            , (com.ixvator.hrms.databinding.RowGraceCountBinding) bindings[4]
            , (com.ixvator.hrms.databinding.RowGraceCountBinding) bindings[3]
            , (com.ixvator.hrms.databinding.RowGraceCountBinding) bindings[2]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5]
            );
        // Marks each child as contained by this binding, so a child's rebind request goes through
        // this one.
        setContainedBinding(this.llGraceAdded);
        setContainedBinding(this.llGraceRemaining);
        setContainedBinding(this.llGraceUsed);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the view's tag now that mapBindings has located the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so the library can return it later for the same view.
        setRootTag(root);
        // Forces a first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 3, the full-rebind bit, because the
                // children are invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        llGraceUsed.invalidateAll();
        llGraceRemaining.invalidateAll();
        llGraceAdded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first; otherwise any child with pending work makes the whole
            // binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llGraceUsed.hasPendingBindings()) {
            return true;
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
        // Passes the same owner to each child so all rows observe under one lifecycle.
        llGraceUsed.setLifecycleOwner(lifecycleOwner);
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
        // Local ids 0, 1 and 2 belong to llGraceUsed, llGraceAdded and llGraceRemaining in that
        // order; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlGraceUsed((com.ixvator.hrms.databinding.RowGraceCountBinding) object, fieldId);
            case 1 :
                return onChangeLlGraceAdded((com.ixvator.hrms.databinding.RowGraceCountBinding) object, fieldId);
            case 2 :
                return onChangeLlGraceRemaining((com.ixvator.hrms.databinding.RowGraceCountBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all fields changed"
    private boolean onChangeLlGraceUsed(com.ixvator.hrms.databinding.RowGraceCountBinding LlGraceUsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 of the flag mapping; returning true tells the library a rebind is
                    // needed, while any other field id returns false and schedules nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlGraceAdded(com.ixvator.hrms.databinding.RowGraceCountBinding LlGraceAdded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlGraceRemaining(com.ixvator.hrms.databinding.RowGraceCountBinding LlGraceRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the children run, so a change that arrives during the pass
            // sets bits again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings in the same pass.
        executeBindingsOn(llGraceUsed);
        executeBindingsOn(llGraceRemaining);
        executeBindingsOn(llGraceAdded);
    }
    /* flag mapping
        flag 0 (0x1L): llGraceUsed
        flag 1 (0x2L): llGraceAdded
        flag 2 (0x4L): llGraceRemaining
        flag 3 (0x8L): null
    flag mapping end*/
}
