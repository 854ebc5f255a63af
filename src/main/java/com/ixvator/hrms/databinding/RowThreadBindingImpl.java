/*
 * Wires the thread row's views into RowThreadBinding and keeps only a dirty flag, because the
 * layout binds no expressions. The constructor maps fourteen slots from the view tree and passes
 * them to the superclass in parameter order. It also wraps the included share view in its own
 * binding and clears the binding tags. invalidateAll and executeBindings just set and clear the
 * flag.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowThreadBindingImpl extends RowThreadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 13 come from view ids. Slot 0 is the CardView root and slot 1 the chat
        // container, both taken from binding tags.
        sViewsWithIds.put(R.id.cl_share_view, 2);
        sViewsWithIds.put(R.id.fl_date, 3);
        sViewsWithIds.put(R.id.tvChannelName, 4);
        sViewsWithIds.put(R.id.tv_pinned, 5);
        sViewsWithIds.put(R.id.iv_user, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
        sViewsWithIds.put(R.id.rvFiles, 10);
        sViewsWithIds.put(R.id.tvReplyCount, 11);
        sViewsWithIds.put(R.id.rvReplies, 12);
        sViewsWithIds.put(R.id.btn_reply, 13);
    }
    @NonNull
    private final CardView rootView;

    /**
     * -1 marks the row dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public RowThreadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RowThreadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot numbers: btnReply is slot 13
        // but is passed first, and the share view gets a RowShareViewBinding only when its slot
        // was found.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (bindings[2] != null) ? com.ixvator.hrms.databinding.RowShareViewBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The binding tags are cleared before setRootTag so the root's tag ends up as the one this
        // binding sets.
        this.clChat.setTag(null);
        this.rootView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables to track separately.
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
        // No fields are observed, so nothing inside the row triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; clearing the flag makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
