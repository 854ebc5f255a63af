/*
 * Concrete data-binding class for the activity_reviews layout. A static table assigns each of ten
 * view ids a slot from 1 to 10. mapBindings fills an eleven-slot array from the view tree, and the
 * private constructor hands slots 1 to 10 to the superclass and keeps slot 0 as the root. A single
 * dirty flag, guarded by the object's lock, records whether a rebind is pending; executeBindings
 * only clears it.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.pms.R;

public class ActivityReviewsBindingImpl extends ActivityReviewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids are numbered 1 to 10, which is why 11 is passed
        // to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.hsv_chips, 5);
        sViewsWithIds.put(R.id.chipGroup, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.cl_filters, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.spFilter, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityReviewsBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the tree under root and places each view with a listed id into the
        // slot given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityReviewsBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The casts follow the superclass's parameter order, not the slot numbers. For example,
        // chipGroup comes from slot 6 and clFilters from slot 8, although they are the second and
        // third arguments.
        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1],
                (ChipGroup) bindings[6],
                (CardView) bindings[8],
                (HorizontalScrollView) bindings[5],
                (RobotoTextView) bindings[10],
                (TabLayout) bindings[4],
                (Toolbar) bindings[2],
                (PoppinsSemiBoldTextView) bindings[3],
                (View) bindings[9],
                (ViewPager2) bindings[7]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag from the layout is cleared before setRootTag(root) tags the root for this
        // binding.
        rootLayout.setTag(null);

        setRootTag(root);
        // invalidateAll sets the flag to 1 and calls requestRebind, so a first binding pass is
        // scheduled as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings return false afterwards,
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so a
        // change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
