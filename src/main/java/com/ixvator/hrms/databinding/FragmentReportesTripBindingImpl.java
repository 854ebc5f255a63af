/*
 * Concrete binding for fragment_reportes_trip that maps the layout's views into an array and
 * passes them to the base class constructor. A static table assigns each view id a slot; slot 0 is
 * the root ConstraintLayout. Binding state is a dirty-flag field guarded by the instance lock:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. The single variable,
 * the adapter, arrives through setVariable or setAdapter and is only stored; no view is updated
 * from it.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class FragmentReportesTripBindingImpl extends FragmentReportesTripBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array: 1 is the filter row, 2 the text
        // input layout, 3 the dropdown, 4 the list and 5 the placeholder.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter_view, 1);
        sViewsWithIds.put(R.id.ti_date_filter, 2);
        sViewsWithIds.put(R.id.sp_date_filter, 3);
        sViewsWithIds.put(R.id.rv_trips, 4);
        sViewsWithIds.put(R.id.llPlaceholder, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an array of 6 slots: index 0 for the root and 1–5 from sViewsWithIds.
     */
    public FragmentReportesTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReportesTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.ixvator.base.utils.components.NoDataView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; any nonzero value makes hasPendingBindings return true.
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
        // Variable id 1 goes to setAdapter; any other id is not handled and returns false.
        if (1 == variableId) {
            setAdapter((com.ixvator.hrms.adapters.more.MyTimesheetAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty flag and requests no rebind.
     */
    public void setAdapter(@Nullable com.ixvator.hrms.adapters.more.MyTimesheetAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
