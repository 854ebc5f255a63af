/*
 * Concrete binding for the reply sheet: it maps views and one included chat-row binding into slots
 * and passes them to the abstract parent. It also drives the nested RowChatBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to parentMessage, so
 * the included row refreshes with this sheet. The nested binding is registered as local field 0,
 * so a full change in it sets bit 0x1 of the dirty word. mDirtyFlags is read and written only
 * while holding the instance lock.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvator.hrms.BR;
import com.ixvator.hrms.R;

public class TribeReplyBottomSheetBindingImpl extends TribeReplyBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Slot 1 (llMessage) contains one include of row_chat, whose binding is stored in slot 2;
        // this is how parentMessage gets its value.
        sIncludes.setIncludes(1
            , new String[] {"row_chat"}
            , new int[] {2}
            , new int[] {R.layout.row_chat});
        // Ids for the remaining views, in slots 3 to 24; slots 0 to 2 are the root, llMessage and
        // the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_chat_reply, 3);
        sViewsWithIds.put(R.id.iv_notch, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.nsvReply, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.llPlaceholder, 9);
        sViewsWithIds.put(R.id.ivPlaceholder, 10);
        sViewsWithIds.put(R.id.rv_replies, 11);
        sViewsWithIds.put(R.id.relativeLayout2, 12);
        sViewsWithIds.put(R.id.iv_my_logo, 13);
        sViewsWithIds.put(R.id.etMessage, 14);
        sViewsWithIds.put(R.id.btn_expand, 15);
        sViewsWithIds.put(R.id.btn_send, 16);
        sViewsWithIds.put(R.id.pbMessage, 17);
        sViewsWithIds.put(R.id.btn_smiley, 18);
        sViewsWithIds.put(R.id.btn_at_rate, 19);
        sViewsWithIds.put(R.id.btn_chart, 20);
        sViewsWithIds.put(R.id.btn_attachment, 21);
        sViewsWithIds.put(R.id.vw2, 22);
        sViewsWithIds.put(R.id.vw1, 23);
        sViewsWithIds.put(R.id.rvFiles, 24);
    }

    public TribeReplyBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root, creates the row_chat binding for the include, and
        // fills all 25 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private TribeReplyBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which setContainedBinding below
        // fills with parentMessage.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (com.ixvator.base.utils.components.LottiePlaceholderWidget) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.ixvator.hrms.databinding.RowChatBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            );
        // Clears the tags on the root and on the include's container; the root's tag then receives
        // this binding through setRootTag.
        this.fragmentHistoryMenuBottom.setTag(null);
        this.llMessage.setTag(null);
        // Registers the nested binding as local field 0, so its changes reach onFieldChange and
        // its rebinds are tied to this one.
        setContainedBinding(this.parentMessage);
        setRootTag(root);
        // Marks this binding and the nested one dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh of this binding; bit 0x1 is kept for changes
                // reported by the nested row.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the chat row, so a full refresh here refreshes the included layout as
        // well.
        parentMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested row can have work pending even when this binding's flags are clear, so it is
        // checked too.
        if (parentMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable without storing it, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included chat row observes the same lifecycle as the sheet.
        parentMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contained parentMessage binding; any other id is not tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeParentMessage((com.ixvator.hrms.databinding.RowChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentMessage(com.ixvator.hrms.databinding.RowChatBinding ParentMessage, int fieldId) {
        // Only a BR._all notification, meaning the whole nested binding changed, marks this
        // binding dirty and returns true.
        if (fieldId == BR._all) {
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
            // Flags are cleared first; the nested row's own pending bindings are then executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(parentMessage);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
