/*
 * Binds the add-file row: it finds the views once, keeps the current DocumentUploadItems, and on
 * each rebind turns the item's localFileName and fileError into visibility and text. setItem and
 * invalidateAll set bits in mDirtyFlags under the object lock and call requestRebind.
 * executeBindings later copies and clears those bits, and if either low bit is set it rereads the
 * item and updates all five bound views together. No observable fields are tracked, so the views
 * change only after setItem or invalidateAll.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvator.hrms.R;

public class RowAddFileWithColumnBindingImpl extends RowAddFileWithColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 5 to 9 hold views reached only by
        // id, while slots 0 to 4 hold the root and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvColumnName, 5);
        sViewsWithIds.put(R.id.rlFileLabel, 6);
        sViewsWithIds.put(R.id.tvProofLabel, 7);
        sViewsWithIds.put(R.id.iv_file_type, 8);
        sViewsWithIds.put(R.id.iv_delete, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RowAddFileWithColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus nine child views; mapBindings walks root and fills each
        // slot from view tags or from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowAddFileWithColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[7]
            );
        // Clears the binding tags on the views that carry expressions, once those views have been
        // located.
        this.btnAddProof.setTag(null);
        this.llChooseFile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFileErrorMessage.setTag(null);
        this.tvFilename.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Queues a first full bind; with no item yet, localFileName and fileError both read as
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidate and 0x1 an item change; assigning is enough because
            // either bit makes executeBindings refresh every bound view.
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
        // 17 is the variable id this class accepts for the item and also reports through
        // notifyPropertyChanged; any other id returns false and is ignored.
        if (17 == variableId) {
            setItem((com.ixvator.base.pojo.profile.DocumentUploadItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvator.base.pojo.profile.DocumentUploadItems Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the new item at once, while the views change only when the queued
        // rebind runs.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so no field change can arrive here and
        // none asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setItem during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLocalFileName = null;
        java.lang.String itemFileError = null;
        boolean itemLocalFileNameIsEmpty = false;
        int itemLocalFileNameEmtpyAddProofAndroidViewVisibleViewGONE = 0;
        int itemLocalFileNameEmtpyLlChooseFileAndroidViewVisibleViewGONE = 0;
        boolean itemFileErrorIsEmpty = false;
        int itemFileErrorEmptyTvFileErrorMessageAndroidViewVisibleViewGONE = 0;
        com.ixvator.base.pojo.profile.DocumentUploadItems item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.localFileName
                    itemLocalFileName = item.getLocalFileName();
                    // read item.fileError
                    itemFileError = item.getFileError();
                }


                // A null file name counts as not empty, so for a null item the add-proof button is
                // gone and the choose-file row is visible with no name.
                if (itemLocalFileName != null) {
                    // read item.localFileName.isEmpty()
                    itemLocalFileNameIsEmpty = itemLocalFileName.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLocalFileNameIsEmpty) {
                        dirtyFlags |= 0x88L;
                }
                else {
                        dirtyFlags |= 0x44L;
                }
            }


                // read item.localFileName.isEmpty() ? View.VISIBLE : View.GONE
                itemLocalFileNameEmtpyAddProofAndroidViewVisibleViewGONE = ((itemLocalFileNameIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.localFileName.isEmpty() ? View.GONE : View.VISIBLE
                itemLocalFileNameEmtpyLlChooseFileAndroidViewVisibleViewGONE = ((itemLocalFileNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // A null error likewise counts as not empty, so the error view stays visible with
                // empty text; only an empty string hides it.
                if (itemFileError != null) {
                    // read item.fileError.isEmpty()
                    itemFileErrorIsEmpty = itemFileError.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFileErrorIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.fileError.isEmpty() ? View.GONE : View.VISIBLE
                itemFileErrorEmptyTvFileErrorMessageAndroidViewVisibleViewGONE = ((itemFileErrorIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an empty localFileName gives btnAddProof VISIBLE and llChooseFile GONE; a
            // name such as report.pdf flips both and appears in tvFilename.
            this.btnAddProof.setVisibility(itemLocalFileNameEmtpyAddProofAndroidViewVisibleViewGONE);
            this.llChooseFile.setVisibility(itemLocalFileNameEmtpyLlChooseFileAndroidViewVisibleViewGONE);
            this.tvFileErrorMessage.setVisibility(itemFileErrorEmptyTvFileErrorMessageAndroidViewVisibleViewGONE);
            TextViewBindingAdapter.setText(this.tvFileErrorMessage, itemFileError);
            TextViewBindingAdapter.setText(this.tvFilename, itemLocalFileName);
        }
    }
}
