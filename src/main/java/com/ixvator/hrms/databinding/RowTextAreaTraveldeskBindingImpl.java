/*
 * Binds a travel desk text area row to a FieldItem. The item's text field fills tiRow, and an
 * inverse listener stores each edit back with setTextField. setData and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears them, setting the text
 * when either bit is set and installing the text watcher only on a full rebind. Unlike the survey
 * row, there is no per-change callback into the item.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.base.pojo.traveldesk.FieldItem;
import com.ixvator.hrms.R;

public class RowTextAreaTraveldeskBindingImpl extends RowTextAreaTraveldeskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 2 holds the input layout. Slot 0 is the root and slot 1 the edit text, both found
        // through the layout's binding tags.
        sViewsWithIds.put(R.id.et_row, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // Writes the edited text back into the bound item
    private androidx.databinding.InverseBindingListener tiRowTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.textField
            java.lang.String tiRowTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tiRow);
            // With no item bound, the edit is not stored anywhere.
            FieldItem d = mData;


            if (d != null) {
                d.setTextField(tiRowTextString);
            }
        }
    };

    /**
     * 0x1 marks a new item and 0x2 a full rebind. -1 sets every bit, so the first executeBindings
     * does all of its work.
     */
    private long mDirtyFlags = -1L;

    public RowTextAreaTraveldeskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, edit text and input layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowTextAreaTraveldeskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Must precede setRootTag, which sets the tag on the root that was just cleared.
        this.rootView.setTag(null);
        this.tiRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 matches the id sent by notifyPropertyChanged in setData; other ids are refused with
        // false.
        if (5 == variableId) {
            setData((FieldItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable FieldItem Data) {
        this.mData = Data;
        synchronized (this) {
            // Only marks the item bit and leaves the full-rebind bit alone, so the watcher is not
            // reinstalled for a new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits to the item itself do not schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock lets a later setData set new bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTextField = null;
        FieldItem data = mData;

        // Example: after setData the bits are 0x1, so the text is refreshed here. But 0x1 & 0x2 is
        // zero, so the watcher step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.textField
                    dataTextField = data.getTextField();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tiRow, dataTextField);
        }
        // The listener reads mData each time it fires. It therefore needs installing only on the
        // first or a full rebind, and it stays valid when the item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tiRow
                    , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , tiRowTextAttrChanged);
        }
    }
}
