/*
 * Concrete binding for the add-KPI bottom sheet. A static table gives each child id a slot,
 * mapBindings fills a twelve-slot array from the inflated root, and the private constructor passes
 * those slots to the abstract parent in its field order. The layout has no variables or observed
 * fields, so binding work reduces to a dirty flag, guarded by this, that shows whether a rebind is
 * pending.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.R;

@SuppressWarnings("unchecked")
public class AddKpiBottomsheetBindingImpl extends AddKpiBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Slot 0 is absent because it holds the root, which mapBindings fills itself; with slots 1
        // to 11 listed that gives the 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAddCategory, 1);
        sViewsWithIds.put(R.id.iv_notch, 2);
        sViewsWithIds.put(R.id.tvCreateCategory, 3);
        sViewsWithIds.put(R.id.ti_kra, 4);
        sViewsWithIds.put(R.id.ti_kra_weight, 5);
        sViewsWithIds.put(R.id.ti_kpi_name, 6);
        sViewsWithIds.put(R.id.ti_kpi_weight, 7);
        sViewsWithIds.put(R.id.ti_description, 8);
        sViewsWithIds.put(R.id.ll_action, 9);
        sViewsWithIds.put(R.id.btnCancel, 10);
        sViewsWithIds.put(R.id.btnCreate, 11);
    }

    public AddKpiBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must exceed the largest slot index here, 11, or the lookup for btnCreate would
        // have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddKpiBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot from sViewsWithIds for that field, for example bindings[10] for
        // btnCancel, the R.id.btnCancel entry.
        super(bindingComponent, root, 0
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[8]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[7]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[4]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[3]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root, so the root
        // can be mapped back to this object.
        this.flAddCategory.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the layout has no variables whose changes would need
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else needs binding, so the work is to clear the flag, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the super call, and the constructor's invalidateAll then narrows
     * the flag to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
