/*
 * Binds one collapsible travel-desk category row to a TravelDeskItemsItem. The constructor maps
 * the inflated views into an array through the static id table, hands them to the superclass
 * fields and schedules a first pass. setData stores the item and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the lock and,
 * when either bit is set, shows or hides clDetails and swaps the ivDown arrow by the item's
 * expanded state. mDirtyFlags is the only state shared between the setters and the binding pass,
 * and every access to it synchronizes on the binding.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowCollapsingTravedeskCategoryBindingImpl extends RowCollapsingTravedeskCategoryBinding {

    /**
     * Null because this row includes no other layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array passed to the private constructor;
        // slots 0 to 2 are not listed here, and the constructor clears the tags of the views it
        // takes from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCategoryName, 3);
        sViewsWithIds.put(R.id.llDetails, 4);
        sViewsWithIds.put(R.id.tvDepartFromLabel, 5);
        sViewsWithIds.put(R.id.tvDepartFrom, 6);
        sViewsWithIds.put(R.id.tvArriveAtLabel, 7);
        sViewsWithIds.put(R.id.tvArriveAt, 8);
        sViewsWithIds.put(R.id.tvCategoryLogo, 9);
        sViewsWithIds.put(R.id.rvCategories, 10);
        sViewsWithIds.put(R.id.tvBookingDetailsLabel, 11);
        sViewsWithIds.put(R.id.tvBookingStatus, 12);
        sViewsWithIds.put(R.id.tvDateOfReservationLabel, 13);
        sViewsWithIds.put(R.id.tvBookingIDLabel, 14);
        sViewsWithIds.put(R.id.tvBookedByLabel, 15);
        sViewsWithIds.put(R.id.tvTicketReservationLabel, 16);
        sViewsWithIds.put(R.id.guideline, 17);
        sViewsWithIds.put(R.id.tvDateOfReservation, 18);
        sViewsWithIds.put(R.id.tvBookingID, 19);
        sViewsWithIds.put(R.id.tvBookedBy, 20);
        sViewsWithIds.put(R.id.tvTicketReservation, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowCollapsingTravedeskCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one more than the highest slot index of 21 used in the table and
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RowCollapsingTravedeskCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so this binding registers no observable fields of its own.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[20]
            , (com.ixvator.base.utils.RobotoTextView) bindings[15]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[19]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[18]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[21]
            , (com.ixvator.base.utils.RobotoTextView) bindings[16]
            );
        // Views with bound attributes have their tags cleared once mapped, and the root gets this
        // binding's tag through setRootTag.
        this.clDetails.setTag(null);
        this.ivDown.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the current item, or the
        // collapsed defaults if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 falls inside the 0x3 mask that executeBindings
                // tests, so a pending setData is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass has been requested but executeBindings has not yet
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and nothing is stored.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.traveldesk.TravelDeskItemsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixvator.base.pojo.traveldesk.TravelDeskItemsItem Data) {
        // The reference is stored before the flag is set, so the pass that sees bit 0x1 also sees
        // the new item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 5, the same id setVariable accepts, then
        // schedules a pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.traveldesk.TravelDeskItemsItem data = mData;
        android.graphics.drawable.Drawable dataIsExpandedIvDownAndroidxAppcompatContentResDrawableIcCircularUpIvDownAndroidxAppcompatContentResDrawableIcCircularDown = null;
        boolean dataIsExpanded = false;
        int dataIsExpandedViewGONEViewVISIBLE = 0;

        // 0x3 is the data bit 0x1 plus the invalidate bit 0x2; after construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the row is computed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, dataIsExpanded stays false, giving the down icon and GONE;
                // safeUnbox also turns a null Boolean into false.
                if (data != null) {
                    // read data.isExpanded()
                    dataIsExpanded = androidx.databinding.ViewDataBinding.safeUnbox(data.isExpanded());
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsExpanded) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read data.isExpanded() ? ic_circular_up : ic_circular_down
                dataIsExpandedIvDownAndroidxAppcompatContentResDrawableIcCircularUpIvDownAndroidxAppcompatContentResDrawableIcCircularDown = ((dataIsExpanded) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivDown.getContext(), R.drawable.ic_circular_up)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivDown.getContext(), R.drawable.ic_circular_down)));
                // read data.isExpanded() ? View.VISIBLE : View.GONE
                dataIsExpandedViewGONEViewVISIBLE = ((dataIsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes the views only under the same mask that computed the values above, so untouched
        // flags leave the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clDetails.setVisibility(dataIsExpandedViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDown, dataIsExpandedIvDownAndroidxAppcompatContentResDrawableIcCircularUpIvDownAndroidxAppcompatContentResDrawableIcCircularDown);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
