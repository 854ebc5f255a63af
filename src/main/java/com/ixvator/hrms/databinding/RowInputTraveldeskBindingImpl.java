/*
 * Binds a row layout to a FieldItem so that the item's input text shows in a TextInputEditText,
 * and text typed by the user flows back into the item. The views are located once by mapBindings
 * into a three-slot array. After that, each setter sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits and updates only what they cover. The inverse
 * listener is attached during a full rebind and copies typed text into whichever item is current,
 * which makes the input field two-way.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowInputTraveldeskBindingImpl extends RowInputTraveldeskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // et_row goes to slot 2 of the bindings array, which becomes the IxvatorTextInputLayout
        // handed to the superclass; slot 0 is the root and slot 1 the edit text.
        sViewsWithIds.put(R.id.et_row, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;

    public RowInputTraveldeskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the slots 0 to 2 that the private constructor reads back by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowInputTraveldeskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after both views are cached, so that the first pass is a full rebind that
        // sets the text and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 lies inside the 0x6 mask in executeBindings, so
                // a full rebind still refreshes the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (21 == variableId) {
            setListner((com.ixvator.base.interfaces.OnItemClick) variable);
        }
        else if (5 == variableId) {
            setData((com.ixvator.base.pojo.traveldesk.FieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListner(@Nullable com.ixvator.base.interfaces.OnItemClick Listner) {
        // Stores the listener only; it sets no dirty bit and requests no rebind.
        this.mListner = Listner;
    }
    @Override
    public void setData(@Nullable com.ixvator.base.pojo.traveldesk.FieldItem Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a full rebind bit (0x4) that is already queued instead of overwriting
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInput = null;
        com.ixvator.base.pojo.traveldesk.FieldItem data = mData;

        // For example, after only setData, dirtyFlags is 0x2: 0x2 & 0x6 is nonzero, so the text is
        // refreshed, while 0x2 & 0x4 is zero, so the watcher is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no item, dataInput stays null and that null is what setText receives.
                if (data != null) {
                    // read Data.input
                    dataInput = data.getInput();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataInput);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-rebind bit reaches this line, so the watcher is attached on each
            // invalidateAll and not on each data change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flags: 0x2L = Data changed, 0x4L = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Reads the edit text's current text and stores it in the item held in mData at the time of
     * the change; when no item is set, the text is simply not stored.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Data.input
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // Data != null
            boolean dataJavaLangObjectNull = false;
            // Data
            com.ixvator.base.pojo.traveldesk.FieldItem data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setInput(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
