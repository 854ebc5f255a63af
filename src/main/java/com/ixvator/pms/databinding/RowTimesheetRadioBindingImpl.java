/*
 * Two-way binds a DynamicResponse's checked flag to a radio button. setData ORs bit 0x1 into
 * mDirtyFlags and invalidateAll sets bit 0x2, each followed by a rebind request. executeBindings
 * reads data.checked under the 0x3 mask and attaches the inverse listener only on a full rebind
 * (0x2). When the user toggles the button, the listener writes the new state back into whatever
 * DynamicResponse is bound at that moment.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;

public class RowTimesheetRadioBindingImpl extends RowTimesheetRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowTimesheetRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the LinearLayout root and 1 the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowTimesheetRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            );
        this.cbRow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 satisfies both the 0x3 and 0x2 masks, so the first pass sets the checked
                // state and attaches the listener.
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
            // OR keeps a pending full rebind intact.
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
            // Snapshot and reset under the lock, so flags set during binding trigger a later pass.
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.profile.DynamicResponse Data = mData;
        boolean dataChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves dataChecked false, so the button is shown unchecked.
                if (Data != null) {
                    // read data.checked
                    dataChecked = Data.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The library adapter calls setChecked only when the state differs, avoiding a
            // redundant change event.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRow, dataChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // No user listener is passed, only the inverse one, and this runs on full rebinds
            // only, since the listener does not depend on data.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbRow, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)cbRowandroidCheckedAttrChanged);
        }
    }
    /**
     * Looks up mData on each change, so a rebound row writes to its current item, and a change
     * with no data is ignored.
     */
    private InverseBindingListener cbRowandroidCheckedAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the radio button state back to data.checked
            boolean dataChecked = cbRow.isChecked();
            // data != null
            boolean dataJavaLangObjectNull = false;
            com.ixvator.base.pojo.profile.DynamicResponse data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setChecked((dataChecked));
            }
        }
    };
    /**
     * Overwritten to 0x2 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
