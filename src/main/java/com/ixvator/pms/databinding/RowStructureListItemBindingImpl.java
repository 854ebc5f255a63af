/*
 * Fills a structure list row from a StructureListItem: the structure name goes to the heading, the
 * item name to the sub heading and the cycle name to the content line. The status view is passed
 * to StructureListAdapter.setTaggedStatus with the whole item. setItem ORs bit 0x1 into
 * mDirtyFlags and invalidateAll sets bit 0x2, and both request a rebind. executeBindings snapshots
 * and clears the flags under a lock and writes the views whenever either bit is set. The guideline
 * has no expression, so it is found by id through sViewsWithIds rather than by a binding tag.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;

public class RowStructureListItemBindingImpl extends RowStructureListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the guideline, found by id, into slot 5 of the bindings array.
        sViewsWithIds.put(R.id.guideline, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowStructureListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 heading, 2 sub heading, 3 content, 4 status, 5 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowStructureListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            );
        // Binding tags are cleared on every bound view except the guideline, which was found by id
        // and never carried one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvHeading.setTag(null);
        this.tvStatus.setTag(null);
        this.tvSubHeading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass writes all four views even before an
                // item is set.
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
        if (BR.item == variableId) {
            setItem((com.ixvator.pms.pojo.review.StructureListItem) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller this binding has no variable with that id.
            return variableSet;
    }

    public void setItem(@Nullable com.ixvator.pms.pojo.review.StructureListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR so that a pending full rebind (0x2) is kept.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setItem that runs during this pass queues another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixvator.pms.pojo.review.StructureListItem Item = mItem;
        java.lang.String ItemCYCLENAME = null;
        java.lang.String ItemSTRUCTURENAME = null;
        java.lang.String ItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null, which clears the heading, sub
                // heading and content text.
                if (Item != null) {
                    // read item.CYCLENAME
                    ItemCYCLENAME = Item.getCYCLENAME();
                    // read item.STRUCTURENAME
                    ItemSTRUCTURENAME = Item.getSTRUCTURENAME();
                    // read item.name
                    ItemName = Item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, ItemCYCLENAME);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading, ItemSTRUCTURENAME);
            // Receives the item itself, which may be null, on both item changes and full rebinds.
            com.ixvator.pms.adapters.review.StructureListAdapter.setTaggedStatus(this.tvStatus, Item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubHeading, ItemName);
        }
    }
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
