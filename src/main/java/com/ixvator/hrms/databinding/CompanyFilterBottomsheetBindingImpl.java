/*
 * Implements the company filter binding as a layout with no variables and no observable fields.
 * mapBindings walks the root once and fills a 14-slot array. Slot 0 holds the root, and slots 1 to
 * 13 hold the views whose IDs are keyed in sViewsWithIds. The private constructor casts each slot
 * to its field type. Dirty-flag handling uses a single bit, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear that bit.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.hrms.R;

public class CompanyFilterBottomsheetBindingImpl extends CompanyFilterBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings resolves every slot from views in this
        // one layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are slot indexes into the bindings array, not view IDs. They must be unique
        // and below 14, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.tvFilterLabel, 2);
        sViewsWithIds.put(R.id.llFilterOptions, 3);
        sViewsWithIds.put(R.id.tvEntity, 4);
        sViewsWithIds.put(R.id.tvDepartment, 5);
        sViewsWithIds.put(R.id.tvLocation, 6);
        sViewsWithIds.put(R.id.tvBranch, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.tvFilterByLabel, 9);
        sViewsWithIds.put(R.id.rvEntities, 10);
        sViewsWithIds.put(R.id.ll_action, 11);
        sViewsWithIds.put(R.id.btn_clear_filter, 12);
        sViewsWithIds.put(R.id.btn_submit, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CompanyFilterBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 views mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CompanyFilterBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // btnClearFilter comes first and takes slot 12, and btnSubmit takes slot 13.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Button) bindings[13]
            , (Guideline) bindings[8]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[10]
            , (PoppinsTextView) bindings[7]
            , (PoppinsTextView) bindings[5]
            , (PoppinsTextView) bindings[4]
            , (PoppinsTextView) bindings[9]
            , (RobotoSemiboldTextView) bindings[2]
            , (PoppinsTextView) bindings[6]
            );
        // Slot 0 is the top view of the layout, held here as its ConstraintLayout type.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so that later look-ups from the view can find
        // it.
        setRootTag(root);
        // This marks everything dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since no variables exist, so the value 0x1 means
                // that everything is dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind is still due; only executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored for any variableId, and true is returned every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions write to the views, so executing the bindings only clears the dirty
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
