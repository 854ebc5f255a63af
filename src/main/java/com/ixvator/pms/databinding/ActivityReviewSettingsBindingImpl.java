/*
 * Concrete data-binding class for the activity_review_settings layout. A static table maps each
 * view id to a slot index. The public constructor has mapBindings fill a six-slot array from the
 * view tree, and the private one passes slots 1 to 5 to the superclass and keeps slot 0 as the
 * root. The dirty-flag methods track whether a rebind is pending, but executeBindings has nothing
 * to update beyond clearing the flag.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.pms.R;

public class ActivityReviewSettingsBindingImpl extends ActivityReviewSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so a rebind counts as pending from the start; the
     * constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take indices 1 to 5 and mapBindings is given an
        // array size of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public ActivityReviewSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityReviewSettingsBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        // The superclass takes appBar, tabs, toolbar, tvHeading, viewPager in that order, which
        // differs from the slot order, so the casts pick indices 1, 4, 2, 3, 5.
        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1],
                (TabLayout) bindings[4],
                (Toolbar) bindings[2],
                (PoppinsSemiBoldTextView) bindings[3],
                (ViewPager2) bindings[5]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag from the layout is cleared before setRootTag(root) tags the root for this
        // binding.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value across threads.
        synchronized (this) {
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
