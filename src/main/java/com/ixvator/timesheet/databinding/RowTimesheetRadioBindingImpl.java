/*
 * Concrete binding for the radio row. setData stores a DynamicResponse and requests a rebind, and
 * executeBindings copies its isChecked value into the radio button. The button is two-way: an
 * inverse listener installed on the first full bind writes user changes back through setChecked.
 * Bit 0x1 marks a new value and 0x2 a full invalidation. Either bit rebinds the checked state, but
 * only 0x2 installs the listener.
 */
package com.ixvator.timesheet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.timesheet.BR;

public class RowTimesheetRadioBindingImpl extends RowTimesheetRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views, so both views are located through
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private InverseBindingListener cbRowandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies the button's new state into the current value. With no value bound, the change
        // stays on the view.
        @Override
        public void onChange() {
            // Inverse of data.isChecked()
            //         is data.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = cbRow.isChecked();
            // data
            com.ixvator.base.pojo.profile.DynamicResponse data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };

    public RowTimesheetRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: the root LinearLayout at 0 and the radio button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowTimesheetRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            );
        this.cbRow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1, which 0x2 already covers under the 0x3 mask.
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
        if (BR.data == variableId) {
            setData((com.ixvator.base.pojo.profile.DynamicResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixvator.base.pojo.profile.DynamicResponse Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the value is observed, so later changes to its checked state show only
        // after setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setData during this pass
        // triggers another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsChecked = false;
        com.ixvator.base.pojo.profile.DynamicResponse data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null value leaves dataIsChecked false, so the button is unchecked.
                if (data != null) {
                    // read data.isChecked()
                    dataIsChecked = data.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRow, dataIsChecked);
        }
        // Reached only on full invalidation, including the constructor's first bind, so the
        // listener is set then and not on every setData.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbRow, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbRowandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
