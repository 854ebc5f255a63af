/*
 * Keeps the checkbox of a work-from-home row in step with the selected flag of a
 * WfhHalfdayResponse, in both directions. setData records the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and writes the
 * item's selected value into the box. On a full pass (bit 0x2) it also hooks up
 * cbLeavecheckedAttrChanged, so user toggles are copied back into the item. No click listener is
 * involved; only this inverse listener is attached.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.pojo.apply.WfhHalfdayResponse;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;
import com.ixvator.pms.utils.BindingUtils;

public class RowApplyNewWfhBindingImpl extends RowApplyNewWfhBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for slots 2 to 9. Slot 0 (the root) and slot 1 (the checkbox) are found through
        // layout tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.tvDays, 6);
        sViewsWithIds.put(R.id.tvStartDate, 7);
        sViewsWithIds.put(R.id.tvEndDate, 8);
        sViewsWithIds.put(R.id.tvErrorMessage, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener cbLeavecheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.selected
            boolean dataSelected = BindingUtils.getChecked(cbLeave);
            WfhHalfdayResponse data = mData;
            if (data != null) {
                // data.selected = dataSelected
                data.setSelected(dataSelected);
            }
        }
    };

    /**
     * A value of -1 sets every bit, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public RowApplyNewWfhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one more than the largest index 9 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowApplyNewWfhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (TabLayout) bindings[5]
            , (RobotoBoldTextView) bindings[6]
            , (RobotoBoldTextView) bindings[8]
            , (RobotoTextView) bindings[9]
            , (RobotoBoldTextView) bindings[7]
            );
        this.cbLeave.setTag(null);
        this.clDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The full-rebind bit makes executeBindings refresh the
                // box and reattach the listener, which also covers any pending data bit.
                mDirtyFlags = 0x2L;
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
        // Only variable id 5, the row item, is accepted. Any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setData((WfhHalfdayResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable WfhHalfdayResponse Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WfhHalfdayResponse data = mData;
        Boolean dataSelected = null;
        boolean safeUnboxDataSelected = false;

        // Mask 0x3 covers both the data bit and the full-rebind bit. Example: after setData on a
        // bound row the flags are 0x1; 0x1 & 0x3 is nonzero, so the box is updated, but 0x1 & 0x2
        // is zero, so the listener is not set again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.selected
                    dataSelected = data.getSelected();
                }
                // Both a null item and a null selected value become false, so the box shows
                // unchecked.
                safeUnboxDataSelected = ViewDataBinding.safeUnbox(dataSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.setChecked(this.cbLeave, safeUnboxDataSelected);
        }
        // Runs after setChecked, so on the first pass the initial state is written before
        // cbLeavecheckedAttrChanged is hooked up.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingUtils.setCheckedListener(this.cbLeave, cbLeavecheckedAttrChanged);
        }
    }
    /* dirty flags
        0x1L: data
        0x2L: rebind all
    */
}
