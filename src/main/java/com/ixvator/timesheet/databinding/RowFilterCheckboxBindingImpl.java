/*
 * Keeps the CheckBox and DynamicResponse.checked in step in both directions: executeBindings
 * copies data.isChecked() into the box, and a listener copies the user's toggles back through
 * data.setChecked. setData and invalidateAll mark bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits under the instance lock. The change listener is attached
 * only when the full-invalidate bit 0x2 is set, which the constructor triggers through
 * invalidateAll.
 */
package com.ixvator.timesheet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.timesheet.BR;

public class RowFilterCheckboxBindingImpl extends RowFilterCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No extra ID mapping is needed, so the bindings array holds only the root and the
        // checkbox.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbSurveyOptionandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = cbSurveyOption.isChecked();
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.ixvator.base.pojo.profile.DynamicResponse data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };

    public RowFilterCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayoutCompat and 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowFilterCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.cbSurveyOption.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass both sets the checked state and attaches the change
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other variable ID; a value that is not a DynamicResponse throws
        // ClassCastException.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.profile.DynamicResponse data = mData;
        boolean dataChecked = false;

        // A null data leaves dataChecked false, so the box is unchecked. For example, after
        // setData(null), dirtyFlags 0x1 & 0x3 is nonzero and setChecked receives false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.checked
                    dataChecked = data.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSurveyOption, dataChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Passing a null plain listener together with the inverse listener makes
            // CompoundButtonBindingAdapter forward each change to
            // cbSurveyOptionandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSurveyOption, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSurveyOptionandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
