/*
 * Binds a FormFieldItem's textField to the text of tiRow in both directions. setData stores the
 * item and marks it dirty, executeBindings copies the text into the view, and the inverse listener
 * copies user edits back into the item. Two dirty bits, guarded by the instance lock, drive this:
 * 0x1 means a new item and 0x2 means a full invalidate.
 */
package com.ixvator.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.BR;
import com.ixvator.base.R;

public class RowTextAreaBindingImpl extends RowTextAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id et_row in slot 2 of the array that mapBindings fills, and the
        // constructor casts that slot to IxvatorTextInputLayout.
        sViewsWithIds.put(R.id.et_row, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowTextAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 is the root ConstraintLayout, 1 is the tagged edit text,
        // and 2 is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowTextAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tiRow.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings both writes the text and attaches the
        // watcher.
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
        if (BR.data == variableId) {
            setData((com.ixvator.base.pojo.request.FormFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixvator.base.pojo.request.FormFieldItem Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so a full rebind is not lost if setData runs after
            // invalidateAll and before the rebind.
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
            // Flags are read and cleared in one locked step, so a change made during this pass
            // marks the binding dirty for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String dataTextField = null;
        com.ixvator.base.pojo.request.FormFieldItem data = mData;

        // Either bit writes the text, and with no item the view gets null. After setData alone the
        // flags are 0x1: 0x1 & 0x3 is nonzero, so the text is set, but 0x1 & 0x2 is zero, so the
        // watcher is not attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.textField
                    dataTextField = data.getTextField();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiRow, dataTextField);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiRow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiRowandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Reads the view's current text and writes it into the bound item; with no item bound the edit
     * is dropped.
     */
    private InverseBindingListener tiRowandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.textField
            //         is data.setTextField((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiRow);
            // localize variables for thread safety
            // data
            com.ixvator.base.pojo.request.FormFieldItem data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setTextField(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
