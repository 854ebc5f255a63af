/*
 * Drives the KRA selection row. Setters record which variables changed in a bit mask, and
 * executeBindings later copies the item's selected flag, name, weightage and description into the
 * views. The checkbox is bound both ways: a user toggle writes the new state back into the item
 * through an inverse listener. Position and listner are never shown; they are read only when the
 * checkbox is clicked and are passed with the item to the OnItemClick receiver. The mask is read
 * and cleared under the instance lock, but the bound values are read from the fields without it.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.interfaces.OnItemClick;
import com.ixvator.pms.BR;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.review.KraListRowsItem;

public class RowKraSelectionItemBindingImpl extends RowKraSelectionItemBinding implements com.ixvator.pms.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression; the guideline takes slot 5 of the
        // six slots that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbCheckcheckedAttrChanged = new InverseBindingListener() {
        // Inverse side of the checked binding, reached through the listener that
        // BindingUtils.setCheckedListener installs. It reads the checkbox state with
        // BindingUtils.getChecked and stores it with item.setSelected. It sets no dirty bit, so
        // the write does not schedule a rebind.
        @Override
        public void onChange() {
            // Inverse of BindingUtils.getChecked(cbCheck) is item.setSelected()
            boolean cbCheckLookupListenerValue = com.ixvator.pms.utils.BindingUtils.getChecked(cbCheck);
            // item
            KraListRowsItem itemModel = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (itemModel) != (null);
            // With no item bound the toggle is dropped: the checkbox shows its new state, but no
            // model records it.
            if (itemJavaLangObjectNull) {


                itemModel.setSelected(((boolean) (cbCheckLookupListenerValue)));
            }
        }
    };

    public RowKraSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // In the six slots, 0 is the root, 1 the checkbox, 2 the heading, 3 the subheading, 4 the
        // status text and 5 the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowKraSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.cbCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeading.setTag(null);
        this.tvStatus.setTag(null);
        this.tvSubHeading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixvator.pms.generated.callback.OnClickListener(this, 1);
        // mCallback3 has just been created with source id 1 and this instance as its Listener.
        // This first invalidation schedules the pass that attaches it to the checkbox.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-rebind bit 0x8 alone, which makes
                // executeBindings refresh the item-derived views and reattach both checkbox
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR variable id; an unknown id returns false and changes no field.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((KraListRowsItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.listner == variableId) {
            setListner((OnItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1, notifies observers of BR.item and requests a rebind; the
     * views change only when executeBindings runs.
     */
    public void setItem(@Nullable KraListRowsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no view update, so a new position changes nothing on screen; it is read
     * only at click time. For example, setPosition(3) leaves a mask of 0x2, 0x2 & 0x9 is 0, and no
     * view setter runs.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4; like position, the listener is pushed to no view and takes effect on the next
     * click.
     */
    public void setListner(@Nullable OnItemClick Listner) {
        this.mListner = Listner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and then zeroed under the lock. A setter that runs during the
            // rest of this method sets a fresh bit and causes another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KraListRowsItem item = mItem;
        java.lang.Integer position = mPosition;
        OnItemClick listner = mListner;

        boolean itemSelected = false;
        java.lang.String itemGetName = null;
        java.lang.String itemGetWeightage = null;
        java.lang.Double itemGetWeightage1 = null;
        java.lang.String itemGetDescription = null;

        // The mask 0x9 means item (0x1) or full rebind (0x8). With a null item the locals keep
        // false and null, so the checkbox is unchecked and every text is set to null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.isSelected()
                    itemSelected = item.isSelected();
                    // read item.getName()
                    itemGetName = item.getName();
                    // read item.getWeightage()
                    itemGetWeightage1 = item.getWeightage();
                    // read item.getDescription()
                    itemGetDescription = item.getDescription();
                }


                // The weightage Double is shown through Double.toString: 25.0 becomes "25.0" and
                // 12.5 becomes "12.5". A null weightage leaves the status text null.
                if (itemGetWeightage1 != null) {
                    // read item.getWeightage().toString()
                    itemGetWeightage = itemGetWeightage1.toString();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.ixvator.pms.utils.BindingUtils.setChecked(this.cbCheck, itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading, itemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemGetWeightage);
            // The description is set through a binding method of KraSelectionListAdapter instead
            // of a plain setText.
            com.ixvator.pms.adapters.review.KraSelectionListAdapter.setDescription(this.tvSubHeading, itemGetDescription);
        }
        // Listeners are attached only on a full rebind (after construction or after
        // invalidateAll), not on each item change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Connects the checkbox to cbCheckcheckedAttrChanged so that user toggles reach
            // item.setSelected.
            com.ixvator.pms.utils.BindingUtils.setCheckedListener(this.cbCheck, cbCheckcheckedAttrChanged);
            this.cbCheck.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        KraListRowsItem item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // listner != null
        boolean listnerJavaLangObjectNull = false;
        // listner
        OnItemClick listner = mListner;



        // The fields were copied to locals first, so the null check and the call see the same
        // listener. sourceId is not consulted because this binding has only one callback.
        listnerJavaLangObjectNull = (listner) != (null);
        if (listnerJavaLangObjectNull) {


            // The receiver gets the clicked view, the current position and the current item;
            // either of the last two may be null.
            listner.onClick((callbackArg_0), position, item);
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
