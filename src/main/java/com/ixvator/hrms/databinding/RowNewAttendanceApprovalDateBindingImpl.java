/*
 * Finds the date row's views once, then answers setData or invalidateAll by recording dirty bits
 * and asking for a rebind. When bindings run, executeBindings reads isExpanded from the current
 * NewAttendanceItem. That flag picks the arrow drawable on ivExpand and the visibility of a
 * ConstraintLayout Group. mDirtyFlags is shared between the setters and executeBindings and is
 * only touched under the object's lock.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowNewAttendanceApprovalDateBindingImpl extends RowNewAttendanceApprovalDateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 have no entry because
     * mapBindings finds those views through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_date, 3);
        sViewsWithIds.put(R.id.tvMonth, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.tvDay, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
        sViewsWithIds.put(R.id.vw_breakup_detail, 9);
        sViewsWithIds.put(R.id.ll_detail, 10);
        sViewsWithIds.put(R.id.tvClockinLocationLabel, 11);
        sViewsWithIds.put(R.id.tvClockinLocation, 12);
        sViewsWithIds.put(R.id.tvClockOutLocation, 13);
        sViewsWithIds.put(R.id.tvReason, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public RowNewAttendanceApprovalDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index 0 to 14 used in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowNewAttendanceApprovalDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that mapBindings used to locate the views in slots 0 and 1.
        this.clParent.setTag(null);
        this.ivExpand.setTag(null);
        // The Group has no field in the parent class, so it is kept here; its visibility is the
        // only state it receives.
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass applies the arrow and
        // visibility even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: 0x2 is the full-refresh bit, and the 0x3 mask in
            // executeBindings tests it together with the data bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setData or invalidateAll, means an executeBindings pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id routed to setData; any other id leaves state untouched and returns false, so
        // callers can tell it was not handled.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.request.NewAttendanceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvator.base.pojo.request.NewAttendanceItem Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending full refresh (0x2) while adding the data bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are registered and there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setData arriving during this pass sets fresh
            // bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.request.NewAttendanceItem mData = this.mData;
        boolean dataExpanded = false;
        java.lang.Boolean dataIsExpanded3 = null;
        android.graphics.drawable.Drawable ivExpandAndroidxAppcompatContentResResourcesGetDrawableIvExpandContextDataExpandedIvExpandContextDataExpandedR23DrawableAndroidxAppcompatContentResResourcesGetDrawableIvExpandContextDataExpandedIvExpandContextDataExpandedR24Drawable = null;
        int mboundView2AndroidVisibilityGone = 0;

        // Either bit 0x1 or 0x2 recomputes everything from the current item.
        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox turns a null Boolean into false, so a null item or an unset flag shows
                // as collapsed.
                if (mData != null) {
                    // read data.isExpanded
                    dataIsExpanded3 = mData.isExpanded();
                }


                // read ViewDataBinding.safeUnbox(data.isExpanded)
                dataExpanded = androidx.databinding.ViewDataBinding.safeUnbox(dataIsExpanded3);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataExpanded) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                // read AppCompatResources.getDrawable(ivExpand.getContext(), data.isExpanded ? R.drawable.ic_arrow_up_24 : R.drawable.ic_down_24)
                ivExpandAndroidxAppcompatContentResResourcesGetDrawableIvExpandContextDataExpandedIvExpandContextDataExpandedR23DrawableAndroidxAppcompatContentResResourcesGetDrawableIvExpandContextDataExpandedIvExpandContextDataExpandedR24Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExpand.getContext(), dataExpanded ? R.drawable.ic_arrow_up_24 : R.drawable.ic_down_24);
            // read data.isExpanded ? View.VISIBLE : View.GONE
            mboundView2AndroidVisibilityGone = ((dataExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: isExpanded true gives ic_arrow_up_24 and a VISIBLE Group; false or null
            // gives ic_down_24 and GONE.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivExpand, ivExpandAndroidxAppcompatContentResResourcesGetDrawableIvExpandContextDataExpandedIvExpandContextDataExpandedR23DrawableAndroidxAppcompatContentResResourcesGetDrawableIvExpandContextDataExpandedIvExpandContextDataExpandedR24Drawable);
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityGone);
        }
    }
    /**
     * Declared all ones, but the constructor's invalidateAll call replaces it with 0x2 before the
     * instance is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
