/*
 * Concrete binding for activity_apply_onduty_new that finds each view once at construction and
 * passes it to the parent by array slot. sViewsWithIds gives each of the 18 view IDs a slot from 1
 * to 18, with slot 0 holding the ConstraintLayout root. mapBindings fills a 19-slot array from the
 * table, and the private constructor casts it field by field. The layout has no variables or
 * observable fields, so the binding work is limited to setting and clearing one dirty bit.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class ActivityApplyOndutyNewBindingImpl extends ActivityApplyOndutyNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the indices the constructor reads: R.id.tvMonth maps to 4,
        // and tvMonth is cast from bindings[4] as the last super argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.rlDateview, 3);
        sViewsWithIds.put(R.id.tvMonth, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
        sViewsWithIds.put(R.id.rv_dates, 6);
        sViewsWithIds.put(R.id.llPlaceholder, 7);
        sViewsWithIds.put(R.id.ll_files, 8);
        sViewsWithIds.put(R.id.rlChooseFiles, 9);
        sViewsWithIds.put(R.id.tvFileUploadLabel, 10);
        sViewsWithIds.put(R.id.btn_add_proof, 11);
        sViewsWithIds.put(R.id.ll_choose_file, 12);
        sViewsWithIds.put(R.id.tvFilename, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
        sViewsWithIds.put(R.id.tv_file_error_message, 15);
        sViewsWithIds.put(R.id.ll_action, 16);
        sViewsWithIds.put(R.id.btn_cancel, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityApplyOndutyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: the root's slot 0 plus slots 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityApplyOndutyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observables are registered. Arguments are in the parent's
        // parameter order, so llPlaceholder comes from slot 7 while the preceding llFiles comes
        // from slot 8.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixvator.base.utils.components.NoDataView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[2]
            , (com.ixvator.base.utils.PoppinsSemiBoldTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so later lookups on the same view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass, which only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single defined flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored, and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable ever reports here, so a change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view property depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
