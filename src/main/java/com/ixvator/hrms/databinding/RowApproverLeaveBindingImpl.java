/*
 * Concrete binding for the leave approver row layout. Its constructor calls mapBindings once to
 * collect fifteen views. It passes fourteen of them to the superclass, keeps the root LinearLayout
 * itself and then marks the binding dirty. The layout binds no variables or observable fields, so
 * a rebind only clears the dirty flag, and the views are filled in by whatever code holds this
 * binding.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowApproverLeaveBindingImpl extends RowApproverLeaveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
        // because mapBindings finds the root by its layout tag. Every slot here must stay below
        // the 15 passed to mapBindings, or the view would not fit the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_raised_by, 1);
        sViewsWithIds.put(R.id.tvRaisedBy, 2);
        sViewsWithIds.put(R.id.tvRaisedOn, 3);
        sViewsWithIds.put(R.id.tvTypeLabel, 4);
        sViewsWithIds.put(R.id.tvType, 5);
        sViewsWithIds.put(R.id.rv_approver, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvTimeLabel, 8);
        sViewsWithIds.put(R.id.tvLeaveTime, 9);
        sViewsWithIds.put(R.id.tvReason, 10);
        sViewsWithIds.put(R.id.proofLabel, 11);
        sViewsWithIds.put(R.id.ll_files, 12);
        sViewsWithIds.put(R.id.iv_file_type, 13);
        sViewsWithIds.put(R.id.tv_my_Filename, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowApproverLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is slot 0 for the root plus slots 1 to 14 from sViewsWithIds. sIncludes is
        // null because no included layouts add slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowApproverLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the slot its id got above. For example, iv_file_type was put at 13, so bindings[13] goes
        // first as an ImageView, and a mismatch would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. Setting it makes hasPendingBindings
                // true, and requestRebind then schedules executeBindings.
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
        // The layout declares no variables, so any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the constructor, so no change notice is ever acted
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into views, so a rebind just zeroes the flags, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
