/*
 * Concrete binding for the add-worklog bottom sheet layout. It maps the layout's identified views
 * into a 14-slot array through the static id table and passes them to the typed fields of
 * AddWorklogBottomsheetBinding. With no variables or observed fields, its only state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.ixvator.timesheet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.timesheet.R;

public class AddWorklogBottomsheetBindingImpl extends AddWorklogBottomsheetBinding  {

    /**
     * Null means this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Thirteen ids take slots 1 to 13, leaving slot 0 for the root, which gives the count of
        // 14 used in the constructor.
        sViewsWithIds.put(R.id.clAddCategory, 1);
        sViewsWithIds.put(R.id.iv_notch, 2);
        sViewsWithIds.put(R.id.tvAddWorklog, 3);
        sViewsWithIds.put(R.id.tiDate, 4);
        sViewsWithIds.put(R.id.etDate, 5);
        sViewsWithIds.put(R.id.llTime, 6);
        sViewsWithIds.put(R.id.tiStartTime, 7);
        sViewsWithIds.put(R.id.etStartTime, 8);
        sViewsWithIds.put(R.id.tiEndTime, 9);
        sViewsWithIds.put(R.id.etEndTime, 10);
        sViewsWithIds.put(R.id.ll_action, 11);
        sViewsWithIds.put(R.id.btn_cancel, 12);
        sViewsWithIds.put(R.id.btn_submit, 13);
    }

    public AddWorklogBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 14 must exceed the highest slot in sViewsWithIds, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddWorklogBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as flAddCategory, while the ConstraintLayout clAddCategory
        // comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[9]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[7]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[3]
            );
        // Clears the binding marker tag on the root, which is flAddCategory here.
        this.flAddCategory.setTag(null);
        // Attaches this binding to the root so a later lookup on that view returns it.
        setRootTag(root);
        // Starts dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so it only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
