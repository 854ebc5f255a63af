/*
 * Fills the travel desk calendar row: the FieldItem's date goes through the item's convertDate,
 * read as yyyy-MM-dd and written as dd-MM-yyyy, and the result becomes the edit field's text.
 * setItem marks bit 0x1 under a lock and requests a rebind. executeBindings later takes and clears
 * the flags and rewrites the text when bit 0x1 or the full-refresh bit 0x2 is set. Changes made
 * inside the item are not observed, so they show only after another setItem or invalidateAll.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowCalenderTraveldeskBindingImpl extends RowCalenderTraveldeskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ti_date is the only view found by id; mapBindings puts it at index 2, after the root at
        // 0 and the edit field at 1.
        sViewsWithIds.put(R.id.ti_date, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;

    public RowCalenderTraveldeskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowCalenderTraveldeskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the edit field is written even when no item is ever set; in
        // that case the text written is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 by itself already satisfies the 0x3 test
                // in executeBindings.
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
        // Only variable id 17 is handled, and it is routed to setItem; other ids return false.
        if (17 == variableId) {
            setItem((com.ixvator.base.pojo.traveldesk.FieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvator.base.pojo.traveldesk.FieldItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Id 17 matches the id setVariable routes to this setter.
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
            // Zeroing under the same lock the setters use means a bit set mid-pass survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        com.ixvator.base.pojo.traveldesk.FieldItem item = mItem;
        java.lang.String itemDateConvertDateItemDateYyyyMmDdDdMmYyyy = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both locals stay null, so a null text is pushed to the edit
                // field.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item::convertDate(itemDate, "yyyy-MM-dd", "dd-MM-yyyy")
                    itemDateConvertDateItemDateYyyyMmDdDdMmYyyy = item.convertDate(itemDate, "yyyy-MM-dd", "dd-MM-yyyy");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDateConvertDateItemDateYyyyMmDdDdMmYyyy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
