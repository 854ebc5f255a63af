/*
 * Concrete binding for the apply-leave layout: it maps 24 view ids to slots 3 to 26, attaches the
 * included employee detail layout as a nested binding, and keeps the two in step. mapBindings
 * fills a 27-slot array, and the private constructor casts the slots into the superclass fields.
 * The constructor then registers the nested binding and marks everything dirty. Local field 0 is
 * employeeView: a change it reports sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings clears the bits and then runs the nested binding.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class FragmentApplyLeaveFragmentBindingImpl extends FragmentApplyLeaveFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 27 slots of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The include sits inside the view in slot 1, llEmployeeDetails, and its binding is stored
        // in slot 2, which the constructor casts to LayoutEmployeeDetailBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_employee_detail"},
            new int[] {2},
            new int[] {R.layout.layout_employee_detail});
        // Slots 0 to 2 have no entry here: slot 0 is the root, slot 1 holds the include's
        // container and slot 2 holds the nested binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHeading, 3);
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.ivInfoRounded, 5);
        sViewsWithIds.put(R.id.tvAvailableBalance, 6);
        sViewsWithIds.put(R.id.nsv_data_view, 7);
        sViewsWithIds.put(R.id.tvSelectDateLabel, 8);
        sViewsWithIds.put(R.id.rv_leaves, 9);
        sViewsWithIds.put(R.id.ll_members, 10);
        sViewsWithIds.put(R.id.ivUserImage, 11);
        sViewsWithIds.put(R.id.ivUserImage2, 12);
        sViewsWithIds.put(R.id.ivUserImage3, 13);
        sViewsWithIds.put(R.id.tvMembersOnLeave, 14);
        sViewsWithIds.put(R.id.btn_add_new, 15);
        sViewsWithIds.put(R.id.ti_reason, 16);
        sViewsWithIds.put(R.id.sp_reason, 17);
        sViewsWithIds.put(R.id.et_reason, 18);
        sViewsWithIds.put(R.id.ll_choose_file, 19);
        sViewsWithIds.put(R.id.tvFilename, 20);
        sViewsWithIds.put(R.id.iv_close, 21);
        sViewsWithIds.put(R.id.btn_add_proof, 22);
        sViewsWithIds.put(R.id.tv_file_error_message, 23);
        sViewsWithIds.put(R.id.ll_action, 24);
        sViewsWithIds.put(R.id.btn_cancel, 25);
        sViewsWithIds.put(R.id.btn_submit, 26);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentApplyLeaveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the largest slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentApplyLeaveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; field 0 is employeeView, which onFieldChange
        // routes by that index.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.ixvator.hrms.databinding.LayoutEmployeeDetailBinding) bindings[2]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.AutoCompleteTextView) bindings[17]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[16]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[8]
            );
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests and changes come back through this binding.
        setContainedBinding(this.employeeView);
        this.llEmployeeDetails.setTag(null);
        // The root gets its own field because no superclass field receives slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assignment drops a pending 0x1, which does no
                // harm because executeBindings never tests bits.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so it is invalidated separately.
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
        // Pending work in the nested binding also counts as pending here.
        if (employeeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested binding uses the same lifecycle owner.
        employeeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false and requests no rebind.
                return onChangeEmployeeView((com.ixvator.hrms.databinding.LayoutEmployeeDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmployeeView(com.ixvator.hrms.databinding.LayoutEmployeeDetailBinding EmployeeView, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1 and returns true so a rebind follows; any other field id
            // returns false.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now, as part of this pass.
        executeBindingsOn(employeeView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employeeView
        flag 1 (0x2L): null
    flag mapping end*/
}
