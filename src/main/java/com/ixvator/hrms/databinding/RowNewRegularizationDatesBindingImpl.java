/*
 * Maps the inflated regularization row into the parent class's fields and keeps the expand state
 * of the bound AttendanceDetailsItem shown on screen. Changes are recorded as bits in mDirtyFlags:
 * 0x1, 0x2 and 0x4 for the three included time rows, 0x8 for setData and 0x10 for invalidateAll.
 * requestRebind leads to executeBindings, which takes and clears those bits, updates the expand
 * icon and the detail group when 0x8 or 0x10 is set, and then runs the pending bindings of the
 * three included rows. The item's isExpanded value is the only data this class reads.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.pojo.request.AttendanceDetailsItem;
import com.ixvator.hrms.R;

public class RowNewRegularizationDatesBindingImpl extends RowNewRegularizationDatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an array of 18 slots; this records that the view in slot 1 contains
        // three row_time_count includes whose bindings land in slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1
            , new String[] {"row_time_count", "row_time_count", "row_time_count"}
            , new int[] {4, 5, 6}
            , new int[] {R.layout.row_time_count, R.layout.row_time_count, R.layout.row_time_count});
        // Views with ids go into slots 7 to 17; slots 0 to 3 have no id entry here, and the
        // constructor takes them and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_check, 7);
        sViewsWithIds.put(R.id.ll_date, 8);
        sViewsWithIds.put(R.id.tvMonth, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
        sViewsWithIds.put(R.id.tvDay, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tvTime, 13);
        sViewsWithIds.put(R.id.tvStatus, 14);
        sViewsWithIds.put(R.id.vw_breakup_detail, 15);
        sViewsWithIds.put(R.id.ll_detail, 16);
        sViewsWithIds.put(R.id.tvReason, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Group whose visibility follows the item's expanded flag in executeBindings.
     */
    @Nullable
    private final androidx.constraintlayout.widget.Group mboundView3;

    public RowNewRegularizationDatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RowNewRegularizationDatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three included time rows, whose changes arrive in
        // onFieldChange as local ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.ixvator.hrms.databinding.RowTimeCountBinding) bindings[4]
            , (com.ixvator.hrms.databinding.RowTimeCountBinding) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.ixvator.hrms.databinding.RowTimeCountBinding) bindings[6]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[17]
            , (android.view.View) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (android.view.View) bindings[15]
            );
        this.clParent.setTag(null);
        this.ivExpand.setTag(null);
        // Registering the included holders ties them to this binding, so changes inside them are
        // reported back through onFieldChange.
        setContainedBinding(this.llActualClockin);
        setContainedBinding(this.llActualClockout);
        setContainedBinding(this.llTotalHours);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first pass applies the current item, which starts as null:
        // the icon becomes ic_down_24 and the group GONE until setData supplies an expanded item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x10 alone is enough because executeBindings
                // treats it like a data change through the 0x18 mask.
                mDirtyFlags = 0x10L;
        }
        // Included rows are invalidated too, so a full refresh redraws them rather than only this
        // row's own views.
        llActualClockin.invalidateAll();
        llActualClockout.invalidateAll();
        llTotalHours.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this row or any of the three included rows still has work; the children are
            // checked only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llActualClockin.hasPendingBindings()) {
            return true;
        }
        if (llActualClockout.hasPendingBindings()) {
            return true;
        }
        if (llTotalHours.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding uses for the data variable, the same id setData passes to
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.request.AttendanceDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AttendanceDetailsItem Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set even when the same item is passed again, so each call causes one more
            // pass over the expand state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llActualClockin.setLifecycleOwner(lifecycleOwner);
        llActualClockout.setLifecycleOwner(lifecycleOwner);
        llTotalHours.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each included row's local id to its handler; an unknown id returns false, meaning
        // no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLlActualClockout((com.ixvator.hrms.databinding.RowTimeCountBinding) object, fieldId);
            case 1 :
                return onChangeLlTotalHours((com.ixvator.hrms.databinding.RowTimeCountBinding) object, fieldId);
            case 2 :
                return onChangeLlActualClockin((com.ixvator.hrms.databinding.RowTimeCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlActualClockout(com.ixvator.hrms.databinding.RowTimeCountBinding LlActualClockout, int fieldId) {
        // Only field id 0 marks the row dirty; any other field change reported by the included row
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlTotalHours(com.ixvator.hrms.databinding.RowTimeCountBinding LlTotalHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlActualClockin(com.ixvator.hrms.databinding.RowTimeCountBinding LlActualClockin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while bindings run
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.request.AttendanceDetailsItem data = mData;
        java.lang.Boolean javaLangBooleanDataIsExpanded = null;
        boolean dataIsExpanded = false;
        int androidxDatabindingViewDataBindingSafeUnboxDataIsExpandedViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable ivExpandAndroidAppCompatResourcesGetDrawableIvExpand = null;

        // 0x18 covers setData (0x8) and invalidateAll (0x10); a pass caused only by the included
        // rows (0x1 to 0x4) skips this block and leaves the icon and group as they were.
        if ((dirtyFlags & 0x18L) != 0) {


            // A null item and a null isExpanded both unbox to false, so either one shows the
            // collapsed state.
            if (data != null) {
                // read data.isExpanded()
                javaLangBooleanDataIsExpanded = data.isExpanded();
            }
            // read safeUnbox(data.isExpanded())
            dataIsExpanded = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanDataIsExpanded);
            if((dirtyFlags & 0x18L) != 0) {
                if(dataIsExpanded) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read safeUnbox(data.isExpanded()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxDataIsExpandedViewVISIBLEViewGONE = ((dataIsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read safeUnbox(data.isExpanded()) ? @drawable/ic_arrow_up_24 : @drawable/ic_down_24
            ivExpandAndroidAppCompatResourcesGetDrawableIvExpand = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExpand.getContext(),((dataIsExpanded) ? (R.drawable.ic_arrow_up_24) : (R.drawable.ic_down_24)));
        }
        // Example: isExpanded true gives the group VISIBLE and the ic_arrow_up_24 icon; false or
        // null gives GONE and ic_down_24.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivExpand, ivExpandAndroidAppCompatResourcesGetDrawableIvExpand);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataIsExpandedViewVISIBLEViewGONE);
        }
        // The included rows run here on every pass, whatever bits were set, so their own pending
        // changes are applied in the same pass as this row's.
        executeBindingsOn(llActualClockin);
        executeBindingsOn(llActualClockout);
        executeBindingsOn(llTotalHours);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
