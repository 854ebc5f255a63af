/*
 * Binds a travel-desk multi-file row to a FieldItem. The item's local file name fills tvFilename
 * and shows or hides the choose-file container. The item's file error fills tvFileErrorMessage and
 * shows or hides that view. The constructor sorts the mapped views into the base-class fields and
 * calls invalidateAll. setItem and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes and clears those bits under a lock, and it updates all four view
 * properties together whenever bit 0x1 or 0x2 is set.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvator.base.pojo.traveldesk.FieldItem;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.hrms.R;

public class RowMultiFileTraveldeskBindingImpl extends RowMultiFileTraveldeskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. Slots 1 to 3 (the choose-file container, the file name and the error
        // text) have binding expressions and are found by tag, so only slots 4 to 8 are listed by
        // id.
        sViewsWithIds.put(R.id.rlFileLabel, 4);
        sViewsWithIds.put(R.id.tvProofLabel, 5);
        sViewsWithIds.put(R.id.btn_add_proof, 6);
        sViewsWithIds.put(R.id.iv_file_type, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
    }

    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Starts with every bit set, so the first pass always binds. Bit 0x1 means the item changed
     * and bit 0x2 means invalidate all.
     */
    private long mDirtyFlags = -1L;

    public RowMultiFileTraveldeskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots cover indices 0 to 8, the highest being iv_delete at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RowMultiFileTraveldeskBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // The slot order follows the parameter order of the base constructor: 6 is add-proof, 8 is
        // delete, 7 is the file type, 1 is the choose-file container, 4 is the label container, 3
        // is the error text, 2 is the file name and 5 is the proof label.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[7],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (PoppinsTextView) bindings[5]);
        // initialize components
        this.llChooseFile.setTag(null);
        // The root and the three bound children have their binding tags cleared once they have
        // been found.
        mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        this.tvFileErrorMessage.setTag(null);
        this.tvFilename.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the invalidate-all bit, which the 0x3 mask in
            // executeBindings accepts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 (item) is accepted. It is cast to the traveldesk FieldItem, so a
        // value of another type throws ClassCastException.
        if (17 == variableId) {
            setItem((com.ixvator.base.pojo.traveldesk.FieldItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FieldItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORs in the change bit so that a pending full invalidation is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a concurrent setItem sets the
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FieldItem item = mItem;
        java.lang.String itemLocalFileName = null;
        boolean itemLocalFileNameEmpty = false;
        java.lang.String itemFileError = null;
        boolean itemFileErrorEmpty = false;
        int itemLocalFileNameEmptyLlChooseFileAndroidVisibilityGone = 0;
        int itemFileErrorEmptyTvFileErrorMessageAndroidVisibilityGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // Both values are read only when an item is set. With a null item, both stay null
                // and both empty flags stay false.
                if (item != null) {
                    // read item.localFileName
                    itemLocalFileName = item.getLocalFileName();
                    // read item.fileError
                    itemFileError = item.getFileError();
                }


                // A null file name counts as not empty here, so llChooseFile becomes VISIBLE.
                if (itemLocalFileName != null) {
                    // read item.localFileName.isEmpty()
                    itemLocalFileNameEmpty = itemLocalFileName.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemLocalFileNameEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // Same rule for the error: null leaves the error view VISIBLE, and only "" hides
                // it.
                if (itemFileError != null) {
                    // read item.fileError.isEmpty()
                    itemFileErrorEmpty = itemFileError.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemFileErrorEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read item.localFileName.isEmpty() ? View.GONE : View.VISIBLE
                itemLocalFileNameEmptyLlChooseFileAndroidVisibilityGone = ((itemLocalFileNameEmpty) ? (View.GONE) : (View.VISIBLE));
                // read item.fileError.isEmpty() ? View.GONE : View.VISIBLE
                itemFileErrorEmptyTvFileErrorMessageAndroidVisibilityGone = ((itemFileErrorEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // For example, localFileName "ticket.pdf" with fileError "" shows the container and the
        // name and hides the error. localFileName "" hides the container.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llChooseFile.setVisibility(itemLocalFileNameEmptyLlChooseFileAndroidVisibilityGone);
            this.tvFileErrorMessage.setVisibility(itemFileErrorEmptyTvFileErrorMessageAndroidVisibilityGone);
            // Both texts are written every pass, including null, which clears whatever text the
            // view showed before.
            TextViewBindingAdapter.setText(this.tvFileErrorMessage, itemFileError);
            TextViewBindingAdapter.setText(this.tvFilename, itemLocalFileName);
        }
    }
}
