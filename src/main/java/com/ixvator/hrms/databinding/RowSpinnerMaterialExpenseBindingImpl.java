/*
 * Pushes one ExpenseCategoryFieldItem into a dropdown row, one way only. setItem stores the item,
 * marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2. executeBindings reads and
 * clears the flags under the lock and then writes three things. The item's selected text goes into
 * the dropdown, its name becomes the field hint, and required equal to 1 turns on the layout's
 * required state. Nothing is read back from the views.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem;

public class RowSpinnerMaterialExpenseBindingImpl extends RowSpinnerMaterialExpenseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed, because all three views carry binding expressions and are found
        // through their layout tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: item changed, 0x2: full rebind
    private long mDirtyFlags = -1;

    public RowSpinnerMaterialExpenseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the number of view slots: the root at 0, the text input layout at 1 and the
        // dropdown at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowSpinnerMaterialExpenseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate the root and both bound views.
        this.mboundView0.setTag(null);
        this.spRow.setTag(null);
        this.tiSpinner.setTag(null);
        setRootTag(root);
        // Requests a first full pass, so the views are set to their empty-item state even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough, because every update step in executeBindings tests the combined
            // mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for its item variable, the same one setItem notifies
        // with. Other ids are rejected with false.
        if (17 == variableId) {
            setItem((com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ExpenseCategoryFieldItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
        // item.name
        String itemName = null;
        ExpenseCategoryFieldItem item = mItem;
        // item.selectedText
        String itemSelectedText = null;
        // item.required == 1
        boolean itemRequire1Integer = false;
        // item.required
        Integer itemRequireJavaLangInteger = null;


        // A new item or a full rebind recomputes every value. When item is null, all three values
        // keep their null or false defaults.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                itemName = item.getName();
                itemRequireJavaLangInteger = item.getRequired();
                itemSelectedText = item.getSelectedText();
            }


            // safeUnbox maps a null Integer to 0. So required 1 gives true, and 0, 2 or null all
            // give false.
            itemRequire1Integer = androidx.databinding.ViewDataBinding.safeUnbox(itemRequireJavaLangInteger) == 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null selected text goes to the text adapter as is, which is how a null item ends
            // up with an empty field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spRow, itemSelectedText);
            this.tiSpinner.setHint(itemName);
            this.tiSpinner.setRequired(itemRequire1Integer);
        }
    }
}
