/*
 * Concrete binding for the policies sheet that locates the views and passes them to the parent
 * class. On a rebind whose flag bit is set, it turns off touch input on the ViewPager2. Because
 * the constructor ends with invalidateAll, the first pending rebind disables swiping on the pager.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

@SuppressWarnings("unchecked")
public class PoliciesAckBottomSheetBindingImpl extends PoliciesAckBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots for views found by id. Slot 0 (the root frame) and slot 1 (the pager)
        // are absent because they are located by their tags.
        sViewsWithIds.put(R.id.iv_notch, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.cl_category_selector, 4);
        sViewsWithIds.put(R.id.iv_decrement, 5);
        sViewsWithIds.put(R.id.tvPolicyName, 6);
        sViewsWithIds.put(R.id.iv_increment, 7);
    }

    public PoliciesAckBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: 0 and 1 are filled from tags, and 2 through 7 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PoliciesAckBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[3]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.fragmentHistoryMenuBottom.setTag(null);
        // The root frame and the pager both carry tags used to locate them, so both tags are
        // cleared before the root tag links this binding to the view.
        this.vpSalaryDetail.setTag(null);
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
        boolean variableSet = true;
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
            // Copies and clears the flags in one locked step. A request arriving while bindings
            // run then sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set by invalidateAll. For example, after construction dirtyFlags is 0x1, so
        // the test passes and user input is disabled.
        if ((dirtyFlags & 0x1L) != 0) {
            this.vpSalaryDetail.setUserInputEnabled(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
