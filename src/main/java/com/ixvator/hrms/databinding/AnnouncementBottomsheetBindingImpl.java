/*
 * Connects the announcement bottom sheet's inflated views to its superclass constructor, for a
 * layout with no variables or expressions. The static table gives each view id a fixed slot;
 * mapBindings fills an array of those slots from the view tree, and the private constructor casts
 * them in the order the superclass expects. One dirty bit, guarded by the instance lock, tells the
 * framework whether a rebind is pending, and a binding pass only clears it.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class AnnouncementBottomsheetBindingImpl extends AnnouncementBottomsheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 18, and slot 0 holds the root, which the constructor reads as a
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.ivUserImage, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_designation, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.ivEdit, 6);
        sViewsWithIds.put(R.id.iv_post_type, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.tv_feed_title, 9);
        sViewsWithIds.put(R.id.tv_feed_description, 10);
        sViewsWithIds.put(R.id.rvFiles, 11);
        sViewsWithIds.put(R.id.flPager, 12);
        sViewsWithIds.put(R.id.pager, 13);
        sViewsWithIds.put(R.id.left_nav, 14);
        sViewsWithIds.put(R.id.right_nav, 15);
        sViewsWithIds.put(R.id.tvLikesCount, 16);
        sViewsWithIds.put(R.id.tvCommentCount, 17);
        sViewsWithIds.put(R.id.iv_seperator_dot, 18);
    }

    public AnnouncementBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root in slot 0 plus the 18 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AnnouncementBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first view passed
        // is slot 8, the NestedScrollView with id container, and the 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[4]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[10]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
            );
        this.fragmentHistoryMenuBottom.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables. Setting it replaces the
                // all-ones starting value and keeps hasPendingBindings true until the next pass.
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
        // Nothing is bound, so the pass is only this clear. After the constructor's invalidateAll
        // sets 1, this sets 0, and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
