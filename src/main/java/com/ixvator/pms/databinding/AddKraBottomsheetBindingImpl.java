/*
 * Binds the KRA bottom sheet layout to typed view fields, with no data variables or expressions.
 * The public constructor has mapBindings collect the layout's views into a ten-slot array, and the
 * private constructor hands those slots to the superclass in a fixed order. After that, the
 * dirty-flag field only records whether a rebind is pending. invalidateAll sets the flag,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;

public class AddKraBottomsheetBindingImpl extends AddKraBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 9 come from here, and
        // slot 0 is the layout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAddCategory, 1);
        sViewsWithIds.put(R.id.iv_notch, 2);
        sViewsWithIds.put(R.id.tvCreateCategory, 3);
        sViewsWithIds.put(R.id.ti_kra_name, 4);
        sViewsWithIds.put(R.id.ti_kra_weight, 5);
        sViewsWithIds.put(R.id.ti_description, 6);
        sViewsWithIds.put(R.id.ll_action, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnCreate, 9);
    }

    public AddKraBottomsheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are the root plus the nine ids in sViewsWithIds. The count must cover the
        // highest index used, or the lookups below go past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddKraBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout; a mismatch fails here with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (RobotoSemiboldTextView) bindings[8]
            , (Button) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (IxvatorTextInputLayout) bindings[6]
            , (IxvatorTextInputLayout) bindings[4]
            , (IxvatorTextInputLayout) bindings[5]
            , (RobotoBoldTextView) bindings[3]
            );
        // Only the root's tag is cleared here; the other views were found through sViewsWithIds by
        // id.
        this.flAddCategory.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. With no variables, any rebind just clears it.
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
            // There are no expressions to evaluate. Clearing the flags under the lock makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
