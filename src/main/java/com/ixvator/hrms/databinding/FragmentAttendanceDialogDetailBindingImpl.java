/*
 * Fills the attendance detail dialog fields from a five-slot view array and keeps its two included
 * week-off row bindings in step with it. The root LinearLayout in slot 0 carries both includes, in
 * slots 1 and 2, while the two recycler lists are found by id in slots 3 and 4. Each included
 * binding is an observed local field with its own dirty bit: holidayView is field 0 and
 * weekoffView is field 1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all pass on to both children.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

@SuppressWarnings("unchecked")
public class FragmentAttendanceDialogDetailBindingImpl extends FragmentAttendanceDialogDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes use row_weekoff_list. The first entry goes to slot 1, which the
        // constructor passes as holidayView, and the second to slot 2, passed as weekoffView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"row_weekoff_list", "row_weekoff_list"},
                new int[]{1, 2}, new int[]{R.layout.row_weekoff_list, R.layout.row_weekoff_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_attendance_list, 3);
        sViewsWithIds.put(R.id.rv_punch_history, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 means the holiday row changed, 0x2 the week-off row changed and 0x4 a full rebind;
     * -1 keeps all bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAttendanceDialogDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAttendanceDialogDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.ixvator.hrms.databinding.RowWeekoffListBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.ixvator.hrms.databinding.RowWeekoffListBinding) bindings[2]
        );
        // Each include is registered as contained, so its rebind requests pass through this
        // binding.
        setContainedBinding(this.holidayView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.weekoffView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        holidayView.invalidateAll();
        weekoffView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (holidayView.hasPendingBindings()) {
            return true;
        }
        // Either child with pending work makes this binding pending.
        if (weekoffView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        holidayView.setLifecycleOwner(lifecycleOwner);
        weekoffView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field ids follow include order: 0 is the holiday row and 1 is the week-off row.
                return onChangeHolidayView((com.ixvator.hrms.databinding.RowWeekoffListBinding) object, fieldId);
            case 1:
                return onChangeWeekoffView((com.ixvator.hrms.databinding.RowWeekoffListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHolidayView(com.ixvator.hrms.databinding.RowWeekoffListBinding HolidayView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeekoffView(com.ixvator.hrms.databinding.RowWeekoffListBinding WeekoffView, int fieldId) {
        // Field id 0 means the whole row binding changed; it sets only this row's bit, 0x2, and
        // leaves the holiday bit alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first lets changes raised while the children execute mark fresh bits. Both
            // rows are then bound, the holiday row first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(holidayView);
        executeBindingsOn(weekoffView);
    }
}
