package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * Binds activity_schedule_trip_list: every view of the layout is found by its id (slot 0 is the root).
 */
public class ActivityScheduleTripListBindingImpl extends ActivityScheduleTripListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_add, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_filter_view, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_placeholder, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_trips, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.spEmployee2, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tabs, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ti_date, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.toolbar, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_heading, 10);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityScheduleTripListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityScheduleTripListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (NoDataView) bindings[4]
            , (RecyclerView) bindings[5]
            , (SingleSpinnerSearch) bindings[6]
            , (TabLayout) bindings[7]
            , (IxvatorTextInputLayout) bindings[8]
            , (Toolbar) bindings[9]
            , (PoppinsBoldTextView) bindings[10]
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
