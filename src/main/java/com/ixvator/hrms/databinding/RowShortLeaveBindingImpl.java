/*
 * Keeps the row checkbox and the selected flag of the ApplyShortLeaveRequest in step, in both
 * directions. setData and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those flags under the object lock, then writes
 * data.selected into the checkbox. On a full rebind it also installs a listener that copies the
 * user's clicks back into the request. The flags start at -1, so the first pass sees every bit
 * set.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.ixvator.base.pojo.apply.ApplyShortLeaveRequest;
import com.ixvator.hrms.R;
import com.ixvator.pms.utils.BindingUtils;

public class RowShortLeaveBindingImpl extends RowShortLeaveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slot in the bindings
        // array. The root at slot 0 and cbLeave at slot 1 are found through layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.tvStartDate, 4);
        sViewsWithIds.put(R.id.tvErrorMessage, 5);
    }

    /**
     * Runs when the user toggles the box and copies the new state into the current request. If no
     * data is set, the change is dropped.
     */
    private  InverseBindingListener cbLeavecheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back to data.selected
            boolean callbackArg_0 = BindingUtils.getChecked(cbLeave);
            ApplyShortLeaveRequest data = mData;
            if (data != null) {
                data.setSelected(callbackArg_0);
            }
        }
    };
    // 0x1: data changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    private RowShortLeaveBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.CheckBox) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (com.ixvator.base.utils.RobotoTextView) bindings[5]
                , (com.ixvator.base.utils.RobotoBoldTextView) bindings[4]
        );
        // Clears the layout tags that mapBindings used to locate these two views.
        this.cbLeave.setTag(null);
        this.clDate.setTag(null);
        setRootTag(root);
        // Forces a full pass on the first executeBindings, so the checked listener is attached
        // even before any data is set.
        invalidateAll();
    }

    public RowShortLeaveBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x2 alone makes executeBindings both reload the
            // checkbox (mask 0x3) and reattach the listener (mask 0x2).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding uses for its data variable, and setData notifies with the same
        // id. Any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.apply.ApplyShortLeaveRequest) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ApplyShortLeaveRequest Data) {
        this.mData = Data;
        synchronized (this) {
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
        ApplyShortLeaveRequest data = mData;

        // data.selected, false when data is null
        boolean dataSelectedJavaLangBooleanFalseJavaLangBooleanDataSelectedBoolean = false;


        // Either new data (0x1) or a full rebind (0x2) reloads the value. safeUnbox turns a null
        // Boolean into false, so null data or a null selected flag both leave the box unchecked.
        if ((dirtyFlags & 0x3L) != 0) {





                if (data != null) {
                    dataSelectedJavaLangBooleanFalseJavaLangBooleanDataSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(data.getSelected());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.setChecked(this.cbLeave, dataSelectedJavaLangBooleanFalseJavaLangBooleanDataSelectedBoolean);
        }
        // The listener is attached only on a full rebind, so a later setData reuses the one
        // already installed.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingUtils.setCheckedListener(this.cbLeave, cbLeavecheckedAttrChanged);
        }
    }
}
