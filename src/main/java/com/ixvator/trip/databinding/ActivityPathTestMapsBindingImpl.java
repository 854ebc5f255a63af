/*
 * Concrete binding for activity_path_test_maps: one walk of the view tree fills a 13-slot array,
 * and the constructor casts each slot into the parent's fields. Two static tables fix the slots:
 * one maps view ids to slots 2 and 4 to 12, and the other places an included row_placeholder
 * layout at slot 3. Pending work is kept as a bitmask in mDirtyFlags. This binding declares no
 * variables, so a rebind only clears the flags and forwards to the nested itemError binding.
 * Invalidation, pending-binding checks and the lifecycle owner are all passed on to that child as
 * well.
 */
package com.ixvator.trip.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.trip.BR;
import com.ixvator.trip.R;

@SuppressLint("UnknownIdInLayout")
public class ActivityPathTestMapsBindingImpl extends ActivityPathTestMapsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 must equal the slot count given to mapBindings. setIncludes(1, ...) says the
        // view in slot 1 hosts an include of row_placeholder whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"row_placeholder"},
            new int[] {3},
            new int[] {com.ixvator.base.R.layout.row_placeholder});
        // Slot 0 is the root and slot 1 is the include's container. Those two are located through
        // their binding tags rather than through this id table.
        sViewsWithIds = new SparseIntArray();
        // itemProgress lands in slot 2 as a plain view and is wrapped with ItemLoadingBinding.bind
        // in the constructor, unlike itemError, which arrives already bound in slot 3.
        sViewsWithIds.put(R.id.itemProgress, 2);
        sViewsWithIds.put(R.id.appbar_lay, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tvHeading, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.map, 8);
        sViewsWithIds.put(R.id.tvEmployeeName, 9);
        sViewsWithIds.put(R.id.ll_schedule_details, 10);
        sViewsWithIds.put(R.id.rv_schedule_data, 11);
        sViewsWithIds.put(R.id.rv_dynamic_data, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public ActivityPathTestMapsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, so each index below must agree with the static tables or a
        // cast fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPathTestMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 means one observed local field, itemError, which arrives in onFieldChange
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.ixvator.base.databinding.RowPlaceholderBinding) bindings[3]
            , bindings[2] != null ? com.ixvator.base.databinding.ItemLoadingBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[9]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[6]
            );
        // This value is replaced straight away: invalidateAll at the end of the constructor sets
        // the flags to 0x2.
        this.mDirtyFlags = -1;
        // Registers the included binding as a child of this one, so it is tied to this binding's
        // rebind and lifecycle.
        setContainedBinding(this.itemError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that was used to find these views during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which has no variable and stands for a full refresh. The child is
                // invalidated too, before requestRebind, so both refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        itemError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is locked; the child's state is checked afterwards, outside the
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemError((com.ixvator.base.databinding.RowPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemError(com.ixvator.base.databinding.RowPlaceholderBinding ItemError, int fieldId) {
        // Only BR._all, meaning the whole child is invalid, sets flag 0. Any other field id
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child is rebound, so an invalidation
            // that arrives during executeBindingsOn sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        // Rebinding the included child is the only binding work this layout has.
        executeBindingsOn(itemError);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemError
        flag 1 (0x2L): null
    flag mapping end*/
}
