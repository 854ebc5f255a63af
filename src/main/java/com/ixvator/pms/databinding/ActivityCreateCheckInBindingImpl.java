/*
 * Wires the create-check-in layout's views into the data-binding base class
 * ActivityCreateCheckInBinding. A static table maps view IDs to slots in a 20-entry array, and
 * mapBindings fills that array from the inflated root. The private constructor casts each slot and
 * hands it to the superclass, then marks the binding dirty and requests a rebind. No variables or
 * observed fields are bound, so setVariable, onFieldChange and executeBindings do no view work
 * beyond returning a constant or clearing the dirty flags.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.R;

public class ActivityCreateCheckInBindingImpl extends ActivityCreateCheckInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view ID to its slot in the bindings array. Slots 0 and 1 are not
        // listed here. They end up holding the root ConstraintLayout and the view passed as
        // llCommonLayout, and the constructor clears the tags of both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonDetails, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvCheckInLabel, 5);
        sViewsWithIds.put(R.id.tvCheckInDescription, 6);
        sViewsWithIds.put(R.id.tiCheckInValue, 7);
        sViewsWithIds.put(R.id.etCheckInValue, 8);
        sViewsWithIds.put(R.id.tiProgress, 9);
        sViewsWithIds.put(R.id.spProgress, 10);
        sViewsWithIds.put(R.id.tiRemarks, 11);
        sViewsWithIds.put(R.id.rlFileLabel, 12);
        sViewsWithIds.put(R.id.tvProofLabel, 13);
        sViewsWithIds.put(R.id.btn_add_proof, 14);
        sViewsWithIds.put(R.id.ll_choose_file, 15);
        sViewsWithIds.put(R.id.tv_file_error_message, 16);
        sViewsWithIds.put(R.id.ll_action, 17);
        sViewsWithIds.put(R.id.btn_cancel, 18);
        sViewsWithIds.put(R.id.btn_submit, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 sizes the bindings array and must exceed the highest slot index, 19, or
        // mapBindings has nowhere to put the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields, which is consistent with onFieldChange
        // returning false. Slot 2 is the included details layout; it is bound with
        // CommonCheckinDetailLayoutBinding only when present and passed as null otherwise.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (bindings[2] != null) ? CommonCheckinDetailLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[7]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[9]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[13]
            );
        // Clears the binding tags on the tagged views once they have been mapped, so later tag
        // reads on them find null.
        this.llCommonLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules executeBindings, which here only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; 0x1L just means "needs a
                // pass".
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
        // Returns true for any variableId without storing the value, since the layout declares
        // nothing to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags, which makes
        // hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set so the binding reads as pending before the first pass. The
     * constructor's invalidateAll then narrows this to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
