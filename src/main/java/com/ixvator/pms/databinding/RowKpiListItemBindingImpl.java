/*
 * Implements the KPI row binding. The constructor maps the layout's views into an eight-slot array
 * and hands them to the superclass. A 64-bit dirty mask drives refreshes: bits 0x1, 0x2 and 0x4
 * follow item, position and listner, and 0x8 requests a full refresh. Each setter stores its
 * value, sets its bit under the object lock, notifies observers and requests a rebind.
 * executeBindings then takes and clears the mask, copies the item's section name, name, weightage
 * and description into the text views, and attaches the edit and delete click callbacks. Clicks
 * return through _internalCallbackOnClick, which forwards the clicked view, the position and the
 * item to the listner.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;

public class RowKpiListItemBindingImpl extends RowKpiListItemBinding implements com.ixvator.pms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline carries no binding expression, so it is found by its id and placed in slot
        // 7 of the bindings array.
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RowKpiListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 is the root and slots 1 to 7 are the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowKpiListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to views as follows: 1 heading, 2 sub heading, 3 content, 4 status, 5 edit, 6
        // delete, 7 guideline.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            );
        // Clears the tags the views carried when they were mapped, leaving each view's tag null.
        this.ivDelete.setTag(null);
        this.ivEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvHeading.setTag(null);
        this.tvStatus.setTag(null);
        this.tvSubHeading.setTag(null);
        // Stores this binding on the root view so that a later lookup for the same view returns
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvator.pms.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ixvator.pms.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, so the click listeners are attached even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x8. Both checks in executeBindings (0x9
                // and 0x8) match that bit, so a single pass redoes the text and the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including the all-ones starting value.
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
            setItem((com.ixvator.pms.pojo.review.KpiListRowsItem) variable);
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
    public void setItem(@Nullable com.ixvator.pms.pojo.review.KpiListRowsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rerun the text updates, which test 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No binding step tests bit 0x2, because position is read only when a click arrives;
            // the call still requests a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setListner(@Nullable com.ixvator.base.interfaces.OnItemClick Listner) {
        this.mListner = Listner;
        synchronized(this) {
            // listner is read at click time in _internalCallbackOnClick, so bit 0x4 triggers no
            // view update of its own.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a setter that runs concurrently either
        // lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        java.lang.String itemWeightageJavaLangStringValueOfItemWeightage = null;
        java.lang.String itemName = null;
        com.ixvator.pms.pojo.review.KpiListRowsItem item = mItem;
        com.ixvator.base.interfaces.OnItemClick listner = mListner;
        java.lang.Integer position = mPosition;
        java.lang.String itemSectionName = null;
        java.lang.Double itemWeightage = null;

        // 0x9 means the item changed or a full refresh is due. For example, after setItem only 0x1
        // is set, and 0x1 & 0x9 = 0x1, so the text updates run but the listeners are not
        // reattached.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null item leaves every string null, and the views are then set to null text
                // rather than skipped.
                if (item != null) {
                    // read item.sectionName
                    itemSectionName = item.getSectionName();
                    // read item.name
                    itemName = item.getName();
                    // read item.weightage
                    itemWeightage = item.getWeightage();
                    // read item.description
                    itemDescription = item.getDescription();
                }


            // Weightage is a Double, so 2.5 shows as "2.5" and a whole value such as 10 shows as
            // "10.0".
            if (itemWeightage != null) {
                // read item.weightage.toString()
                itemWeightageJavaLangStringValueOfItemWeightage = itemWeightage.toString();
            }
        }
        // The listeners depend on no variable, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivDelete.setOnClickListener(mCallback2);
            this.ivEdit.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemSectionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemWeightageJavaLangStringValueOfItemWeightage);
            com.ixvator.pms.adapters.review.KraSelectionListAdapter.setDescription(this.tvSubHeading, itemDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields at click time, so a click sees the latest item, position and
        // listner even before a rebind has run; a null listner makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.ixvator.pms.pojo.review.KpiListRowsItem item = mItem;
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
            // The delete click sends the same arguments as the edit click, so the listner must
            // tell them apart by the view it receives.
            case 2: {
                // localize variables for thread safety
                // item
                com.ixvator.pms.pojo.review.KpiListRowsItem item = mItem;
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
