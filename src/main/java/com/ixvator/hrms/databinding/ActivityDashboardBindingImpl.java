/*
 * Binds the dashboard layout's views and its included placeholder layouts into one object, and
 * keeps the two included clock-in card bindings in step with it. The public constructor lets
 * mapBindings fill a 31-slot array from the root view. It uses sViewsWithIds to place views found
 * by id and sIncludes to place the two included data-binding layouts. The private constructor then
 * casts each slot to a field. Dirty state lives in mDirtyFlags under the object's lock, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on both
 * clock-in card bindings after handling this binding's own state.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * All bits are set before the first invalidateAll, so hasPendingBindings reports true until
     * executeBindings clears it. It is read and written only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    // Shimmer Layouts
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout containerTop;

    /**
     * Nullable because its slot may be empty, in which case the constructor leaves it null instead
     * of calling bind.
     */
    @Nullable
    private final com.ixvator.hrms.databinding.ToolbarShimmerBinding toolbarShimmer;

    /**
     * Must be non-null: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
     * all use it without a null check, so slot 14 must be filled.
     */
    @NonNull
    private final com.ixvator.hrms.databinding.ClockInCardShimmerBinding clockInCardShimmer;

    @Nullable
    private final com.ixvator.hrms.databinding.BotomToolbarShimmerBinding bottomToolbarShimmer;

    @NonNull
    private final android.widget.LinearLayout containerMiddle;

    @Nullable
    private final com.ixvator.hrms.databinding.SummaryDataPlaceholderLayoutBinding summaryPlaceholder1;

    @Nullable
    private final com.ixvator.hrms.databinding.SummaryDataPlaceholderLayoutBinding summaryPlaceholder2;

    @NonNull
    private final android.widget.LinearLayout containerBottom;

    @Nullable
    private final com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding upcommingPlaceholder1;

    @Nullable
    private final com.ixvator.hrms.databinding.UpcommingDataPlaceholderLayoutBinding upcommingPlaceholder2;

    @Nullable
    private final com.ixvator.hrms.databinding.ToolbarShimmerBinding toolbarShimmerEnd;

    @NonNull
    private final com.ixvator.hrms.databinding.ClockInCardShimmerBinding clockInCardShimmerEnd;

    static {
        // Sized to the same 31 slots that mapBindings is asked to fill below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The layout included under the view in slot 2 is bound and stored in slot 14, and the
        // next line does the same for slot 5 into slot 15. Those two slots therefore hold
        // ClockInCardShimmerBinding objects rather than views, which is why the constructor casts
        // them directly instead of calling bind.
        sIncludes.setIncludes(2, new String[]{"clock_in_card_shimmer"}, new int[]{14}, new int[]{com.ixvator.hrms.R.layout.clock_in_card_shimmer});
        sIncludes.setIncludes(5, new String[]{"clock_in_card_shimmer"}, new int[]{15}, new int[]{com.ixvator.hrms.R.layout.clock_in_card_shimmer});
        // Maps view ids to their slot; for example R.id.btn_add goes to slot 19, which the
        // constructor passes to the parent as btnAdd.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.ivNotification, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.data_container, 16);
        sViewsWithIds.put(com.ixvator.hrms.R.id.toolbar, 17);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_logo, 18);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_add, 19);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_profile, 20);
        sViewsWithIds.put(com.ixvator.hrms.R.id.cl_update, 21);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ivUpdateBadge, 22);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvUpdateAbout, 23);
        sViewsWithIds.put(com.ixvator.hrms.R.id.guideline, 24);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_update, 25);
        sViewsWithIds.put(com.ixvator.hrms.R.id.nav_view, 26);
        sViewsWithIds.put(com.ixvator.hrms.R.id.shimmer_view_container, 27);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_error, 28);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_retry, 29);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_logout, 30);
    }

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every view and include into the slot array first, then hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {
        // Passing 0 local fields means no observable fields are tracked, so onFieldChange never
        // gets an id to handle. Each slot is cast to its declared type, so a view of a different
        // type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[19],        // btnAdd; 19
                (android.widget.Button) bindings[30],           // btnLogout; 30
                (android.widget.Button) bindings[29],           // btnRetry; 29
                (com.ixvator.base.utils.PoppinsTextView) bindings[25],        // btnUpdate; 25
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[21],     // clUpdate; 21
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],      // container; 0
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],     // DataContainer; 16
                (androidx.constraintlayout.widget.Guideline) bindings[24],           // guideline; 24
                (com.google.android.material.imageview.ShapeableImageView) bindings[18],     // ivLogo; 18
                (bindings[6] != null) ? MenuBadgeBinding.bind((android.view.View) bindings[6]) : null,      // ivNotification; 6
                (de.hdodenhof.circleimageview.CircleImageView) bindings[20],     // ivProfile; 20
                (android.widget.ImageView) bindings[22],        // ivUpdateBadge; 22
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[5],          // llPlaceholder; 5
                (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[26],    // navView; 26
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[27],      // shimmerViewContainer; 27
                (androidx.appcompat.widget.Toolbar) bindings[17],           // Toolbar; 17
                (com.ixvator.base.utils.RobotoTextView) bindings[28],         // tvError; 28
                (com.ixvator.base.utils.PoppinsTextView) bindings[23]         // tvUpdateAbout; 23
        );

        // --- Bind Top-Level Containers ---
        this.container.setTag(null); // Main root container of the layout
        this.llPlaceholder.setTag(null); // General container for the shimmer part

        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag the layout used to mark this view for binding; the view itself is kept
        // only as a reference.
        this.mboundView1.setTag(null);

        this.containerTop = (android.widget.LinearLayout) bindings[2];
        this.containerTop.setTag(null);

        // --- Bind Individual Shimmer Components ---

        // Toolbar Shimmer - bindings[7]
        this.toolbarShimmer = (bindings[7] != null) ? ToolbarShimmerBinding.bind((android.view.View) bindings[7]) : null;

        // Clock In Card Shimmer - bindings[14]
        this.clockInCardShimmer = (com.ixvator.hrms.databinding.ClockInCardShimmerBinding) bindings[14];
        // Registers the included binding as contained, so its own rebind requests are routed to
        // this binding.
        setContainedBinding(this.clockInCardShimmer);

        // Bottom Toolbar Shimmer - bindings[12]
        this.bottomToolbarShimmer = (bindings[12] != null) ? BotomToolbarShimmerBinding.bind((android.view.View) bindings[12]) : null;

        // Content Placeholder 1 - bindings[3] to containerMiddle
        this.containerMiddle = (android.widget.LinearLayout) bindings[3];
        this.containerMiddle.setTag(null);

        // Summary Placeholders 1 & 2 - bindings[8], bindings[9]
        this.summaryPlaceholder1 = (bindings[8] != null) ? SummaryDataPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.summaryPlaceholder2 = (bindings[9] != null) ? SummaryDataPlaceholderLayoutBinding.bind((android.view.View) bindings[9]) : null;

        // Content Placeholder 2 - bindings[4] to containerBottom
        this.containerBottom = (android.widget.LinearLayout) bindings[4];
        this.containerBottom.setTag(null);

        // Upcoming Placeholders 1 & 2 - bindings[10], bindings[11]
        this.upcommingPlaceholder1 = (bindings[10] != null) ? UpcommingDataPlaceholderLayoutBinding.bind((android.view.View) bindings[10]) : null;
        this.upcommingPlaceholder2 = (bindings[11] != null) ? UpcommingDataPlaceholderLayoutBinding.bind((android.view.View) bindings[11]) : null;

        // Toolbar Shimmer - bindings[13]
        this.toolbarShimmerEnd = (bindings[13] != null) ? ToolbarShimmerBinding.bind((android.view.View) bindings[13]) : null;

        // Clock In Card Shimmer - bindings[15]
        this.clockInCardShimmerEnd = (com.ixvator.hrms.databinding.ClockInCardShimmerBinding) bindings[15];
        // Same registration for the second clock-in card binding.
        setContainedBinding(this.clockInCardShimmerEnd);


        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Must run last because invalidateAll dereferences both clock-in card fields, which are
        // only assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending rebind; after construction only the value 1 is
            // used.
            mDirtyFlags = 1L;
        }
        // Invalidating the contained bindings too makes the next pass redo their bindings as well.
        clockInCardShimmer.invalidateAll();
        clockInCardShimmerEnd.invalidateAll();
        // Schedules a later call to executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock; the children are asked only when this
            // binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clockInCardShimmer.hasPendingBindings()) {
            return true;
        }
        if (clockInCardShimmerEnd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both contained bindings so they observe with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        clockInCardShimmer.setLifecycleOwner(lifecycleOwner);
        clockInCardShimmerEnd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists, so every change notification returns false and triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables; the argument is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so an invalidateAll that arrives during
            // this pass leaves a new pending rebind.
            mDirtyFlags = 0;
        }

        // executeBindingsOn runs each contained binding's pending bindings as part of this pass.
        executeBindingsOn(clockInCardShimmer);
        executeBindingsOn(clockInCardShimmerEnd);
    }
}
