/*
 * Concrete binding for row_post that binds no variables. It resolves the layout's views once,
 * passes them to RowPostBinding, and uses one dirty flag to take part in the rebind cycle.
 * Construction maps ids to slots, stores the views, clears the card's tag, tags the root and
 * requests a first rebind. After that, executeBindings only clears the flag.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowPostBindingImpl extends RowPostBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each id, with slot 0 reserved for the root card. The highest slot, 19 for
     * btn_comment, is why mapBindings is asked for 20 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivUserImage, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_designation, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.ivEdit, 5);
        sViewsWithIds.put(R.id.iv_post_type, 6);
        sViewsWithIds.put(R.id.tv_feed_title, 7);
        sViewsWithIds.put(R.id.tv_feed_description, 8);
        sViewsWithIds.put(R.id.rvFiles, 9);
        sViewsWithIds.put(R.id.flPager, 10);
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.left_nav, 12);
        sViewsWithIds.put(R.id.right_nav, 13);
        sViewsWithIds.put(R.id.tvLikesCount, 14);
        sViewsWithIds.put(R.id.tvCommentCount, 15);
        sViewsWithIds.put(R.id.iv_seperator_dot, 16);
        sViewsWithIds.put(R.id.vw_separator, 17);
        sViewsWithIds.put(R.id.btn_like, 18);
        sViewsWithIds.put(R.id.btn_comment, 19);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowPostBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RowPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the superclass parameter order, so btnComment comes from slot 19 and
        // btnLike from slot 18. Renumbering sViewsWithIds without updating these would hand views
        // to the wrong fields or fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            , (com.ixvator.base.utils.ExpandableTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[2]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[4]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // mapBindings has already read the card's layout tag, so the tag is cleared; setRootTag
        // then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark pending work; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while mDirtyFlags is non-zero, that is, after invalidateAll and before
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores no value.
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
            // With no bound expressions, the only work is marking the binding clean so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
