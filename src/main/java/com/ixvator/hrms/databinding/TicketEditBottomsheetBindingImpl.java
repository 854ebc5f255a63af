/*
 * Concrete binding for ticket_edit_bottomsheet. It maps the layout's view ids to array slots,
 * casts each slot into the matching field of its parent class, and tracks a dirty flag. The layout
 * has no variables or expressions, so a rebind only clears the flag.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public class TicketEditBottomsheetBindingImpl extends TicketEditBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Slot 0 is left for the root view, which becomes flBottomSheet, so these ids take slots 1
        // to 5.
        sViewsWithIds.put(R.id.clBottomSheet, 1);
        sViewsWithIds.put(R.id.iv_notch, 2);
        sViewsWithIds.put(R.id.tvReplyAndClose, 3);
        sViewsWithIds.put(R.id.viewSpacing, 4);
        sViewsWithIds.put(R.id.tvReAssign, 5);
    }

    public TicketEditBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TicketEditBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RobotoTextView) bindings[5]
            , (RobotoTextView) bindings[3]
            , (View) bindings[4]
            );
        // Clears the root's tag so that setRootTag can then record this binding on it.
        this.flBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this narrows it to the single bit 0x1.
                // That value is still nonzero, so hasPendingBindings reports true until
                // executeBindings runs.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
