/*
 * Implements the KRA row binding. The constructor maps six view slots, passes them to the
 * superclass, and creates two click callbacks. A dirty mask records which of item (0x1), position
 * (0x2) and listner (0x4) changed, and 0x8 marks a full refresh. executeBindings clears the mask
 * and uses it to decide between rewriting the texts from the item's name, weightage and
 * description and attaching the add and edit listeners. Clicks on either icon come back through
 * _internalCallbackOnClick, which passes the view, the position and the item to the listner.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;

public class RowKraListItemBindingImpl extends RowKraListItemBinding implements com.ixvator.pms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by a separate id here, so mapBindings relies only on the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RowKraListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 is the root and slots 1 to 5 are the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowKraListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 heading, 2 sub heading, 3 status, 4 add icon, 5 edit icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            );
        this.ivAdd.setTag(null);
        this.ivEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeading.setTag(null);
        this.tvStatus.setTag(null);
        this.tvSubHeading.setTag(null);
        // Records this binding on the root view so a later lookup for that view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvator.pms.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixvator.pms.generated.callback.OnClickListener(this, 2);
        // Queues a full first bind, so both icons receive their listeners even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with just 0x8; since 0x8 & 0x9 and 0x8 & 0x8 are both
                // non-zero, the next pass refreshes the texts and the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask, including the all-ones initial value, means the views are not yet
            // current.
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
            setItem((com.ixvator.pms.pojo.review.KraListRowsItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listner == variableId) {
            setListner((com.ixvator.base.interfaces.OnItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvator.pms.pojo.review.KraListRowsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is the only variable bit that executeBindings tests, through the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position affects only click payloads, which are read at click time, so bit 0x2
            // causes no view change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setListner(@Nullable com.ixvator.base.interfaces.OnItemClick Listner) {
        this.mListner = Listner;
        synchronized(this) {
            // Bit 0x4 causes no view change either, because the listner is read when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes made during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double itemWeightage = null;
        java.lang.String itemWeightageJavaLangStringValueOfItemWeightage = null;
        java.lang.String itemName = null;
        com.ixvator.pms.pojo.review.KraListRowsItem item = mItem;
        com.ixvator.base.interfaces.OnItemClick listner = mListner;
        java.lang.String itemDescription = null;
        java.lang.Integer position = mPosition;

        // For example, after setItem alone, dirtyFlags is 0x1, so the texts update and the
        // listeners are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {


                // With a null item all three strings stay null, and the text views are then set to
                // null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.weightage
                    itemWeightage = item.getWeightage();
                    // read item.description
                    itemDescription = item.getDescription();
                }


            // Double.toString formats the weightage, so 3.0 appears as "3.0".
            if (itemWeightage != null) {
                // read item.weightage.toString()
                itemWeightageJavaLangStringValueOfItemWeightage = itemWeightage.toString();
            }
        }
        // The listeners never change, so they are set only when the full-refresh bit is present.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivAdd.setOnClickListener(mCallback1);
            this.ivEdit.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemWeightageJavaLangStringValueOfItemWeightage);
            com.ixvator.pms.adapters.review.KraSelectionListAdapter.setDescription(this.tvSubHeading, itemDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read when the click happens, not when binding runs. A null listner
        // ignores the click, and otherwise both cases pass the same view, position and item.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.ixvator.pms.pojo.review.KraListRowsItem item = mItem;
                // position
                java.lang.Integer position = mPosition;
                // listner
                com.ixvator.base.interfaces.OnItemClick listner = mListner;
                // listner != null
                boolean listnerJavaLangObjectNull = false;



                listnerJavaLangObjectNull = (listner) != (null);
                if (listnerJavaLangObjectNull) {



                    listner.onClick(callbackArg_0, position, item);
                }
                break;
            }
            // The edit click sends the same arguments as the add click; the listner can tell them
            // apart only by the view argument.
            case 2: {
                // localize variables for thread safety
                // item
                com.ixvator.pms.pojo.review.KraListRowsItem item = mItem;
                // position
                java.lang.Integer position = mPosition;
                // listner
                com.ixvator.base.interfaces.OnItemClick listner = mListner;
                // listner != null
                boolean listnerJavaLangObjectNull = false;



                listnerJavaLangObjectNull = (listner) != (null);
                if (listnerJavaLangObjectNull) {




                    listner.onClick(callbackArg_0, position, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listner
        flag 3 (0x8L): null
    flag mapping end*/
}
