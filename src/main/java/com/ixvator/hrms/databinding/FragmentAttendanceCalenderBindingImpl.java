/*
 * Connects the attendance calendar layout to typed view fields and keeps its one included summary
 * widget in step with it. The public constructor calls mapBindings to walk the root view into a
 * 21-slot array, using sIncludes and sViewsWithIds to decide which view lands in which slot. The
 * private constructor then casts those slots into the parent's fields. A single dirty-flag word,
 * guarded by the instance lock, records pending work: invalidateAll and the summary widget's
 * change callback set bits, hasPendingBindings reads them, and executeBindings clears them before
 * running the included binding's own work.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

@SuppressWarnings("unchecked")
public class FragmentAttendanceCalenderBindingImpl extends FragmentAttendanceCalenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the LinearLayout kept in mboundView1, holds an include of
        // widget_attendance_summary_layout whose binding is stored in slot 2; 21 is the total slot
        // count and must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"widget_attendance_summary_layout"},
                new int[]{2}, new int[]{R.layout.widget_attendance_summary_layout});
        // Views with ids go to slots 3 through 20; slots 0 and 1 are not listed here, so
        // mapBindings finds them by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr_calender, 3);
        sViewsWithIds.put(R.id.cv_attandance, 4);
        sViewsWithIds.put(R.id.rv_insights, 5);
        sViewsWithIds.put(R.id.working_hourchart, 6);
        sViewsWithIds.put(R.id.tvIncompleteHourLabel, 7);
        sViewsWithIds.put(R.id.tvIncompleteHourcount, 8);
        sViewsWithIds.put(R.id.vwIncomleteHour, 9);
        sViewsWithIds.put(R.id.tvMissedPunchinLabel, 10);
        sViewsWithIds.put(R.id.tvMissedPunchinCount, 11);
        sViewsWithIds.put(R.id.vwMissedPunchIn, 12);
        sViewsWithIds.put(R.id.tvMissedPunchOutLabel, 13);
        sViewsWithIds.put(R.id.tvMissedPunchOutCount, 14);
        sViewsWithIds.put(R.id.vwMissedPunchOut, 15);
        sViewsWithIds.put(R.id.tvLatePunchinLabel, 16);
        sViewsWithIds.put(R.id.tvLatePunchInCount, 17);
        sViewsWithIds.put(R.id.vwLatePunchIn, 18);
        sViewsWithIds.put(R.id.tvEpoLabel, 19);
        sViewsWithIds.put(R.id.tvEpoCount, 20);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bit 0x1 marks a change in the summary widget and bit 0x2 marks a full rebind; starting at -1
     * keeps every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentAttendanceCalenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentAttendanceCalenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the summary binding at id 0. The casts follow
        // the parent's parameter order, not slot order, so slot 20 is passed before slot 19, for
        // example.
        super(bindingComponent, root, 1
                , (com.ixvator.base.utils.CalendarView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (com.ixvator.hrms.databinding.WidgetAttendanceSummaryLayoutBinding) bindings[2]
                , (com.ixvator.base.utils.RobotoTextView) bindings[20]
                , (com.ixvator.base.utils.RobotoTextView) bindings[19]
                , (com.ixvator.base.utils.RobotoTextView) bindings[7]
                , (com.ixvator.base.utils.PoppinsTextView) bindings[8]
                , (com.ixvator.base.utils.RobotoTextView) bindings[17]
                , (com.ixvator.base.utils.RobotoTextView) bindings[16]
                , (com.ixvator.base.utils.RobotoTextView) bindings[14]
                , (com.ixvator.base.utils.RobotoTextView) bindings[13]
                , (com.ixvator.base.utils.RobotoTextView) bindings[11]
                , (com.ixvator.base.utils.RobotoTextView) bindings[10]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[15]
                , (com.github.mikephil.charting.charts.BarChart) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to locate this view, since the view has no id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.summaryLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The flag is set before the child is invalidated and the rebind is requested, so a rebind
        // that runs at once already sees pending work.
        summaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included widget counts as pending here, even when this binding's own
        // flags are clear.
        if (summaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        summaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the summary binding, the only field the constructor's count of
                // 1 allows.
                return onChangeSummaryLayout((com.ixvator.hrms.databinding.WidgetAttendanceSummaryLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSummaryLayout(com.ixvator.hrms.databinding.WidgetAttendanceSummaryLayoutBinding SummaryLayout, int fieldId) {
        // Field id 0 stands for a change to the whole included binding. Any other id returns false
        // and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before delegating, so a change raised while the child binds sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(summaryLayout);
    }
}
