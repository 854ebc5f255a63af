/*
 * Binds one leave-request row. The checkbox cbLeave shows and edits the selected flag of an
 * ApplyLeaveRequestItem, and each toggle is also reported to an OnItemClick listener. setData and
 * setListner only record the value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock, pushes the selected value into the box
 * and, on a full pass, attaches the listeners. A toggle travels through mCallback2 to
 * _internalCallbackOnCheckedChanged for the row listener, and through cbLeavecheckedAttrChanged to
 * write the new state back into the item.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ixvator.base.interfaces.OnItemClick;
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem;
import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;
import com.ixvator.hrms.generated.callback.OnCheckedChangeListener;
import com.ixvator.pms.utils.BindingUtils;

public class RowApplyLeaveNewBindingImpl extends RowApplyLeaveNewBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1, the root
        // layout and the checkbox, are not listed; they come from the layout's binding tags, which
        // the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.tvDays, 6);
        sViewsWithIds.put(R.id.tvStartDate, 7);
        sViewsWithIds.put(R.id.tvEndDate, 8);
        sViewsWithIds.put(R.id.tvErrorMessage, 9);
    }
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbLeavecheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.selected
            boolean dataSelected = BindingUtils.getChecked(cbLeave);
            ApplyLeaveRequestItem data = mData;
            if (data != null) {
                // data.selected = dataSelected
                data.setSelected(dataSelected);
            }
        }
    };

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public RowApplyLeaveNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the checkbox and the eight ids at indices 2 to 9 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowApplyLeaveNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (TabLayout) bindings[5]
            , (RobotoBoldTextView) bindings[6]
            , (RobotoBoldTextView) bindings[8]
            , (RobotoTextView) bindings[9]
            , (RobotoBoldTextView) bindings[7]
            );
        this.cbLeave.setTag(null);
        this.clDate.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId to _internalCallbackOnCheckedChanged, which does
        // not read it because the row has only this one callback.
        mCallback2 = new OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. Any pending listner or data bit is absorbed,
                // since the full pass refreshes the box and reattaches the listeners anyway.
                mDirtyFlags = 0x4L;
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
        // Id 21 selects the listener and id 5 the row item. Any other id leaves the binding
        // untouched and returns false, so the caller knows the variable was not applied.
        if (21 == variableId) {
            setListner((OnItemClick) variable);
        }
        else if (5 == variableId) {
            setData((ApplyLeaveRequestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListner(@Nullable OnItemClick Listner) {
        this.mListner = Listner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ApplyLeaveRequestItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        Boolean dataSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataSelected = false;
        ApplyLeaveRequestItem data = mData;

        // Mask 0x6 combines the data bit 0x2 and the full-rebind bit 0x4; a listener-only change
        // (0x1) skips the box refresh. Example: after setData alone the flags are 0x2, and 0x2 &
        // 0x6 is nonzero, so the box is refreshed. Since 0x2 & 0x4 is zero, the listeners are not
        // reattached.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.selected
                    dataSelected = data.getSelected();
                }
                // Both a null item and a null selected value unbox to false, which leaves the box
                // unchecked.
                androidxDatabindingViewDataBindingSafeUnboxDataSelected = ViewDataBinding.safeUnbox(dataSelected);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingUtils.setChecked(this.cbLeave, androidxDatabindingViewDataBindingSafeUnboxDataSelected);
        }
        // Listeners are attached only on a full pass. On the first pass this happens after
        // setChecked, so setting the initial state does not run them. The box has one listener,
        // which tells the row's listener and then writes data.selected back.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.cbLeave, mCallback2, cbLeavecheckedAttrChanged);
        }
    }

    /**
     * Passes the box, a fixed -1 and the new checked state to the row listener. With no listener
     * set, a toggle reaches only the inverse listener that updates the item.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        OnItemClick listner = mListner;

        boolean listenerNotNull = false;

        listenerNotNull = (listner) != (null);
        if (listenerNotNull) {
            listner.onClick(callbackArg_0, -1, callbackArg_1);
        }
    }
    /* dirty flags
        0x1L: listner
        0x2L: data
        0x4L: rebind all
    */
}
