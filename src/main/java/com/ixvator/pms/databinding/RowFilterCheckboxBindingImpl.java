/*
 * Keeps the checkbox in row_filter_checkbox in two-way sync with the checked state of a
 * DynamicResponse. setData stores the object, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings then pushes data.isChecked() into the box through BindingUtils.setChecked. On a
 * pass that has bit 0x2, set by invalidateAll, it also installs a listener through
 * BindingUtils.setCheckedListener. When that listener fires, it writes the box's state back with
 * data.setChecked. Every read and write of the dirty flags happens under the instance lock.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;

public class RowFilterCheckboxBindingImpl extends RowFilterCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: the constructor takes slot 0 as the root and slot 1 as the checkbox
        // from mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbSurveyOptioncheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.checked
            //         is data.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = com.ixvator.pms.utils.BindingUtils.getChecked(cbSurveyOption);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ixvator.base.pojo.profile.DynamicResponse data = mData;

            // With no data bound, the toggle is not stored anywhere.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                data.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };

    public RowFilterCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout and the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowFilterCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        this.cbSurveyOption.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass both reads data and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet the checked value still refreshes because executeBindings
                // tests mask 0x3: 0x2 & 0x3 = 0x2, which is nonzero.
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
        // Any id other than BR.data returns false and stores nothing; a value of another type
        // fails the cast.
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
            // OR keeps a pending 0x2, so a listener install queued by invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Snapshot and clear under the lock; a setData arriving mid-pass sets a fresh bit and
            // triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when data is null, so the box is then shown unchecked.
        boolean dataChecked = false;
        com.ixvator.base.pojo.profile.DynamicResponse data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.checked
                    dataChecked = data.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixvator.pms.utils.BindingUtils.setChecked(this.cbSurveyOption, dataChecked);
        }
        // Only a pass with bit 0x2 attaches the listener; a pass after setData alone (flags 0x1)
        // skips it, and the installed listener reads mData when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixvator.pms.utils.BindingUtils.setCheckedListener(this.cbSurveyOption, (androidx.databinding.InverseBindingListener)cbSurveyOptioncheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
