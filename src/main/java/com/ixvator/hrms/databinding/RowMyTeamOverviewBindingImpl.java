/*
 * Concrete binding for row_my_team_overview. It maps the view tree once and passes the root card
 * and four id-bearing text views to the parent constructor. Its single dirty bit only tracks
 * whether the initial binding pass has run, and executeBindings clears it without touching any
 * view.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowMyTeamOverviewBindingImpl extends RowMyTeamOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 4 hold the text views and the root card takes slot 0, which makes the five slots
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvIcon, 1);
        sViewsWithIds.put(R.id.tvOverviewName, 2);
        sViewsWithIds.put(R.id.tvEmployeeCount, 3);
        sViewsWithIds.put(R.id.tvRightChevron, 4);
    }
    // variables
    private long mDirtyFlags = -1L;

    public RowMyTeamOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowMyTeamOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[1]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[4]
            );
        // The root here is crdRow itself, so clearing its tag and then calling setRootTag leaves
        // the binding reference on that same card.
        this.crdRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   bitflag 0 (0x1L): null
// flag mapping end
