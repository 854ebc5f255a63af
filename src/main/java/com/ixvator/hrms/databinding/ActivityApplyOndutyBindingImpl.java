package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * Binds activity_apply_onduty: every view of the layout is found by its id (slot 0 is the root).
 * The included data-binding layouts are rebound and given the lifecycle owner together with this one.
 */
public class ActivityApplyOndutyBindingImpl extends ActivityApplyOndutyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvator.hrms.R.id.app_bar, 1);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_add, 2);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_add_proof, 3);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_cancel, 4);
        sViewsWithIds.put(com.ixvator.hrms.R.id.btn_submit, 5);
        sViewsWithIds.put(com.ixvator.hrms.R.id.employeeView, 6);
        sViewsWithIds.put(com.ixvator.hrms.R.id.et_reason, 7);
        sViewsWithIds.put(com.ixvator.hrms.R.id.guideline, 8);
        sViewsWithIds.put(com.ixvator.hrms.R.id.iv_close, 9);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_action, 10);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_choose_file, 11);
        sViewsWithIds.put(com.ixvator.hrms.R.id.llEmployeeDetails, 12);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ll_files, 13);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rlChooseFiles, 14);
        sViewsWithIds.put(com.ixvator.hrms.R.id.rv_dates, 15);
        sViewsWithIds.put(com.ixvator.hrms.R.id.sp_reason, 16);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ti_date, 17);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ti_in_time, 18);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ti_out_time, 19);
        sViewsWithIds.put(com.ixvator.hrms.R.id.ti_reason, 20);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_file_error_message, 21);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvFileUploadLabel, 22);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tvFilename, 23);
        sViewsWithIds.put(com.ixvator.hrms.R.id.tv_heading, 24);
    }

    // One bit per variable, and the highest bit for invalidateAll.
    private long mDirtyFlags = -1L;

    public ActivityApplyOndutyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityApplyOndutyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (bindings[6] != null) ? LayoutEmployeeDetailBinding.bind((View) bindings[6]) : null
            , (IxvatorTextInputLayout) bindings[7]
            , (Guideline) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (RecyclerView) bindings[15]
            , (AutoCompleteTextView) bindings[16]
            , (IxvatorTextInputLayout) bindings[17]
            , (IxvatorTextInputLayout) bindings[18]
            , (IxvatorTextInputLayout) bindings[19]
            , (IxvatorTextInputLayout) bindings[20]
            , (TextView) bindings[21]
            , (PoppinsTextView) bindings[22]
            , (TextView) bindings[23]
            , (PoppinsBoldTextView) bindings[24]
            );
        setContainedBinding(this.employeeView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        if (employeeView != null) {
            employeeView.invalidateAll();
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
        if (employeeView != null && employeeView.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (employeeView != null) {
            employeeView.setLifecycleOwner(lifecycleOwner);
        }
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
        if (employeeView != null) {
            executeBindingsOn(employeeView);
        }
    }
}
