/*
 * Binds one FormFieldItem to a file-attachment row. It reads the item's local file name and file
 * error, sets the file-name and error text from them, and uses whether each is empty to pick the
 * visibility of the chooser, the file label and the error message. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes
 * and clears those bits under the object's lock and pushes every view update in one pass when
 * either bit is set. mDirtyFlags is the only state shared between the setters and the binding
 * pass, and every access to it is guarded by synchronized(this).
 */
package com.ixvator.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.BR;
import com.ixvator.base.R;

public class RowAddFileBindingImpl extends RowAddFileBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 4 of the bindings array hold views that carry binding expressions, and this map
     * puts the remaining id-only views into slots 5 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProofLabel, 5);
        sViewsWithIds.put(R.id.btn_add_proof, 6);
        sViewsWithIds.put(R.id.iv_file_type, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowAddFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8. It must grow if a view is
        // added to the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RowAddFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, so onFieldChange never has anything to react
        // to. The array slots are passed in the parent's parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
        );
        // The tags used to locate these views are cleared now that direct references are held.
        this.llChooseFile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlFileLabel.setTag(null);
        this.tvFileErrorMessage.setTag(null);
        this.tvFilename.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first binding pass run even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assigned rather than OR-ed, and bit 0x2 alone is enough to pass the 0x3 test
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only bits 0x1 and 0x2 are ever stored in the field, so any nonzero value means an
            // item change or a full invalidation is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is known here. Any other id returns false so the caller can tell
        // it was not applied.
        if (BR.item == variableId) {
            setItem((com.ixvator.base.pojo.request.FormFieldItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvator.base.pojo.request.FormFieldItem Item) {
        // The reference is written outside the lock, and only the flag update is synchronized.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Reading and zeroing the flags together means a setItem that runs during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.request.FormFieldItem Item = mItem;
        int boolean$TypeVisibilityViewGONEViewVISIBLE = 0;
        boolean boolean$Empty = false;
        java.lang.String javaLangStringItemGetFileError = null;
        java.lang.String javaLangStringItemGetLocalFileName = null;
        int boolean$TypeVisibilityViewGONEViewVISIBLE1 = 0;
        int boolean$TypeVisibilityViewVISIBLEViewGONE = 0;
        boolean boolean$javaLangStringItemGetFileError$Empty = false;

        // 0x3 combines the item bit with the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null.
            if (Item != null) {
                // read item.getLocalFileName()
                javaLangStringItemGetLocalFileName = Item.getLocalFileName();
                // read item.getFileError()
                javaLangStringItemGetFileError = Item.getFileError();
            }

            // A null file name counts as not empty, so boolean$Empty stays false and the chooser
            // stays visible.
            if (javaLangStringItemGetLocalFileName != null) {
                // read item.getLocalFileName().isEmpty()
                boolean$Empty = javaLangStringItemGetLocalFileName.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (boolean$Empty) {
                    // Bits 0x4 to 0x80 record the chosen branch only in the local copy, and the
                    // visibilities below are worked out from the booleans directly.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }

            // The same rule applies here: a null error counts as not empty.
            if (javaLangStringItemGetFileError != null) {
                // read item.getFileError().isEmpty()
                boolean$javaLangStringItemGetFileError$Empty = javaLangStringItemGetFileError.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (boolean$javaLangStringItemGetFileError$Empty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // an empty (but not null) file name hides the chooser and shows the file label
            boolean$TypeVisibilityViewGONEViewVISIBLE = ((boolean$Empty) ? (View.GONE) : (View.VISIBLE));
            // The label always takes the opposite visibility of the chooser, so exactly one of the
            // two is shown.
            boolean$TypeVisibilityViewVISIBLEViewGONE = ((boolean$Empty) ? (View.VISIBLE) : (View.GONE));
            // The error view is hidden only for an empty error string. For example, fileError ""
            // gives GONE, while "Too large" or null gives VISIBLE.
            boolean$TypeVisibilityViewGONEViewVISIBLE1 = ((boolean$javaLangStringItemGetFileError$Empty) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All five setters run together whenever either dirty bit was set, even if only one
            // value changed.
            this.llChooseFile.setVisibility(boolean$TypeVisibilityViewGONEViewVISIBLE);
            this.rlFileLabel.setVisibility(boolean$TypeVisibilityViewVISIBLEViewGONE);
            this.tvFileErrorMessage.setVisibility(boolean$TypeVisibilityViewGONEViewVISIBLE1);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileErrorMessage, javaLangStringItemGetFileError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilename, javaLangStringItemGetLocalFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
