/*
 * Binds the dashboard layout's views to slots in a 26-entry array and attaches two included
 * layouts, a clock-in card and a grace-time card, as child bindings. The static tables fix where
 * each view lands: the includes go to slots 12 and 13, twelve id-tagged views go to slots 14 to
 * 25, and slots 0 to 11 hold the root, containers and optional placeholder bindings. The layout
 * has no variables of its own, so a rebind only forwards to the two children. mDirtyFlags, read
 * and written under this object's lock, records which child changed or whether everything must
 * rebind, and executeBindings clears it.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Sized to the 26 slots. setIncludes(1, ..., {12}, ...) means the view in slot 1 contains
        // the clock_in_card include, whose binding goes in slot 12; in the same way slot 5 holds
        // gracetime_layout, bound into slot 13.
        sIncludes.setIncludes(1, new String[] {"clock_in_card"}, new int[] {12}, new int[] {com.ixvator.hrms.R.layout.clock_in_card});
        sIncludes.setIncludes(5, new String[] {"gracetime_layout"}, new int[] {13}, new int[] {com.ixvator.hrms.R.layout.gracetime_layout});
        // Maps view ids to slots; for example R.id.sr_home lands in slot 14, which the constructor
        // casts and passes on as the SwipeRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sr_home, 14);
        sViewsWithIds.put(R.id.poppinsTextView, 15);
        sViewsWithIds.put(R.id.adsPager1, 16);
        sViewsWithIds.put(R.id.summaryLayout, 17);
        sViewsWithIds.put(R.id.rv_insights, 18);
        sViewsWithIds.put(R.id.summary_shimmer_view_container, 19);
        sViewsWithIds.put(R.id.upComingLayout, 20);
        sViewsWithIds.put(R.id.rv_celebrations, 21);
        sViewsWithIds.put(R.id.upcomming_shimmer_view_container, 22);
        sViewsWithIds.put(R.id.insightLayout, 23);
        sViewsWithIds.put(R.id.rv_team_insights, 24);
        sViewsWithIds.put(R.id.insights_shimmer_view_container, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.ixvator.hrms.databinding.SummaryDataPlaceholderLayoutBinding mboundView21;
    @Nullable
    private final com.ixvator.hrms.databinding.SummaryDataPlaceholderLayoutBinding mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding mboundView31;
    @Nullable
    private final com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding mboundView41;
    @Nullable
    private final com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding mboundView42;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4. Bit 0x1 means the grace card changed, 0x2 means the
     * clock-in card changed, and 0x4 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 26-entry array using sIncludes and
        // sViewsWithIds; the private constructor then casts each entry by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is crdGrace and field 1 is
        // clockInLayout, matching onFieldChange. Each argument is read from its slot, so the slot
        // numbers, not the argument order, must agree with sViewsWithIds and sIncludes.
        super(bindingComponent, root, 2
            , (com.ixvator.base.utils.AutoScrollViewPager) bindings[16]
            , (com.ixvator.hrms.databinding.ClockInCardBinding) bindings[12]
            , (com.ixvator.hrms.databinding.GracetimeLayoutBinding) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[25]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
            );
        // Registers both child bindings so changes inside them reach onFieldChange and they rebind
        // together with this one.
        setContainedBinding(this.clockInLayout);
        setContainedBinding(this.crdGrace);
        // Clears the view tag that mapBindings read, so the view keeps no binding marker.
        this.graceLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slots 6 to 11 hold placeholder layouts that may be absent from the mapped array; each is
        // bound only when its slot is non-null, otherwise the field stays null.
        this.mboundView21 = (bindings[6] != null) ? com.ixvator.hrms.databinding.SummaryDataPlaceholderLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView22 = (bindings[7] != null) ? com.ixvator.hrms.databinding.SummaryDataPlaceholderLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (bindings[8] != null) ? com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView32 = (bindings[9] != null) ? com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (bindings[10] != null) ? com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView42 = (bindings[11] != null) ? com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding.bind((android.view.View) bindings[11]) : null;
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout flag. It is assigned rather than OR-ed, so any pending
                // child bits are dropped because a full pass covers them.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, since this layout's own rebind does nothing but
        // forward to them.
        clockInLayout.invalidateAll();
        crdGrace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flag is checked under the lock; the children are asked after the lock is
        // released, and either one having work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clockInLayout.hasPendingBindings()) {
            return true;
        }
        if (crdGrace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the method returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so anything they observe follows this fragment's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        clockInLayout.setLifecycleOwner(lifecycleOwner);
        crdGrace.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order used at construction, 0 for the grace card and 1 for the
        // clock-in card; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCrdGrace((com.ixvator.hrms.databinding.GracetimeLayoutBinding) object, fieldId);
            case 1 :
                return onChangeClockInLayout((com.ixvator.hrms.databinding.ClockInCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change sets bit 0x1 and returns true to request a rebind; a notification
     * for a single property returns false.
     */
    private boolean onChangeCrdGrace(com.ixvator.hrms.databinding.GracetimeLayoutBinding CrdGrace, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the grace card, but it sets bit 0x2.
     */
    private boolean onChangeClockInLayout(com.ixvator.hrms.databinding.ClockInCardBinding ClockInLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before forwarding, so a change that arrives while the children
            // execute sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings right away, within this binding's pass.
        executeBindingsOn(clockInLayout);
        executeBindingsOn(crdGrace);
    }
    /* flag mapping
        flag 0 (0x1L): crdGrace
        flag 1 (0x2L): clockInLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
