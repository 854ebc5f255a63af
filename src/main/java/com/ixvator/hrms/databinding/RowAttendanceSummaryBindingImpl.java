package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

/**
 * Binds row_attendance_summary: every view of the layout is found by its id (slot 0 is the root).
 */
public class RowAttendanceSummaryBindingImpl extends RowAttendanceSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.clRootView, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.crd_attendence, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.crdLeave, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.crdShimmerAttendence, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.crdShimmerLeave, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.guideline, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.llAttendance, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.llLeave, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvCount2, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvCountMain, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvLeaveCount2, 11);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvLeaveCountMain, 12);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public RowAttendanceSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RowAttendanceSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            , (ShimmerFrameLayout) bindings[4]
            , (ShimmerFrameLayout) bindings[5]
            , (Guideline) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RobotoSemiboldTextView) bindings[9]
            , (RobotoSemiboldTextView) bindings[10]
            , (RobotoSemiboldTextView) bindings[11]
            , (RobotoSemiboldTextView) bindings[12]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
