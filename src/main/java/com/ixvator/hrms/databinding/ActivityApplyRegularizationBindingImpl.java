package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.components.NoDataView;
import com.ixvator.hrms.R;

/**
 * Binds activity_apply_regularization: every view of the layout is found by its id (slot 0 is the root).
 */
public class ActivityApplyRegularizationBindingImpl extends ActivityApplyRegularizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.app_bar, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_add, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_cancel, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_submit, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_action, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_placeholder, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rlDateview, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_dates, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_heading, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvMonth, 10);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityApplyRegularizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityApplyRegularizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (RobotoTextView) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (LinearLayout) bindings[5]
            , (NoDataView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (PoppinsBoldTextView) bindings[9]
            , (PoppinsSemiBoldTextView) bindings[10]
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
