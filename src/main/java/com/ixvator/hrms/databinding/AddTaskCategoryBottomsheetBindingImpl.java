/*
 * Implements the add task category bottom sheet binding, which has no variables or expressions.
 * The static table maps nine view ids to slots in the array filled by mapBindings, and the
 * constructor hands those slots to the base class. The dirty-flag methods only track whether a
 * rebind is pending, and executeBindings clears that without touching any view.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class AddTaskCategoryBottomsheetBindingImpl extends AddTaskCategoryBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the ids take slots 1 to 9 and mapBindings is asked for
        // 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clAddCategory, 1);
        sViewsWithIds.put(R.id.iv_notch, 2);
        sViewsWithIds.put(R.id.tvCreateCategory, 3);
        sViewsWithIds.put(R.id.et_CategoryName, 4);
        sViewsWithIds.put(R.id.tvSelectColor, 5);
        sViewsWithIds.put(R.id.rvColors, 6);
        sViewsWithIds.put(R.id.ll_action, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnCreate, 9);
    }

    public AddTaskCategoryBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddTaskCategoryBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each argument reads
        // the slot its id was given above: R.id.btnCancel went to 8, so bindings[8] becomes
        // btnCancel, while the root FrameLayout comes from bindings[0].
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            );
        // Clears the root's tag after mapping, then setRootTag links this binding to the root
        // view.
        this.flAddCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since no variable has its own flag.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding step; afterwards hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
