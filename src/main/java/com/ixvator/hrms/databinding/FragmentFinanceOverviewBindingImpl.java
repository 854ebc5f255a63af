package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvator.hrms.R;

/**
 * Binds fragment_finance_overview: every view of the layout is found by its id (slot 0 is the root).
 */
public class FragmentFinanceOverviewBindingImpl extends FragmentFinanceOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_download, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btnViewAll, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.crdQuickLink, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.decrementMonth, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.groupDataView, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.groupNoDataView, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.guideline, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.incrementMonth, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.progressBar, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rvQuickLink, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.spYear, 11);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_no_data, 12);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvQuickLinks, 13);
        sViewsWithIds.put(com.ixvator.hrms.R.id.vpSalaryDetail, 14);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public FragmentFinanceOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentFinanceOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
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
