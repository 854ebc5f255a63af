/*
 * Holds the views of a bottom-sheet layout and tracks whether a rebind is pending, but binds no
 * variables and observes no fields. The public constructor walks the root once through
 * mapBindings, which uses sViewsWithIds to place each view in a 16-slot array. The private
 * constructor casts each slot and hands the views to the parent. It then calls invalidateAll to
 * schedule a rebind. executeBindings only clears the dirty flag, so no view content is set here.
 */
package com.ixvator.hrms.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class TraveldeskCategoryDetailBottomsheetBindingImpl extends com.ixvator.hrms.databinding.TraveldeskCategoryDetailBottomsheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Numbering starts at 1 because slot
        // 0 holds the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvCategory, 3);
        sViewsWithIds.put(R.id.rvFields, 4);
        sViewsWithIds.put(R.id.tvBookingDetailsLabel, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.tvDateOfReservationLabel, 7);
        sViewsWithIds.put(R.id.tvBookingIdLabel, 8);
        sViewsWithIds.put(R.id.tvBookedByLabel, 9);
        sViewsWithIds.put(R.id.tvTicketLabel, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.tvDateOfReservation, 12);
        sViewsWithIds.put(R.id.tvBookingId, 13);
        sViewsWithIds.put(R.id.tvBookedBy, 14);
        sViewsWithIds.put(R.id.tvTicket, 15);
    }

    public TraveldeskCategoryDetailBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 16 must cover index 15, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TraveldeskCategoryDetailBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so slot
        // numbers jump around in this list. The 0 is the count of observed local fields, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[15]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            );
        // Clears the root's own tag before setRootTag records this binding on the root, so the
        // binding can later be found from the view.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens inside synchronized(this).
        synchronized(this) {
                // Only bit 0 is used, and 0x1 means a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings first runs, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
