/*
 * Concrete binding for ticket_re_assign_bottomsheet. A static table gives each view id a slot in
 * an array that mapBindings fills from the inflated tree. The private constructor casts slot after
 * slot into the parent's fields and then marks the binding dirty. With no variables or expressions
 * in the layout, setVariable stores nothing and executeBindings only clears the dirty flag.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

public class TicketReAssignBottomsheetBindingImpl extends TicketReAssignBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Slot 0 holds the root, later cast to flReAssign, so these ten ids take slots 1 to 10.
        sViewsWithIds.put(R.id.clReAssign, 1);
        sViewsWithIds.put(R.id.iv_notch, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.submit, 4);
        sViewsWithIds.put(R.id.tvReAssign, 5);
        sViewsWithIds.put(R.id.et_Assignee, 6);
        sViewsWithIds.put(R.id.actv_assignee, 7);
        sViewsWithIds.put(R.id.ti_priority, 8);
        sViewsWithIds.put(R.id.sp_priority, 9);
        sViewsWithIds.put(R.id.et_description, 10);
    }

    public TicketReAssignBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 sizes the array: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TicketReAssignBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order, so indices jump. For
        // example, actv_assignee was put at slot 7, and bindings[7] is cast first, to
        // AutoCompleteTextView for actvAssignee.
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (IxvatorTextInputLayout) bindings[6]
            , (IxvatorTextInputLayout) bindings[10]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (AutoCompleteTextView) bindings[9]
            , (Button) bindings[4]
            , (IxvatorTextInputLayout) bindings[8]
            , (Toolbar) bindings[3]
            , (RobotoBoldTextView) bindings[5]
            );
        // Clears the tag on the root before setRootTag stores this binding on that view.
        this.flReAssign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with bit 0x1; any nonzero value makes
                // hasPendingBindings return true.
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
        // No variable exists for this layout, so nothing is stored and every id gets true.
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
