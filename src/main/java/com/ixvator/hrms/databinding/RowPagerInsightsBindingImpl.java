/*
 * Concrete binding for row_pager_insights that finds the layout's views once and passes them to
 * the abstract parent; it declares no variables, so its binding work is only the handling of a
 * dirty flag. The constructor maps 9 view slots from the root, clears the locating tags on the
 * root and shimmer container, wraps the nested placeholder layout, and then marks everything
 * dirty. invalidateAll sets the flag to 1 and executeBindings resets it to 0, both under the
 * instance lock, and hasPendingBindings reads it under the same lock.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.UntouchableRecyclerView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

public class RowPagerInsightsBindingImpl extends RowPagerInsightsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final InsightsDataPlaceholderLayoutBinding mboundView1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0, 1 and 2 are filled by
        // mapBindings from other views of the layout, not from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.rvSummary, 4);
        sViewsWithIds.put(R.id.cl_more, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.llPlaceholder, 7);
        sViewsWithIds.put(R.id.grp_data, 8);
    }

    public RowPagerInsightsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest index, 8, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RowPagerInsightsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (Group) bindings[8], (NoDataView) bindings[7], (UntouchableRecyclerView) bindings[4], (LinearLayout) bindings[1], (RobotoSemiboldTextView) bindings[6], (PoppinsSemiBoldTextView) bindings[3]);
        // All bits are set until invalidateAll narrows the flag to 1; either value makes
        // hasPendingBindings return true.
        this.mDirtyFlags = -1L;
        this.mboundView0 = bindings[0] != null ? (CardView) bindings[0] : null;
        this.mboundView0.setTag((Object) null);
        Object placeholderView = bindings[2];
        // Slot 2 holds the root of the included placeholder layout, which is wrapped in its own
        // binding when present.
        this.mboundView1 = placeholderView != null ? (InsightsDataPlaceholderLayoutBinding) InsightsDataPlaceholderLayoutBinding.bind((View) placeholderView) : null;
        this.shimmerViewContainer.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
