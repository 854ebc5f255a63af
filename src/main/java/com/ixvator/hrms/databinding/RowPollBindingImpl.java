/*
 * Concrete binding for row_poll that declares no variables and observes no fields. It resolves the
 * layout's views once, hands them to RowPollBinding, and keeps one dirty flag for the rebind
 * cycle. Construction maps ids to slots, stores the views, clears the root card's tag, tags the
 * root and requests a first rebind. After that, executeBindings only clears the flag.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RowPollBindingImpl extends RowPollBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root card, so the
     * ids start at 1; the highest slot, 21, is why the array size below is 22.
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
        sViewsWithIds.put(R.id.tv_survey_title, 9);
        sViewsWithIds.put(R.id.rvFiles, 10);
        sViewsWithIds.put(R.id.flPager, 11);
        sViewsWithIds.put(R.id.pager, 12);
        sViewsWithIds.put(R.id.left_nav, 13);
        sViewsWithIds.put(R.id.right_nav, 14);
        sViewsWithIds.put(R.id.rvSurvey, 15);
        sViewsWithIds.put(R.id.tvLikesCount, 16);
        sViewsWithIds.put(R.id.tvCommentCount, 17);
        sViewsWithIds.put(R.id.iv_seperator_dot, 18);
        sViewsWithIds.put(R.id.vw_separator, 19);
        sViewsWithIds.put(R.id.btn_like, 20);
        sViewsWithIds.put(R.id.btn_comment, 21);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowPollBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 22 entries indexed by the slot numbers
        // above, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RowPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the superclass parameter order, not slot order: btnComment is slot 21 and
        // btnLike slot 20. Renumbering sViewsWithIds without updating these casts would give views
        // to the wrong fields or throw ClassCastException. The local field count of 0 matches an
        // onFieldChange that never reacts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[2]
            , (com.ixvator.base.utils.ExpandableTextView) bindings[9]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[4]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // mapBindings has already read the card's layout tag, so the tag is cleared here.
        // setRootTag then attaches this binding to root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requestRebind schedules executeBindings.
     * Because the constructor calls this, a new binding starts out pending.
     */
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
        // No expressions are bound, so executing bindings only marks the binding clean, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
