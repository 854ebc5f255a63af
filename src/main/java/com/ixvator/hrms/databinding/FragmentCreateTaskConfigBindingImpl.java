/*
 * Concrete binding for fragment_create_task_config. The public constructor has mapBindings fill a
 * 19-slot array, with the root at 0 and the 18 views of sViewsWithIds at 1 to 18. The private
 * constructor casts each slot into the superclass's field-name parameter order and then requests a
 * first pass. The CreateTaskRequest variable is only stored: setData sets no dirty bit, and
 * executeBindings does nothing but clear the flags.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class FragmentCreateTaskConfigBindingImpl extends FragmentCreateTaskConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order the views are listed here, so each text-input layout is followed
        // by its field; for example, tiWorkflow is slot 3 and spWorkflow is slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.tiWorkflow, 3);
        sViewsWithIds.put(R.id.spWorkflow, 4);
        sViewsWithIds.put(R.id.tiAttachment, 5);
        sViewsWithIds.put(R.id.spAttachment, 6);
        sViewsWithIds.put(R.id.tiRescheduling, 7);
        sViewsWithIds.put(R.id.spRescheduling, 8);
        sViewsWithIds.put(R.id.tiPriority, 9);
        sViewsWithIds.put(R.id.spPriority, 10);
        sViewsWithIds.put(R.id.tiPeriodicity, 11);
        sViewsWithIds.put(R.id.spPeriodicity, 12);
        sViewsWithIds.put(R.id.ll_periodicity, 13);
        sViewsWithIds.put(R.id.ti_date, 14);
        sViewsWithIds.put(R.id.tiStartTime, 15);
        sViewsWithIds.put(R.id.etStartTime, 16);
        sViewsWithIds.put(R.id.tiEndTime, 17);
        sViewsWithIds.put(R.id.etEndTime, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCreateTaskConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one past the highest slot, 18; a smaller size would make the casts below index
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCreateTaskConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order, not slot order: etEndTime takes slot 18,
        // etStartTime takes 16, and tiWorkflow at slot 3 comes after tiStartTime at 15.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[14]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[17]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[11]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[9]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[7]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[15]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[3]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; the root is the only view not found through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is never read back; it only keeps hasPendingBindings true until the next
                // pass.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is accepted; any other id is left unset and false is returned.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.task2.CreateTaskRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixvator.base.pojo.task2.CreateTaskRequest Data) {
        // No notify call or dirty bit follows, so the views are not refreshed from the new value.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all flags under the lock; nothing else runs, because no binding reads mData.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
