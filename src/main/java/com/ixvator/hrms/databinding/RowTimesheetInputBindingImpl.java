/*
 * Binds a FormFieldItem to a text input row in both directions. The item's field name becomes the
 * hint, an ISMANDATORY value of 1 marks the field required, and its input fills the edit text;
 * user edits go back through an inverse listener into item.setInput. setItem, or setVariable with
 * the matching id, stores the item and sets flag bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears both bits under the lock before it updates the views.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowTimesheetInputBindingImpl extends RowTimesheetInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null because mapBindings finds the views by their binding tags, placing
        // the root at index 0, the input layout at 1 and the edit text at 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    /**
     * Fires when the edit text changes once the watcher is installed; it copies the current text
     * into the item and does nothing while no item is set.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mItem.input
            //         is mItem.setInput((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // mItem != null
            boolean mItemJavaLangObjectNull = false;
            // mItem
            com.ixvator.base.pojo.request.FormFieldItem mItem = RowTimesheetInputBindingImpl.this.mItem;



            mItemJavaLangObjectNull = (mItem) != (null);
            if (mItemJavaLangObjectNull) {



                // This binding registers no observer on the item, so this write causes no rebind
                // from here.
                mItem.setInput(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public RowTimesheetInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the input layout and its edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowTimesheetInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.etRow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. executeBindings still runs the item block because its mask
                // 0x3 includes that bit, so a full invalidate rewrites the views and also installs
                // the text watcher.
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
        // This id must match the one setItem passes to notifyPropertyChanged; any other id returns
        // false, so callers can tell the variable was not taken.
        if (17 == variableId) {
            setItem((com.ixvator.base.pojo.request.FormFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvator.base.pojo.request.FormFieldItem Item) {
        // mItem is assigned outside the lock; the flag bit set next tells the following
        // executeBindings pass to read it again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // requestRebind schedules executeBindings for a later pass rather than updating the views
        // now.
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
            // Because the flags are copied and zeroed under the lock, a setItem that arrives
            // during this pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFIELDNAME = null;
        java.lang.Integer itemISMANDATORY = null;
        boolean itemISMANDATORYInt1 = false;
        java.lang.String itemInput = null;
        com.ixvator.base.pojo.request.FormFieldItem item = mItem;

        // For example, after setItem alone the flags are 0x1, so this block runs but the watcher
        // block does not; after invalidateAll they are 0x2, and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three reads stay null, so the hint and text are cleared,
                // and safeUnbox turns the null ISMANDATORY into 0, leaving the field not required.
                if (item != null) {
                    // read item.FIELDNAME
                    itemFIELDNAME = item.getFIELDNAME();
                    // read item.input
                    itemInput = item.getInput();
                    // read item.ISMANDATORY
                    itemISMANDATORY = item.getISMANDATORY();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.ISMANDATORY) == 1
                itemISMANDATORYInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(itemISMANDATORY)) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.etRow.setHint(itemFIELDNAME);
            this.etRow.setRequired(itemISMANDATORYInt1);
            // The adapter skips the update when the text already matches, which keeps the inverse
            // listener's writes from echoing back into the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemInput);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The three text callbacks are null, so only the inverse listener reacts to edits; it
            // is attached on invalidate passes, not on every item change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
