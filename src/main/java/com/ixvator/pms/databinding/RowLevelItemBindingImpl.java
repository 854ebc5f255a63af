/*
 * Shows one text per level row. setData marks the model dirty and schedules a rebind, and
 * executeBindings copies data.getNodeName() into the text view in slot 1. In the dirty mask, bit
 * 0x1 stands for data and bit 0x2 for a full rebind. The mask is read and cleared under the
 * instance lock, and any pending bit makes hasPendingBindings return true.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.pojo.ObjectiveDataRowsItem;

public class RowLevelItemBindingImpl extends RowLevelItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id without a binding, so mapBindings fills only the two bound slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixvator.base.utils.PoppinsSemiBoldTextView mboundView1;

    public RowLevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the LinearLayout root, and slot 1 is the text view that shows the node name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tags left on the root and the text view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; on its own it makes executeBindings set the text,
                // because the mask tested there is 0x3.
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
        // Only BR.data is accepted; every other id returns false.
        if (BR.data == variableId) {
            setData((ObjectiveDataRowsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored at once, but the text update waits for the requested executeBindings
     * pass.
     */
    public void setData(@Nullable ObjectiveDataRowsItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change is never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setData call made during binding set a new bit and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        ObjectiveDataRowsItem data = mData;
        java.lang.String dataGetNodeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the name stays null, and the text view is set to null.
                if (data != null) {
                    // read data.getNodeName()
                    dataGetNodeName = data.getNodeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGetNodeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
    flag mapping end*/
}
