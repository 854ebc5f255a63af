/*
 * Wires a reply row's views into RowThreadReplyBinding and keeps a single dirty flag, because the
 * layout binds no expressions. Its constructor maps eight slots and hands them to the superclass
 * in parameter order. It also wraps the included share view and clears the root's binding tag.
 * invalidateAll and executeBindings only set and clear the flag.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowThreadReplyBindingImpl extends RowThreadReplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 come from view ids; slot 0 is the root container, found through its binding
        // tag.
        sViewsWithIds.put(R.id.cl_share_view, 1);
        sViewsWithIds.put(R.id.iv_user, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.rvFiles, 6);
        sViewsWithIds.put(R.id.tvReplyCount, 7);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public RowThreadReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowThreadReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as clChat, so the chat container and the root are the same view, and no
        // separate root field is kept.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[1] != null) ? com.ixvator.hrms.databinding.RowShareViewBinding.bind((android.view.View) bindings[1]) : null
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's binding tag, which is also clChat's, before setRootTag sets it. In the
        // opposite order, the binding's own tag would be erased.
        this.clChat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No fields are observed, so only invalidateAll schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
