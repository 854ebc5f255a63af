/*
 * Concrete binding for fragment_leaves that walks the inflated tree once into a 23-slot array,
 * passes thirteen id-bearing views up to the superclass and keeps the root scroll view, two linear
 * layouts and seven placeholder sub-bindings for itself. The id table maps resource ids to slots
 * 10 through 22, which the private constructor reads back by the same index. Pending work is a
 * single dirty bit: invalidateAll sets it and asks for a rebind, and executeBindings clears it. No
 * variable or observed field is handled, so a rebind only resets the flag.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class FragmentLeavesBindingImpl extends FragmentLeavesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each entry pairs a resource id with the array slot its view lands in, and each slot must
     * match the index the constructor casts; for example R.id.btn_download goes to slot 10, which
     * becomes btnDownload as a Button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_download, 10);
        sViewsWithIds.put(R.id.tv_total_leave_label, 11);
        sViewsWithIds.put(R.id.tv_total_leave_count, 12);
        sViewsWithIds.put(R.id.vw_total_leave, 13);
        sViewsWithIds.put(R.id.ll_placeholder_leaves, 14);
        sViewsWithIds.put(R.id.leave_balance_shimmer_view_container, 15);
        sViewsWithIds.put(R.id.rv_leaves, 16);
        sViewsWithIds.put(R.id.tv_recent_leaves, 17);
        sViewsWithIds.put(R.id.vw_recent_leaves, 18);
        sViewsWithIds.put(R.id.leave_history_shimmer_view_container, 19);
        sViewsWithIds.put(R.id.ll_placeholder_leaves_history, 20);
        sViewsWithIds.put(R.id.rv_leaves_history, 21);
        sViewsWithIds.put(R.id.tv_view_all, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.ixvator.hrms.databinding.LeavesDataPlaceholderLayoutBinding mboundView11;
    @Nullable
    private final com.ixvator.hrms.databinding.LeavesDataPlaceholderLayoutBinding mboundView12;
    @Nullable
    private final com.ixvator.hrms.databinding.LeavesDataPlaceholderLayoutBinding mboundView13;
    @Nullable
    private final com.ixvator.hrms.databinding.LeavesDataPlaceholderLayoutBinding mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.ixvator.hrms.databinding.LeavesHistoryDataPlaceholderLayoutBinding mboundView21;
    @Nullable
    private final com.ixvator.hrms.databinding.LeavesHistoryDataPlaceholderLayoutBinding mboundView22;
    @Nullable
    private final com.ixvator.hrms.databinding.LeavesHistoryDataPlaceholderLayoutBinding mboundView23;

    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor
     * calls invalidateAll, which then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentLeavesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size and must exceed the highest slot used, 22 for R.id.tv_view_all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentLeavesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (com.ixvator.base.utils.components.NoDataView) bindings[14]
            , (com.ixvator.base.utils.components.NoDataView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[17]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[12]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared here and then replaced by setRootTag at the end of the
        // constructor.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object childBinding_mboundView11 = bindings[3];
        // Slots 3 to 6 may be null when the tree lacks that view, in which case the sub-binding
        // stays null, matching its @Nullable field; otherwise bind attaches a
        // LeavesDataPlaceholderLayoutBinding to the found view.
        this.mboundView11 = childBinding_mboundView11 != null ? com.ixvator.hrms.databinding.LeavesDataPlaceholderLayoutBinding.bind((android.view.View) childBinding_mboundView11) : null;
        Object childBinding_mboundView12 = bindings[4];
        this.mboundView12 = childBinding_mboundView12 != null ? com.ixvator.hrms.databinding.LeavesDataPlaceholderLayoutBinding.bind((android.view.View) childBinding_mboundView12) : null;
        Object childBinding_mboundView13 = bindings[5];
        this.mboundView13 = childBinding_mboundView13 != null ? com.ixvator.hrms.databinding.LeavesDataPlaceholderLayoutBinding.bind((android.view.View) childBinding_mboundView13) : null;
        Object childBinding_mboundView14 = bindings[6];
        this.mboundView14 = childBinding_mboundView14 != null ? com.ixvator.hrms.databinding.LeavesDataPlaceholderLayoutBinding.bind((android.view.View) childBinding_mboundView14) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        Object childBinding_mboundView21 = bindings[7];
        // Same pattern for slots 7 to 9, but with LeavesHistoryDataPlaceholderLayoutBinding.
        this.mboundView21 = childBinding_mboundView21 != null ? com.ixvator.hrms.databinding.LeavesHistoryDataPlaceholderLayoutBinding.bind((android.view.View) childBinding_mboundView21) : null;
        Object childBinding_mboundView22 = bindings[8];
        this.mboundView22 = childBinding_mboundView22 != null ? com.ixvator.hrms.databinding.LeavesHistoryDataPlaceholderLayoutBinding.bind((android.view.View) childBinding_mboundView22) : null;
        Object childBinding_mboundView23 = bindings[9];
        this.mboundView23 = childBinding_mboundView23 != null ? com.ixvator.hrms.databinding.LeavesHistoryDataPlaceholderLayoutBinding.bind((android.view.View) childBinding_mboundView23) : null;
        // Stores this binding on the root so the library can later find it from that view.
        setRootTag(root);
        // Marks the single dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so the flag stays consistent
        // across hasPendingBindings, invalidateAll and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and the value is discarded; the method returns true
        // whatever is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 as the local field count, so no observed field exists to report
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, which leaves hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
