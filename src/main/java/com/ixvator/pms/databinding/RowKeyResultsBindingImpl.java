/*
 * Binds one editable key-result row. Three TextInputEditText fields show and edit a KrasItem's
 * krName, startTarget and endTarget, the from and to input layouts are filled through
 * AddObjectiveAdapter.operatorValue, and the add and delete buttons are shown or hidden from
 * isAddVisible and size. Each setter stores its value, ORs in its own dirty bit (item 0x1,
 * isAddVisible 0x2, size 0x4) and requests a rebind. executeBindings then snapshots and clears the
 * flags and updates only the views whose bits are set. Bit 0x8, set by invalidateAll, also
 * installs text watchers whose listeners copy typed text back into the current item.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;

public class RowKeyResultsBindingImpl extends RowKeyResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id get slots 8 to 11; slots 0 to 7 hold the root, the three edit
        // texts, tiFrom, tiTo and the two buttons, as the constructor casts show, for 12 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ti_kr, 8);
        sViewsWithIds.put(R.id.ti_measurement, 9);
        sViewsWithIds.put(R.id.ti_operator, 10);
        sViewsWithIds.put(R.id.ti_unit_type, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.krName
            //         is item.setKrName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.ixvator.pms.pojo.KrasItem item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setKrName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for the second field, into item.startTarget.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.startTarget
            //         is item.setStartTarget((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // item
            com.ixvator.pms.pojo.KrasItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setStartTarget(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for the third field, into item.endTarget.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.endTarget
            //         is item.setEndTarget((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.ixvator.pms.pojo.KrasItem item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setEndTarget(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public RowKeyResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12 slots from the layout and from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowKeyResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[8]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[9]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[10]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[11]
            );
        this.btnAdd.setTag(null);
        this.btnDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.tiFrom.setTag(null);
        this.tiTo.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x8 only, which refreshes every view and installs the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8: 0x8 & 0xa, 0x8 & 0xc and 0x8 & 0x9
                // are all nonzero, so this one bit refreshes everything.
                mDirtyFlags = 0x8L;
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
        // Dispatches by BR id; an unknown id returns false and stores nothing, and a value of the
        // wrong type fails its cast.
        if (BR.item == variableId) {
            setItem((com.ixvator.pms.pojo.KrasItem) variable);
        }
        else if (BR.isAddVisible == variableId) {
            setIsAddVisible((java.lang.Boolean) variable);
        }
        else if (BR.size == variableId) {
            setSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvator.pms.pojo.KrasItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits from other setters or from invalidateAll until the next pass; the same
            // holds for the two setters below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setIsAddVisible(@Nullable java.lang.Boolean IsAddVisible) {
        this.mIsAddVisible = IsAddVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isAddVisible);
        super.requestRebind();
    }
    public void setSize(@Nullable java.lang.Integer Size) {
        this.mSize = Size;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.size);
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
            // Snapshot then clear under the lock; a setter called during the pass sets a new bit
            // and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetKrName = null;
        java.lang.String itemGetEndTarget = null;
        // Each field is read once into a local, so this pass works from one consistent set of
        // values.
        com.ixvator.pms.pojo.KrasItem item = mItem;
        java.lang.String itemGetStartTarget = null;
        java.lang.Boolean isAddVisible = mIsAddVisible;
        int androidxDatabindingViewDataBindingSafeUnboxSize = 0;
        java.lang.Integer size = mSize;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAddVisible = false;
        int sizeBtnDeleteAndroidViewViewVISIBLEBtnDeleteAndroidViewViewGONE = 0;
        int isAddVisibleBtnAddAndroidViewViewVISIBLEBtnAddAndroidViewViewGONE = 0;

        // Runs when isAddVisible changed or on invalidate; null unboxes to false, so null gives
        // GONE for btnAdd.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isAddVisible)
                androidxDatabindingViewDataBindingSafeUnboxIsAddVisible = androidx.databinding.ViewDataBinding.safeUnbox(isAddVisible);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAddVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(isAddVisible) ? View.VISIBLE : View.GONE
            isAddVisibleBtnAddAndroidViewViewVISIBLEBtnAddAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsAddVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when size changed or on invalidate; size 2 gives 2 > 1 and VISIBLE, while size 1, 0
        // or null gives GONE for btnDelete.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(size)
                androidxDatabindingViewDataBindingSafeUnboxSize = androidx.databinding.ViewDataBinding.safeUnbox(size);
                // read androidx.databinding.ViewDataBinding.safeUnbox(size) > 1
                boolean androidxDatabindingViewDataBindingSafeUnboxSize1 = (androidxDatabindingViewDataBindingSafeUnboxSize) > (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSize1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(size) > 1 ? View.VISIBLE : View.GONE
            sizeBtnDeleteAndroidViewViewVISIBLEBtnDeleteAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSize1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The getters are called only for a non-null item; otherwise all three strings stay null
        // and the fields receive null text.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.krName
                    itemGetKrName = item.getKrName();
                    // read item.endTarget
                    itemGetEndTarget = item.getEndTarget();
                    // read item.startTarget
                    itemGetStartTarget = item.getStartTarget();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnAdd.setVisibility(isAddVisibleBtnAddAndroidViewViewVISIBLEBtnAddAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnDelete.setVisibility(sizeBtnDeleteAndroidViewViewVISIBLEBtnDeleteAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemGetKrName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGetStartTarget);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemGetEndTarget);
            // Both layouts receive the whole item, with 0 and 1 as the last argument; this runs
            // even when item is null.
            com.ixvator.pms.adapters.AddObjectiveAdapter.operatorValue(this.tiFrom, item, 0);
            com.ixvator.pms.adapters.AddObjectiveAdapter.operatorValue(this.tiTo, item, 1);
        }
        // Watchers attach only on bit 0x8, so setItem (bit 0x1) keeps the existing listeners; they
        // read mItem when text changes and so follow the new item.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is given; the three null callbacks add no other hooks to
            // the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isAddVisible
        flag 2 (0x4L): size
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(size) > 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(size) > 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(isAddVisible) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(isAddVisible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
