/*
 * Locates the helpdesk row's views once and runs a rebind cycle with no variables, whose work is
 * keeping the included attachment binding in step. The constructor maps the view tree into 11
 * slots, hands them to the parent fields and registers the include; afterwards invalidateAll marks
 * flags and schedules a pass, onFieldChange marks flag 0 when the include changes, and
 * executeBindings clears the flags and runs the include's pending pass.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowHelpdeskConversationBindingImpl extends RowHelpdeskConversationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root LinearLayout, 1 is clAttachment, 2 the included binding, 3
        // to 10 the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include lives inside the view in slot 1, and its binding is stored in slot 2, which
        // the constructor casts to RowTribeImageBinding.
        sIncludes.setIncludes(1, 
            new String[] {"row_tribe_image"},
            new int[] {2},
            new int[] {com.ixvator.hrms.R.layout.row_tribe_image});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.fl_date, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_date, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_pinned, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.cl_chat, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_user, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_title, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_time, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_message, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowHelpdeskConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RowHelpdeskConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 counts the observed local fields, only rowAttachment as id 0; each cast index must
        // match the static maps, e.g. tvTitle is bindings[8] since tv_title maps to 8.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (com.ixvator.base.databinding.RowTribeImageBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Mapping is done, so the tags that located these two views are cleared.
        this.clAttachment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the include local field 0, which is how its changes reach onFieldChange.
        setContainedBinding(this.rowAttachment);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 rather than flag 0 because the include is invalidated directly on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        rowAttachment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags can be zero while the include still waits to rebind, so both are checked.
        if (rowAttachment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowAttachment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowAttachment((com.ixvator.base.databinding.RowTribeImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowAttachment(com.ixvator.base.databinding.RowTribeImageBinding RowAttachment, int fieldId) {
        // Field id 0 is data binding's whole-object id, so only that change marks flag 0; any
        // other id returns false.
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
            // Flags are cleared under the lock before the pass, so a change arriving during it
            // marks them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rowAttachment);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id while storing nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowAttachment
        flag 1 (0x2L): null
    flag mapping end*/
}
