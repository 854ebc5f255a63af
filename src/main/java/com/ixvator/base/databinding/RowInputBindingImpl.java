/*
 * Concrete two-way binding for row_input between a FormFieldItem's input string and the inner
 * TextInputEditText. setData and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears those bits under the lock, then copies data.getInput() into
 * the field. The inverse listener runs the other direction and writes each user edit back through
 * setInput. Bit 0x2 stands for a full rebind and is the only trigger for installing the text
 * watcher, while 0x1 marks a new data object.
 */
package com.ixvator.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.BR;
import com.ixvator.base.R;
import com.ixvator.base.pojo.request.FormFieldItem;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public class RowInputBindingImpl extends RowInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only et_row is looked up by id, in slot 2. mapBindings fills slots 0 and 1 with the root
        // layout and the edit text.
        sViewsWithIds.put(R.id.et_row, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextInputEditText mboundView1;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.getInput()
            //         is data.setInput((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.setInput(callbackArg_0)
            FormFieldItem data = mData;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setInput(((String) (callbackArg_0)));
            }
        }
    };
    public RowInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are used: the root, the edit text and etRow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so changes made inside FormFieldItem do not trigger a
        // rebind; only setData and invalidateAll do.
        super(bindingComponent, root, 0
            , (IxvatorTextInputLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 pending, so the first executeBindings both sets the text and attaches the
        // watcher.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1. This does no harm because every 0x3
                // check still sees the 0x2 bit.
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
        // Only BR.data is accepted. Any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (BR.data == variableId) {
            setData((FormFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setData(@Nullable FormFieldItem Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2, so setData called straight after construction still lets
            // the watcher be installed.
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
            // Snapshot then clear under the lock, so a change that lands mid-pass is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataInput = null;
        FormFieldItem data = mData;

        // Either bit refreshes the text. For example, setData alone leaves 0x1, and 0x1 & 0x3 = 1,
        // so the text is rewritten but the watcher is not reinstalled.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.input
                    dataInput = data.getInput();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When data is null, dataInput stays null and is passed on as is.
            TextViewBindingAdapter.setText(this.mboundView1, dataInput);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 is set, so repeated setData calls do not attach the watcher
            // again.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
