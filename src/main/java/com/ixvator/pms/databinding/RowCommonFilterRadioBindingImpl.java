/*
 * Keeps a radio button and DynamicResponse.isChecked in step in both directions. executeBindings
 * pushes the data's checked value onto the button whenever the data changes or everything is
 * invalidated. The inverse listener, attached once on a full rebind, copies the button's new state
 * back through setChecked whenever the user toggles it.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.profile.DynamicResponse;
import com.ixvator.pms.BR;

public class RowCommonFilterRadioBindingImpl extends RowCommonFilterRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root layout has no binding expression; it is kept only so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs when the button's checked state changes and writes that state back through setChecked;
     * with no data set, the change is dropped.
     */
    private InverseBindingListener cbRowandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.isChecked
            boolean dataIsChecked = cbRow.isChecked();
            // data
            DynamicResponse data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setChecked(dataIsChecked);
            }
        }
    };

    public RowCommonFilterRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: slot 0 holds the root layout and slot 1 holds the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowCommonFilterRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Bit 0x2 requests a full rebind, which includes installing the checked-change
                // listener below.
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
            // Bit 0x1 marks only the data as changed, so the listener is not installed again on
            // this pass.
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
        boolean dataIsChecked = false;
        com.ixvator.base.pojo.profile.DynamicResponse data = mData;

        // A null data object leaves dataIsChecked false, so clearing the data unchecks the button.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.isChecked
                dataIsChecked = data.isChecked();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRow, dataIsChecked);
        }
        // The listener is installed only when bit 0x2 is set, which happens when invalidateAll
        // runs, for example from the constructor, and not on every setData call; the null first
        // argument means no other checked-change listener is set.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbRow, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbRowandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
