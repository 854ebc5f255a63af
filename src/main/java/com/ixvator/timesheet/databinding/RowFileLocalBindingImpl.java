/*
 * Implements RowFileLocalBinding for row_file_local, using one MultiFileItem's local file name
 * both as the filename text and as the source for the file type image. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock, and it refreshes the two views only when the item bit or the
 * full-invalidate bit is set.
 */
package com.ixvator.timesheet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.timesheet.BR;
import com.ixvator.timesheet.R;

public class RowFileLocalBindingImpl extends RowFileLocalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have IDs but no binding expressions to slots in the bindings array: the
        // chooser container to 3 and the delete icon to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_choose_file, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowFileLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root LinearLayout, slots 1 and 2 the
        // file type icon and filename, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowFileLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivFileType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFilename.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills both views even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, which also replaces the all-ones starting value
                // from the field initializer.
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
        // Returns false for any other variable ID, so the caller can tell the variable is not part
        // of this layout. A value that is not a MultiFileItem throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixvator.base.pojo.expense.MultiFileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvator.base.pojo.expense.MultiFileItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the item property before scheduling the rebind that updates the
        // views.
        notifyPropertyChanged(BR.item);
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
        com.ixvator.base.pojo.expense.MultiFileItem item = mItem;
        java.lang.String item1LocalFileName = null;

        // Both bit 0 (item set) and bit 1 (full invalidate) force a re-read. For example,
        // dirtyFlags 0x1 & 0x3 is 1, so a new item refreshes the views, while 0 skips them. A null
        // item leaves the name null, and null is still pushed to both views.
        if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // read item.localFileName
            item1LocalFileName = item.getLocalFileName();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixvator.base.utils.CommonUtils.loadImage(this.ivFileType, item1LocalFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilename, item1LocalFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
