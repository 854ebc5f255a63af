/*
 * Wires the attendance dialog layout's seven views into the base binding's fields, with no
 * includes, no variables and no observed fields. mapBindings fills a seven-slot array: slot 0 is
 * the root frame, and slots 1 through 6 come from sViewsWithIds. A single dirty bit is the only
 * state. The constructor's invalidateAll sets it, and executeBindings only clears it, since there
 * is nothing to bind.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

@SuppressWarnings("unchecked")
public class FragmentAttendenceDialogBindingImpl extends FragmentAttendenceDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.tvSubHeading, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.vw_tabs, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    /**
     * Only bit 0x1 is used; -1 keeps it set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAttendenceDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAttendenceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases. Slot 0, the root,
        // becomes fragmentHistoryMenuBottom.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[2]
                , (com.ixvator.base.utils.RobotoTextView) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[6]
                , (android.view.View) bindings[5]
        );
        // Removes the tag that mapBindings used to find the root.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
