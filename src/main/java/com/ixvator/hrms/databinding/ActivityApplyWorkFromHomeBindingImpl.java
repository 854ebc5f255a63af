package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Binds activity_apply_work_from_home: every view of the layout is found by its id (slot 0 is the root).
 */
public class ActivityApplyWorkFromHomeBindingImpl extends ActivityApplyWorkFromHomeBinding {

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
        sViewsWithIds.put(com.ixvator.hrms.R.id.et_reason, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_action, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_dates, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_heading, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvSelectDateLabel, 9);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityApplyWorkFromHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityApplyWorkFromHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (IxvatorTextInputLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (PoppinsBoldTextView) bindings[8]
            , (PoppinsTextView) bindings[9]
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
