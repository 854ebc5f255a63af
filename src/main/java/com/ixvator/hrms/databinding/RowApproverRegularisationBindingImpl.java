/*
 * Wires the row layout's root LinearLayout and five child views (an avatar image, two text views
 * and two RecyclerViews) into the abstract binding base class, using a table that maps each view
 * ID to a slot in the bindings array. The row has no bound variables, so a rebind here only tracks
 * and clears a dirty flag and never writes into the child views.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowApproverRegularisationBindingImpl extends RowApproverRegularisationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        // Maps each child view ID to its slot in the array built by mapBindings; slot 0 is the
        // root and is not listed, which is why the array needs 6 entries for five IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_raised_by, 1);
        sViewsWithIds.put(R.id.tvRaisedBy, 2);
        sViewsWithIds.put(R.id.tvRaisedOn, 3);
        sViewsWithIds.put(R.id.rv_approver, 4);
        sViewsWithIds.put(R.id.rv_regularisation, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;


    public RowApproverRegularisationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must be one more than the highest slot index in sViewsWithIds (5), or the
        // higher slots would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowApproverRegularisationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, since the layout watches no data objects, then hands
        // each child view to the base class cast from its slot.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (RobotoTextView) bindings[2]
                , (RobotoTextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the inflated root arrived with, before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 1 is the only flag this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only resets the state that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }
}
