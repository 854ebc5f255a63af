/*
 * Builds the view bindings for the raise-ticket bottom sheet. The public constructor runs the
 * inflated root through mapBindings, which fills a 25-slot array, and the private constructor
 * casts those slots into the parent's typed fields. Slot 0 is the root FrameLayout, and slots 1 to
 * 24 come from the id table set up in the static block. A single dirty-flag word tracks pending
 * work: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class RaiseTicketBottomsheetBindingImpl extends RaiseTicketBottomsheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These slot numbers must match the
        // indices read in the private constructor; for example, btnSubmit goes to slot 4, and
        // bindings[4] is cast to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clReAssign, 1);
        sViewsWithIds.put(R.id.iv_notch, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btnSubmit, 4);
        sViewsWithIds.put(R.id.tv_new_ticket, 5);
        sViewsWithIds.put(R.id.et_Subject, 6);
        sViewsWithIds.put(R.id.ti_category, 7);
        sViewsWithIds.put(R.id.sp_category, 8);
        sViewsWithIds.put(R.id.ll_keep_id_anonymous, 9);
        sViewsWithIds.put(R.id.cb_keep_id_anonymous, 10);
        sViewsWithIds.put(R.id.et_Ticket_Owner, 11);
        sViewsWithIds.put(R.id.ti_subCategory, 12);
        sViewsWithIds.put(R.id.sp_subCategory, 13);
        sViewsWithIds.put(R.id.et_subCategory_Owner, 14);
        sViewsWithIds.put(R.id.ti_priority, 15);
        sViewsWithIds.put(R.id.sp_priority, 16);
        sViewsWithIds.put(R.id.rlChooseFiles, 17);
        sViewsWithIds.put(R.id.tvFileUploadLabel, 18);
        sViewsWithIds.put(R.id.btn_add_proof, 19);
        sViewsWithIds.put(R.id.rl_file_view, 20);
        sViewsWithIds.put(R.id.tvFilename, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
        sViewsWithIds.put(R.id.tv_file_error_message, 23);
        sViewsWithIds.put(R.id.et_description, 24);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RaiseTicketBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is the root at slot 0 plus the 24 ids mapped above, so the highest slot, 24
        // for et_description, fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RaiseTicketBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The arguments follow
        // the parent constructor's parameter order, not slot order, so slot 19 (btn_add_proof) is
        // passed first and slot 4 (btnSubmit) second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[24]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[14]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[7]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[15]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[5]
            );
        // Clears the tag the root carried from inflation before setRootTag stores this binding on
        // the root view.
        flReAssign.setTag(null);
        // Records this binding on the root, so the library can find it again from the view.
        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; setting it marks the whole layout for rebinding.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class has no variable fields, so nothing is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all the binding work there is, since no expressions are
            // bound. After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
