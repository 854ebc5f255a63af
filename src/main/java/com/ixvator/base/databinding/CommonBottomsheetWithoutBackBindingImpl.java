/*
 * Implements the data binding for the bottom-sheet layout that has no variables or expressions.
 * The static table assigns the four tagged children to slots 1 to 4, and mapBindings fills a
 * five-slot array from the view tree, with slot 0 holding the root. The constructor hands those
 * slots to the superclass, stores the binding on the root, and marks it dirty. The next binding
 * pass simply clears the flag, because there is nothing to evaluate.
 */
package com.ixvator.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.R;

public class CommonBottomsheetWithoutBackBindingImpl extends CommonBottomsheetWithoutBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The keys are view ids and the values are slot indexes in the array built by mapBindings.
        // Slot 0 is left for the root, which is found through its own tag rather than this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.rv_container, 3);
        sViewsWithIds.put(R.id.llPlaceholder, 4);
    }

    public CommonBottomsheetWithoutBackBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 5 is the array size: the root plus the four mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonBottomsheetWithoutBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order, not slot order. For
        // example, slot 4 (llPlaceholder) comes before slot 3 (rv_container).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.ixvator.base.utils.components.NoDataView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[2]
            );
        // Clears the tag that data binding placed on the root for mapping. setRootTag then records
        // this binding on the root view so it can be found again.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        // Field initializers run right after the super call, so the all-ones initial value of
        // mDirtyFlags is already set at this point. This call then overwrites it with 0x1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock, because invalidation and the
        // binding pass can run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending stays true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so a change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; the pass only clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
