/*
 * Binds the leave-summary expansion row. It maps the inflated tree into an array of views, keeps a
 * bit set of dirty flags, and on each executeBindings pass turns data.isExpanded() into the expand
 * arrow's drawable and the visibility of a ConstraintLayout Group. Changes arrive through setData,
 * which marks 0x10, or invalidateAll, which sets 0x20; either bit makes executeBindings refresh
 * both views. The four included row_leave_count bindings are owned as children: invalidation,
 * pending checks, lifecycle owner and execution are forwarded to them. Their field changes set
 * bits 0x1 to 0x8, which alone do not refresh the arrow or group.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class RowLeaveSummaryExpansionLayoutBindingImpl extends RowLeaveSummaryExpansionLayoutBinding {

    /**
     * View index 1, llDetail, holds four row_leave_count includes whose bindings land at indices 4
     * to 7 of the 12-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"row_leave_count", "row_leave_count", "row_leave_count", "row_leave_count"},
            new int[] {4, 5, 6, 7},
            new int[] {com.ixvator.hrms.R.layout.row_leave_count, com.ixvator.hrms.R.layout.row_leave_count, com.ixvator.hrms.R.layout.row_leave_count, com.ixvator.hrms.R.layout.row_leave_count});
        // Views located by id get fixed slots 8 to 11, which the constructor casts back to their
        // types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_name, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_balance_label, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_balance, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.vw_breakup_detail, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;

    public RowLeaveSummaryExpansionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 12-element array laid out by sIncludes and
        // sViewsWithIds; the private constructor only hands out its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowLeaveSummaryExpansionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives one slot per nested binding, matching localFieldId 0 to 3 in
        // onFieldChange; bindings[6] becomes llAddedMonth and bindings[4] llCaryForward, so array
        // order is not field order.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.ixvator.hrms.databinding.RowLeaveCountBinding) bindings[6]
            , (com.ixvator.hrms.databinding.RowLeaveCountBinding) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.ixvator.hrms.databinding.RowLeaveCountBinding) bindings[7]
            , (com.ixvator.hrms.databinding.RowLeaveCountBinding) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Tags on views located during mapping are cleared once mapped, leaving getTag free for
        // other use.
        this.clParent.setTag(null);
        this.ivExpand.setTag(null);
        // setContainedBinding makes each included binding a child of this one, so it is executed
        // along with this binding.
        setContainedBinding(this.llAddedMonth);
        setContainedBinding(this.llCaryForward);
        this.llDetail.setTag(null);
        setContainedBinding(this.llPending);
        setContainedBinding(this.llUtilised);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Every pass starts fully dirty, so the first executeBindings sets the arrow and group
        // even if setData is never called; with mData null, isExpanded counts as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit and lies inside the 0x30 mask, so it alone
                // refreshes the arrow and group; assigning drops child bits 0x1 to 0x8, whose
                // bindings are invalidated directly below.
                mDirtyFlags = 0x20L;
        }
        llCaryForward.invalidateAll();
        llUtilised.invalidateAll();
        llAddedMonth.invalidateAll();
        llPending.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts too, since it runs as part of this binding's
        // pass.
        if (llCaryForward.hasPendingBindings()) {
            return true;
        }
        if (llUtilised.hasPendingBindings()) {
            return true;
        }
        if (llAddedMonth.hasPendingBindings()) {
            return true;
        }
        if (llPending.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "data" variable
        if (5 == variableId) {
            // A variable of another type throws ClassCastException at this cast.
            setData((com.ixvator.base.pojo.calendar.KmEmployeeLeaveSummaryItem) variable);
        }
        else {
            // Any other id is reported unhandled and the value is not kept.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixvator.base.pojo.calendar.KmEmployeeLeaveSummaryItem Data) {
        // The field is written before the flag so the pass requested below reads the new item.
        this.mData = Data;
        synchronized(this) {
            // 0x10 marks data changed; it is inside the 0x30 mask, so the next executeBindings
            // recomputes isExpanded.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llCaryForward.setLifecycleOwner(lifecycleOwner);
        llUtilised.setLifecycleOwner(lifecycleOwner);
        llAddedMonth.setLifecycleOwner(lifecycleOwner);
        llPending.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 are the nested bindings in the order utilised, added month, carry
        // forward, pending; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlUtilised((com.ixvator.hrms.databinding.RowLeaveCountBinding) object, fieldId);
            case 1 :
                return onChangeLlAddedMonth((com.ixvator.hrms.databinding.RowLeaveCountBinding) object, fieldId);
            case 2 :
                return onChangeLlCaryForward((com.ixvator.hrms.databinding.RowLeaveCountBinding) object, fieldId);
            case 3 :
                return onChangeLlPending((com.ixvator.hrms.databinding.RowLeaveCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlUtilised(com.ixvator.hrms.databinding.RowLeaveCountBinding LlUtilised, int fieldId) {
        // Only fieldId 0 is tracked; returning true asks the library for a rebind, but bit 0x1 is
        // outside the 0x30 mask, so the arrow and group keep their values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlAddedMonth(com.ixvator.hrms.databinding.RowLeaveCountBinding LlAddedMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlCaryForward(com.ixvator.hrms.databinding.RowLeaveCountBinding LlCaryForward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlPending(com.ixvator.hrms.databinding.RowLeaveCountBinding LlPending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setData arriving during this pass
            // sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once into a local, so the whole pass uses one item even if setData runs
        // meanwhile.
        com.ixvator.base.pojo.calendar.KmEmployeeLeaveSummaryItem data = mData;
        android.graphics.drawable.Drawable dataIsExpandedDrawable = null;
        int dataVisibility = 0;
        boolean dataIsExpanded = false;

        // After setData alone dirtyFlags is 0x10, and 0x10 & 0x30 is non-zero, so both views
        // update; after only a child change, 0x1 & 0x30 is zero and this block is skipped.
        if ((dirtyFlags & 0x30L) != 0) {



                    // read data.isExpanded()
                    dataIsExpanded = ((data != null) ? data.isExpanded() : false);
            if((dirtyFlags & 0x30L) != 0) {
                if(dataIsExpanded) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if((dirtyFlags & 0x30L) != 0) {
                    if(dataIsExpanded) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (data.isExpanded()) ? @drawable/ic_arrow_up_24 : @drawable/ic_down_24
                    dataIsExpandedDrawable = (dataIsExpanded) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExpand.getContext(), com.ixvator.hrms.R.drawable.ic_arrow_up_24)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivExpand.getContext(), com.ixvator.hrms.R.drawable.ic_down_24));


                    // read data.isExpanded() ? View.VISIBLE : View.GONE
                    dataVisibility = ((dataIsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Shows ic_arrow_up_24 when expanded and ic_down_24 otherwise, including when data is
            // null.
            ImageViewBindingAdapter.setImageDrawable(this.ivExpand, dataIsExpandedDrawable);
            // mboundView3 is a ConstraintLayout Group, so VISIBLE or GONE applies to every view it
            // references at once.
            this.mboundView3.setVisibility(dataVisibility);
        }
        // Nested bindings run on every pass, whatever this binding's flags, so their own pending
        // changes are flushed with this row.
        executeBindingsOn(llCaryForward);
        executeBindingsOn(llUtilised);
        executeBindingsOn(llAddedMonth);
        executeBindingsOn(llPending);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llUtilised
        flag 1 (0x2L): llAddedMonth
        flag 2 (0x4L): llCaryForward
        flag 3 (0x8L): llPending
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): data.isExpanded() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): data.isExpanded() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (data.isExpanded()) ? @drawable/ic_arrow_up_24 : @drawable/ic_down_24
        flag 9 (0x200L): (data.isExpanded()) ? @drawable/ic_arrow_up_24 : @drawable/ic_down_24
    flag mapping end*/
}
