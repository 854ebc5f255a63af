/*
 * Concrete binding for row_regularization, the one row here with live expressions. setData stores
 * the record, sets dirty bit 0x1 and requests a rebind. executeBindings then shows the checkbox
 * only when the record's isAuto is true, checks it from selected, and passes the record with the
 * image view to CommonUtils.isComplete. When the checkbox changes, the inverse listener writes its
 * state back into the record's selected flag, making that property two-way. Bit 0x2, set by
 * invalidateAll, also attaches that listener.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class RowRegularizationBindingImpl extends RowRegularizationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IDs start at slot 3 because slots 0 to 2, the root, checkbox and image, carry
        // binding expressions and are found by their tags instead; mapBindings is told there are
        // ten slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.ti_InTime, 5);
        sViewsWithIds.put(R.id.et_PersonalMail, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.ti_OutTime, 8);
        sViewsWithIds.put(R.id.et_OutTime, 9);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkboxcheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindingUtils.getChecked(checkbox) writes back to data.selected
            boolean callbackArg_0 = com.ixvator.pms.utils.BindingUtils.getChecked(checkbox);
            // Reads mData when the checkbox changes, not when the listener was made, so with no
            // record set the new state is dropped rather than stored.
            com.ixvator.base.pojo.AttendanceRegularizeCustomResponse data = mData;

            if (data != null) {
                data.setSelected(callbackArg_0);
            }
        }
    };

    public RowRegularizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowRegularizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[8]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // These three views held the binding tags used during mapping, and the tags are cleared
        // once the views are captured.
        this.checkbox.setTag(null);
        this.clRegularization.setTag(null);
        this.vwOnline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, and executeBindings still refreshes the
                // data-driven views because its checks mask with 0x3.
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
        if (5 == variableId) {
            setData((com.ixvator.base.pojo.AttendanceRegularizeCustomResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixvator.base.pojo.AttendanceRegularizeCustomResponse Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same ID that setVariable routes to setData, so listeners on this binding hear
        // that data changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataSelected = null;
        java.lang.Boolean dataIsAuto = null;
        int dataIsAutoCheckboxAndroidVisibilityInvisible = 0;
        com.ixvator.base.pojo.AttendanceRegularizeCustomResponse data = mData;
        boolean dataSelectedUnboxed = false;

        // Runs when either the data bit 0x1 or the invalidate-all bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.selected
                    dataSelected = data.getSelected();
                    // read data.isAuto
                    dataIsAuto = data.isAuto();
                }

                // safeUnbox turns a null Boolean into false, so a null record or null fields give
                // selected false and isAuto false, which means an unchecked, invisible checkbox.
                dataSelectedUnboxed = ViewDataBinding.safeUnbox(dataSelected);
                boolean dataIsAutoUnboxed = ViewDataBinding.safeUnbox(dataIsAuto);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsAutoUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read data.isAuto ? View.VISIBLE : View.INVISIBLE
            dataIsAutoCheckboxAndroidVisibilityInvisible = ((dataIsAutoUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // INVISIBLE, not GONE, is used when the record is not auto, so the checkbox keeps its
            // space in the layout.
            this.checkbox.setVisibility(dataIsAutoCheckboxAndroidVisibilityInvisible);
            com.ixvator.pms.utils.BindingUtils.setChecked(this.checkbox, dataSelectedUnboxed);
            // The whole record is passed, so isComplete receives null when no data has been set.
            com.ixvator.base.utils.CommonUtils.isComplete(this.vwOnline, data);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on an invalidate-all pass such as the first bind, not
            // on every setData, since it reads mData each time it fires.
            com.ixvator.pms.utils.BindingUtils.setCheckedListener(this.checkbox, checkboxcheckedAttrChanged);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
