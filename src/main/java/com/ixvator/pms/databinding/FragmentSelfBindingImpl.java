/*
 * Concrete fragment_self binding that records what needs rebinding as bits in mDirtyFlags: 0x1 for
 * the included employee view, 0x2 for currentNode and 0x4 for a full invalidate. The constructor
 * maps the inflated tree into a 12-slot array, assigns the fields by slot, and calls invalidateAll
 * so that a first binding pass is scheduled. When the currentNode or invalidate bit is set,
 * executeBindings gives the node to the employee view and shows llCommonDetails only for a
 * non-null node. It also hands rvMembers and the node to SelfFragment.toggleView, and it always
 * finishes by flushing the included binding.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;

public class FragmentSelfBindingImpl extends FragmentSelfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots. Slot 0 is the root, slots 1 and 2 are tagged views (llCommonDetails
        // and rvMembers), slot 3 is the include, and slots 4 to 11 are the views found by id that
        // are listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits inside the view in slot 1 (llCommonDetails), and its binding is stored
        // in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"common_manager_details"},
            new int[] {3},
            new int[] {R.layout.common_manager_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvLevels, 4);
        sViewsWithIds.put(R.id.llPlaceholder, 5);
        sViewsWithIds.put(R.id.cl_filters, 6);
        sViewsWithIds.put(R.id.spYear, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.spCycle, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.spPeriodicity, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array. The private constructor then casts
        // each slot, so the slot numbers here must match those casts exactly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, which is the employee view binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.ixvator.pms.databinding.CommonManagerDetailsBinding) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixvator.base.utils.components.NoDataView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            );
        // Registers employeeView as a child of this binding, so that its changes are routed back
        // here as local field 0.
        setContainedBinding(this.employeeView);
        // The tags used to find the bound views during mapping are cleared once the views have
        // been found.
        this.llCommonDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMembers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x4 on its own is enough because
                // executeBindings tests the mask 0x6, which includes 0x4. The included binding is
                // invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        employeeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (employeeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.currentNode is accepted, and any other id returns false. A value that is not an
        // ObjectiveDataRowsItem makes the cast throw ClassCastException.
        if (BR.currentNode == variableId) {
            setCurrentNode((com.ixvator.pms.pojo.ObjectiveDataRowsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentNode(@Nullable com.ixvator.pms.pojo.ObjectiveDataRowsItem CurrentNode) {
        this.mCurrentNode = CurrentNode;
        synchronized(this) {
            // Setting 0x2 marks currentNode dirty. Observers of this binding are notified, and
            // then requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentNode);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout observes with the same lifecycle as this
        // binding.
        employeeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmployeeView((com.ixvator.pms.databinding.CommonManagerDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmployeeView(com.ixvator.pms.databinding.CommonManagerDetailsBinding EmployeeView, int fieldId) {
        switch (fieldId) {
            // Only BR._all, meaning the whole object changed, sets 0x1. Any other field id returns
            // false and marks nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer llCommonDetailsVisibility = null;
        com.ixvator.pms.pojo.ObjectiveDataRowsItem currentNode = mCurrentNode;
        boolean currentNodeJavaLangObjectNull = false;

        // The mask 0x6 is 0x2 or 0x4, meaning currentNode changed or everything was invalidated.
        // For example, setCurrentNode(null) leaves 0x2, and 0x2 & 0x6 is 2, so the null check
        // runs, is false, and the visibility becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read currentNode != null
                currentNodeJavaLangObjectNull = (currentNode) != (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (currentNodeJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read llCommonDetails.setVisibility(currentNode != null ? View.VISIBLE : View.GONE)
                llCommonDetailsVisibility = ((currentNodeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.employeeView.setData(currentNode);
            this.llCommonDetails.setVisibility(llCommonDetailsVisibility);
            // toggleView receives the same node, which may be null, so a null node must be
            // acceptable to it.
            com.ixvator.pms.fragments.objectives.SelfFragment.toggleView(this.rvMembers, currentNode);
        }
        // This runs whatever the flags are, so work left only under 0x1 in the employee view is
        // still flushed.
        executeBindingsOn(employeeView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employeeView
        flag 1 (0x2L): currentNode
        flag 2 (0x4L): null
        flag 3 (0x8L): currentNode != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): currentNode != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
