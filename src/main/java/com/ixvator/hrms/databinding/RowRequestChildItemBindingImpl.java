/*
 * Concrete binding for the request child row that keeps cbCheck and the row's RequestsResponsePojo
 * in step in both directions. setData stores the object, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then copies data.selected into cbCheck. When bit 0x2 is set by invalidateAll, as
 * in the constructor, it also installs a listener that writes the checkbox state back into
 * data.selected. After construction, mDirtyFlags is read and changed only under the object lock,
 * because setters and the binding pass share it.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixvator.base.pojo.request.RequestsResponsePojo;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;
import com.ixvator.pms.utils.BindingUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowRequestChildItemBindingImpl extends RowRequestChildItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the private constructor reads from bindings.
        // Slots 0 and 1, the root and cbCheck, are not in this table.
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.tv_heading, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.ivMore, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbCheckcheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.selected
            boolean dataSelected = BindingUtils.getChecked(cbCheck);
            // data != null
            RequestsResponsePojo dataObj = mData;
            // With no data set, a checkbox change is dropped. Once data arrives, executeBindings
            // overwrites the box with data.selected.
            if (dataObj != null) {
                // data.selected = checked state
                dataObj.setSelected(dataSelected);
            }
        }
    };
    // General
    private long mDirtyFlags = -1;

    public RowRequestChildItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, slots 0 through 7, matching the indices used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowRequestChildItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no Observable objects are watched, which is why onFieldChange returns
        // false for every call.
        super(bindingComponent, root, 0
            , (MaterialCheckBox) bindings[1]
            , (Guideline) bindings[7]
            , (ImageView) bindings[6]
            , (CircleImageView) bindings[2]
            , (RobotoTextView) bindings[4]
            , (RobotoTextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.cbCheck.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, after the tags on cbCheck and the root
        // were cleared.
        setRootTag(root);
        // Schedules the first binding pass with 0x2 set, so the checkbox listener gets installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is absorbed. executeBindings tests
                // the checked state with mask 0x3, so the data is still applied.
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
        // 5 is the variable id this binding answers to. For any other id nothing is stored and
        // false is returned.
        if (5 == variableId) {
            setData((RequestsResponsePojo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable RequestsResponsePojo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 5, then schedules executeBindings instead of touching
        // the views now.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setData arriving during this pass sets
        // fresh bits and triggers its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSelected = false;
        RequestsResponsePojo data = mData;

        // Worked case: after setData alone, dirtyFlags is 0x1, so the checked state is refreshed
        // and the listener step is skipped. After invalidateAll it is 0x2, and both steps run.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves dataIsSelected false, so the box is shown unchecked.
                if (data != null) {
                    // read data.selected
                    dataIsSelected = data.getSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingUtils.setChecked(this.cbCheck, dataIsSelected);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Installed only on a full refresh. Later setData calls keep the listener that is
            // already attached.
            BindingUtils.setCheckedListener(this.cbCheck, cbCheckcheckedAttrChanged);
        }
    }
}
