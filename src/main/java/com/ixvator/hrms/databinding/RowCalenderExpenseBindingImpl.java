/*
 * Fills the expense calendar row: the item's date goes through the item's own convertDate, read
 * with pattern yyyy-MM-dd and written as dd-MM-yyyy, and the result becomes the text of the row's
 * edit field. Setters OR a bit into the dirty-flag word under a lock and request a rebind.
 * executeBindings later takes and clears those bits and recomputes the text when the item bit or
 * the full-refresh bit is set. Nothing inside the item is observed, so a date changed in place
 * only shows after another setItem or invalidateAll.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowCalenderExpenseBindingImpl extends RowCalenderExpenseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ti_date is located by id. Index 2 is its slot in the bindings array, after the root
        // at 0 and the untagged-by-id edit field at 1.
        sViewsWithIds.put(R.id.ti_date, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;

    public RowCalenderExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the count of mapped views, matching indexes 0 to 2 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowCalenderExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Guarantees the first executeBindings writes the text field even before an item is set;
        // with no item, null is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already passes the 0x3 test in
                // executeBindings.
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
        // Maps the generic variable id 17 to setItem; any other id returns false so the caller
        // knows it was not applied.
        if (17 == variableId) {
            setItem((com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means a setter racing with this pass leaves
            // its bit set for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem item = mItem;
        java.lang.String itemDateConvertDateItemDateYyyyMmDdDdMmYyyy = null;

        if ((dirtyFlags & 0x3L) != 0) {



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
