/*
 * Fills in the fragment_new_dashboard binding: it maps each view ID to a slot, lets
 * ViewDataBinding.mapBindings collect the views of the inflated layout into an array, and hands
 * them to the superclass constructor in field order. No variable is stored and executeBindings
 * writes to no view, so the binding cycle only tracks a single dirty flag: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class FragmentNewDashboardBindingImpl extends FragmentNewDashboardBinding {

    /**
     * sIncludes is null, so mapBindings treats no child as an included layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 20 are indexes into the bindings array, and slot 0 is the root, which
        // needs no entry. For example R.id.webview goes to slot 20 and the constructor casts
        // bindings[20] to WebView for the webview field, so changing a number here means changing
        // the matching index below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_dashboard_filters, 1);
        sViewsWithIds.put(R.id.ti_dashboard_type, 2);
        sViewsWithIds.put(R.id.sp_dashboardType, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.sv_data_view, 5);
        sViewsWithIds.put(R.id.cl_my_dashboards, 6);
        sViewsWithIds.put(R.id.cl_welcome, 7);
        sViewsWithIds.put(R.id.tvWelcomeText, 8);
        sViewsWithIds.put(R.id.ivWelcomeTime, 9);
        sViewsWithIds.put(R.id.tvUsername, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        sViewsWithIds.put(R.id.widgetClockin, 12);
        sViewsWithIds.put(R.id.workBoxLayout, 13);
        sViewsWithIds.put(R.id.summaryWidget, 14);
        sViewsWithIds.put(R.id.recentActionsLayout, 15);
        sViewsWithIds.put(R.id.graceLayout, 16);
        sViewsWithIds.put(R.id.celebrationsLayout, 17);
        sViewsWithIds.put(R.id.holidayLayout, 18);
        sViewsWithIds.put(R.id.insightLayout, 19);
        sViewsWithIds.put(R.id.webview, 20);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentNewDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root plus the twenty mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentNewDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvator.hrms.components.CelebrationsWidget) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.ixvator.hrms.components.GraceTimeWidget) bindings[16]
            , (com.ixvator.hrms.components.HolidayWidget) bindings[18]
            , (com.ixvator.hrms.components.InsightWidget) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (com.ixvator.hrms.components.RecentActionsWidget) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.ixvator.hrms.components.AttendanceSummaryWidget) bindings[14]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[11]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[10]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[8]
            , (android.webkit.WebView) bindings[20]
            , (com.ixvator.hrms.components.ClockInWidget) bindings[12]
            , (com.ixvator.hrms.components.WorkboxWidget) bindings[13]
            );
        // bindings[0] holds the root, which must be a LinearLayoutCompat for this cast to succeed.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the layout marker, and setRootTag then stores this binding on
        // the root so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because executeBindings has nothing to update per field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set and the constructor resets it to 0x1, so this
        // stays true until executeBindings first runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, matching the local field count of 0 given to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Guarded by the same lock as invalidateAll and hasPendingBindings, so a reader on another
        // thread sees the flag cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
