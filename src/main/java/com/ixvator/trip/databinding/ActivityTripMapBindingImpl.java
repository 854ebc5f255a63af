package com.ixvator.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.trip.R;
import com.ixvator.trip.utils.OverviewSwipeRefreshLayout;
import com.ixvator.trip.utils.PoppinsBoldTextView;

/**
 * Binds activity_trip_map: every view of the layout is found by its id (slot 0 is the root).
 */
public class ActivityTripMapBindingImpl extends ActivityTripMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.trip.R.id.app_bar, 1);
        sViewsWithIds.put(com.ixvator.trip.R.id.linearLayoutCompat, 2);
        sViewsWithIds.put(com.ixvator.trip.R.id.map, 3);
        sViewsWithIds.put(com.ixvator.trip.R.id.remove_location_updates_button, 4);
        sViewsWithIds.put(com.ixvator.trip.R.id.request_location_updates_button, 5);
        sViewsWithIds.put(com.ixvator.trip.R.id.sr_home, 6);
        sViewsWithIds.put(com.ixvator.trip.R.id.toolbar, 7);
        sViewsWithIds.put(com.ixvator.trip.R.id.tv_heading, 8);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityTripMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityTripMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (FragmentContainerView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (OverviewSwipeRefreshLayout) bindings[6]
            , (Toolbar) bindings[7]
            , (PoppinsBoldTextView) bindings[8]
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
