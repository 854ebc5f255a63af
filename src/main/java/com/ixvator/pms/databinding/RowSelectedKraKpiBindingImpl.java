/*
 * Binds a KPI item to a selectable row: a check box shows the item's name and selected state, and
 * a text view shows its weightage. Setting the item ORs bit 0x1 into mDirtyFlags and asks for a
 * rebind; invalidateAll sets bit 0x4 and asks for a rebind. executeBindings takes and clears those
 * flags under the lock, then pushes values to the views. An empty name or a null weightage shows
 * the n_a string resource instead. The inverse listener is attached on a full rebind and writes
 * later check box changes back into the bound item's selected flag.
 */
package com.ixvator.pms.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;
import com.ixvator.pms.utils.BindingUtils;

/**
 * Both binding variables are covered: item drives the views, while position is only stored.
 */
public class RowSelectedKraKpiBindingImpl extends RowSelectedKraKpiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Kept only so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowSelectedKraKpiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root layout, 1 the check box and 2 the weight text
        // view; sViewsWithIds is null, so every slot is filled from binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowSelectedKraKpiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWeight.setTag(null);
        setRootTag(root);
        // Queues the first bind; without it the row would stay empty until an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4 passes every mask in executeBindings (0x5 and 0x4), so
                // the next pass rewrites all text and re-attaches the listener.
                mDirtyFlags = 0x4L;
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
            setItem((com.ixvator.pms.pojo.review.KpiItem) variable);
        }
        else if (BR.position == variableId) {
            // Any non-Integer value fails this cast with ClassCastException; null passes through.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixvator.pms.pojo.review.KpiItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x4 from invalidateAll, so a full rebind is not downgraded to an
            // item-only one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        // No dirty flag and no rebind request here, and executeBindings never reads mPosition, so
        // changing the position alone redraws nothing.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a setter called after this point sets fresh flags
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.pms.pojo.review.KpiItem Item = mItem;
        java.lang.String itemWeightage = null;
        boolean ItemSelected = false;
        java.lang.Boolean weightageItemNull = null;
        java.lang.String ItemWeightageString = null;
        java.lang.String ItemName = null;
        java.lang.Double ItemWeightage = null;
        java.lang.String javaLangStringItemNameString = null;
        boolean javaLangStringItemName = false;

        // 0x5 is item changed (0x1) or full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, selected stays false and name and weightage stay null, so the
                // row shows n_a twice with the box unchecked.
                if (Item != null) {
                    // read item.selected
                    ItemSelected = Item.getSelected();
                    // read item.name
                    ItemName = Item.getName();
                    // read item.weightage
                    ItemWeightage = Item.getWeightage();
                }


                    // read TextUtils.isEmpty(item.name)
                    javaLangStringItemName = TextUtils.isEmpty(ItemName);
                    // read item.weightage == null
                    weightageItemNull = (ItemWeightage) == (null);
                // Bits 0x8 to 0x40 are set only on the local copy to record which branch applies;
                // only 0x8 is tested later.
                if((dirtyFlags & 0x5L) != 0) {
                    if(javaLangStringItemName) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(weightageItemNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            if ((dirtyFlags & 0x5L) != 0) {
                    // read javaLangStringItemName ? @string/n_a : item.name
                    javaLangStringItemNameString = javaLangStringItemName ? checkBox.getResources().getString(R.string.n_a) : ItemName;
            }
        }
        // Runs only when weightage is non-null; for example a weightage of 2.5 becomes the text
        // "2.5" through Double.toString.
        if ((dirtyFlags & 0x8L) != 0) {

                if (ItemWeightage != null) {
                    // read item.weightage.toString()
                    ItemWeightageString = ItemWeightage.toString();
                }
        }
        // Example: item weightage null puts n_a in tvWeight; weightage 10.0 puts "10.0".
        if ((dirtyFlags & 0x5L) != 0) {

                    // read weightageItemNull ? @string/n_a : item.weightage
                    itemWeightage = (weightageItemNull) ? tvWeight.getResources().getString(R.string.n_a) : ItemWeightageString;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, javaLangStringItemNameString);
            com.ixvator.pms.utils.BindingUtils.setChecked(this.checkBox, ItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeight, itemWeightage);
        }
        // Only a full rebind sets 0x4, so the listener is attached once rather than on every item
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixvator.pms.utils.BindingUtils.setCheckedListener(this.checkBox, checkBoxcheckedAttrChanged);
        }
    }
    /**
     * Reads mItem at the moment of the change, so the state goes to whichever item is bound then;
     * with no item the change is dropped.
     */
    private InverseBindingListener checkBoxcheckedAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange() {
            // writes the checkbox state back to item.selected
            boolean checked = BindingUtils.getChecked(checkBox);
            // item != null
            boolean itemJavaLangObjectNull = false;
            com.ixvator.pms.pojo.review.KpiItem Item1 = null;



            Item1 = mItem;

            itemJavaLangObjectNull = (Item1) != (null);
            if (itemJavaLangObjectNull) {




                Item1.setSelected((checked));
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.weightage != null
        flag 4 (0x10L): item.weightage == null
        flag 5 (0x20L): !TextUtils.isEmpty(item.name)
        flag 6 (0x40L): TextUtils.isEmpty(item.name)
    flag mapping end*/
}
