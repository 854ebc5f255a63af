/*
 * Two-way binding for the leave row: the checkbox shows data.selected, and user toggles are
 * written back to the same item. setData and invalidateAll set dirty bits under the object lock
 * and queue a rebind. executeBindings takes a snapshot of the bits and pushes the checked state
 * when either bit is set. It attaches the change listener only on the full-invalidate bit, which
 * the constructor sets. The inverse listener reads mData at the moment of each toggle, so it
 * always writes into the item that was set last.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowApplyLeaveBindingImpl extends RowApplyLeaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found only by id fill slots 2 to 6; slot 0 is the root clDate and slot 1 the
        // checkbox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.et_date, 3);
        sViewsWithIds.put(R.id.vw_select_date, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.sp_half_day, 6);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener cbLeavecheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox state changes; with no data set the toggle is dropped, otherwise
        // the new state is stored through setSelected.
        @Override
        public void onChange() {
            // Inverse of data.selected
            //         is data.setSelected((boolean) callbackArg_0)
            boolean callbackArg_0 = com.ixvator.pms.utils.BindingUtils.getChecked(cbLeave);
            // data
            com.ixvator.base.pojo.apply.ApplyLeaveRequestItem data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setSelected(((boolean) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RowApplyLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the checkbox and five views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowApplyLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.cbLeave.setTag(null);
        this.clDate.setTag(null);
        setRootTag(root);
        // Sets only the 0x2 bit, so the first pass both checks the box from data and registers the
        // inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the id shared by setVariable and notifyPropertyChanged for data; any other id is
        // rejected with false.
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.apply.ApplyLeaveRequestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvator.base.pojo.apply.ApplyLeaveRequestItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets only 0x1, so a new item updates the checked state but does not reattach the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.apply.ApplyLeaveRequestItem data = mData;
        java.lang.Boolean dataSelected = null;
        boolean dataSelectedInt = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.selected
                    dataSelected = data.getSelected();
                }


                // read safeUnbox(data.selected)
                dataSelectedInt = androidx.databinding.ViewDataBinding.safeUnbox(dataSelected);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixvator.pms.utils.BindingUtils.setChecked(this.cbLeave, dataSelectedInt);
        }
        // The listener is installed only when 0x2 is set, so it is not set again on every setData.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixvator.pms.utils.BindingUtils.setCheckedListener(this.cbLeave, cbLeavecheckedAttrChanged);
        }
    }
}
