package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Binds activity_apply_comp_off: every view of the layout is found by its id (slot 0 is the root).
 */
public class ActivityApplyCompOffBindingImpl extends ActivityApplyCompOffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.app_bar, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_cancel, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_submit, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.et_reason, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_action, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.llTakeLeave, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.radioGroup, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.sp_leave_type, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ti_date, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tiLeaveDate, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tiLeaveFor, 11);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_heading, 12);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvTypeLabel, 13);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityApplyCompOffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityApplyCompOffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (IxvatorTextInputLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RadioGroup) bindings[7]
            , (AutoCompleteTextView) bindings[8]
            , (IxvatorTextInputLayout) bindings[9]
            , (IxvatorTextInputLayout) bindings[10]
            , (IxvatorTextInputLayout) bindings[11]
            , (PoppinsBoldTextView) bindings[12]
            , (RobotoTextView) bindings[13]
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
