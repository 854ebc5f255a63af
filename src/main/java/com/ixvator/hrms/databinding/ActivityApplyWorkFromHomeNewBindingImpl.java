/*
 * Concrete binding for activity_apply_work_from_home_new with one nested binding. Static tables
 * describe a 27-slot array: slot 0 is the root, slot 1 is the LinearLayout holding the
 * employee-detail include, slot 2 is that include's binding, and slots 3 to 26 come from view ids.
 * The constructor casts slots into the superclass fields, then registers the nested binding as
 * contained so its changes and rebinds route through this one. Bit 0x2 of mDirtyFlags marks a full
 * invalidation and bit 0x1 a change reported by the nested binding; executeBindings clears both
 * and then runs the nested binding's pending work.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.BR;
import com.ixvator.hrms.R;

public class ActivityApplyWorkFromHomeNewBindingImpl extends ActivityApplyWorkFromHomeNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 must equal the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The include sits inside the view at slot 1 and its binding goes to slot 2, so
        // bindings[1] is llEmployeeDetails and bindings[2] is the LayoutEmployeeDetailBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_employee_detail"},
            new int[] {2},
            new int[] {R.layout.layout_employee_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.tvSelectDateLabel, 5);
        sViewsWithIds.put(R.id.rv_dates, 6);
        sViewsWithIds.put(R.id.ll_members, 7);
        sViewsWithIds.put(R.id.ivUserImage, 8);
        sViewsWithIds.put(R.id.ivUserImage2, 9);
        sViewsWithIds.put(R.id.ivUserImage3, 10);
        sViewsWithIds.put(R.id.tvMembersOnLeave, 11);
        sViewsWithIds.put(R.id.btn_add, 12);
        sViewsWithIds.put(R.id.ti_reason, 13);
        sViewsWithIds.put(R.id.sp_reason, 14);
        sViewsWithIds.put(R.id.et_reason, 15);
        sViewsWithIds.put(R.id.ll_files, 16);
        sViewsWithIds.put(R.id.rlChooseFiles, 17);
        sViewsWithIds.put(R.id.tvFileUploadLabel, 18);
        sViewsWithIds.put(R.id.btn_add_proof, 19);
        sViewsWithIds.put(R.id.ll_choose_file, 20);
        sViewsWithIds.put(R.id.tvFilename, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
        sViewsWithIds.put(R.id.tv_file_error_message, 23);
        sViewsWithIds.put(R.id.ll_action, 24);
        sViewsWithIds.put(R.id.btn_cancel, 25);
        sViewsWithIds.put(R.id.btn_submit, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityApplyWorkFromHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityApplyWorkFromHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, which onFieldChange uses for employeeView.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[26]
            , (com.ixvator.hrms.databinding.LayoutEmployeeDetailBinding) bindings[2]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[5]
            );
        // Makes this binding the container of employeeView, so the nested binding's rebind
        // requests are routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.employeeView);
        this.llEmployeeDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, leaving bit 0x1 for changes reported by
                // employeeView.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full rebind refreshes the included layout as
        // well.
        employeeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one.
        if (employeeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so any lifecycle-aware values in the included
        // layout follow this binding's lifecycle.
        employeeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field handled, and it carries changes from employeeView.
        switch (localFieldId) {
            case 0 :
                return onChangeEmployeeView((com.ixvator.hrms.databinding.LayoutEmployeeDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmployeeView(com.ixvator.hrms.databinding.LayoutEmployeeDetailBinding EmployeeView, int fieldId) {
        switch (fieldId) {
            // BR._all means every property of the nested binding changed. Setting bit 0x1 and
            // returning true asks for a rebind, while other field ids return false and change
            // nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included layout updates in the same pass as
        // this binding.
        executeBindingsOn(employeeView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
