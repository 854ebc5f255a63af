/*
 * Concrete binding for the NPS dialog layout. The constructor maps the layout's ID-bearing views
 * into an array and passes each slot to the parent's typed fields. It then tags the root with this
 * binding and schedules a first rebind. Rebind state is one dirty-flag word: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it. No variable or observable field
 * updates any view here.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class FragmentNpsDialogBindingImpl extends FragmentNpsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapping resolves none.
        sIncludes = null;
        // Maps each view ID to its index in the array built by mapBindings. Index 0 is absent from
        // this table; it holds the view handed to fragmentHistoryMenuBottom.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.grp_feedback_view, 2);
        sViewsWithIds.put(R.id.grp_feedback_done, 3);
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.btnSkip, 5);
        sViewsWithIds.put(R.id.ivSmileyView, 6);
        sViewsWithIds.put(R.id.tv_sub_title, 7);
        sViewsWithIds.put(R.id.rvSmiley, 8);
        sViewsWithIds.put(R.id.tv_error_message, 9);
        sViewsWithIds.put(R.id.tvReview, 10);
        sViewsWithIds.put(R.id.etReview, 11);
        sViewsWithIds.put(R.id.btn_submit, 12);
        sViewsWithIds.put(R.id.ivfeedback, 13);
        sViewsWithIds.put(R.id.tvFeedback, 14);
    }

    public FragmentNpsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: indices 1 to 14 come from the table above, plus index 0. Adding
        // a mapped view means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNpsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are tracked. Slots are
        // reordered to the parent's parameter order, e.g. index 5 (btnSkip) goes first and index
        // 12 (btn_submit) second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.PoppinsBoldTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[7]
            );
        // Clears the tag this view carried into mapping; the binding now holds the reference
        // itself.
        this.fragmentHistoryMenuBottom.setTag(null);
        // Records this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag value set in this class; assigning it replaces the initial
                // all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll has run since executeBindings last cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variableId and returns true without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field listeners are registered, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the dirty state is reset; no view property is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
