package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Two-way binding between an ExpenseCategoryFieldItem and the text input row. executeBindings
 * reads textField and disabled from mData and pushes them into the views. The text-change
 * listener, tiRowandroidTextAttrChanged, writes the typed text back through setTextField. Dirty
 * bit 0x1 marks a new data item, and bit 0x2 marks a full invalidation, which also installs that
 * listener. The constructor calls invalidateAll so that the first rebind does both.
 */
public class RowTextAreaExpenseBindingImpl extends RowTextAreaExpenseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views through their tags: slot 0 is the
        // root, slot 1 is etRow and slot 2 is tiRow.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowTextAreaExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowTextAreaExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view. Then setRootTag attaches this
        // binding to the root.
        this.etRow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tiRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests the mask 0x3 for the text and
                // enabled state. A full invalidation therefore refreshes those as well as
                // installing the text watcher.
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
        // Variable id 5 is the data variable. It is the same id passed to notifyPropertyChanged in
        // setData. Any other id returns false so the caller knows it was not accepted.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem Data) {
        // The item is stored before the flag is set, so the rebind that follows reads the new
        // item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData that arrives during
            // the pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem data = mData;
        java.lang.Boolean dataDisabled = null;
        java.lang.String dataTextField = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataDisabled = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, both values stay null. safeUnbox turns the null Boolean into
                // false, so the field stays enabled with empty text. When data.disabled is TRUE,
                // etRow.setEnabled receives false.
                if (data != null) {
                    // read data.textField
                    dataTextField = data.getTextField();
                    // read data.disabled
                    dataDisabled = data.getDisabled();
                }


                // read ViewDataBinding.safeUnbox(data.disabled)
                androidxDatabindingViewDataBindingSafeUnboxDataDisabled = androidx.databinding.ViewDataBinding.safeUnbox(dataDisabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.etRow.setEnabled(!(androidxDatabindingViewDataBindingSafeUnboxDataDisabled));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiRow, dataTextField);
        }
        // The watcher is added only on a full invalidation (bit 0x2), not on every setData.
        // Because the listener reads mData each time it fires, it follows later items without
        // being added again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiRow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tiRowandroidTextAttrChanged);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private androidx.databinding.InverseBindingListener tiRowandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.textField
            //         is data.setTextField((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiRow);
            // data
            com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // While data is null, typed text is not stored anywhere. After setData with an item,
            // each edit calls setTextField on that item.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setTextField(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
