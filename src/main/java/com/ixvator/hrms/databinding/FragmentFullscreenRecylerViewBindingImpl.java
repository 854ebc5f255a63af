/*
 * Keeps the consent checkbox and the submit button in step with isAgree in both directions. The
 * constructor collects the view tree into an 11-slot array through mapBindings and then calls
 * invalidateAll. Dirty bits record pending work: setIsAgree sets 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and applies only the updates they
 * select. Ticking the checkbox fires cbAgreecheckedAttrChanged, which writes the new state back
 * through setIsAgree and so schedules another pass.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.hrms.R;
import com.ixvator.pms.utils.BindingUtils;

public class FragmentFullscreenRecylerViewBindingImpl extends FragmentFullscreenRecylerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 10 of the bindings array. Slots 0 to 2 (the root, the
        // checkbox and the submit button) are bound views that mapBindings finds by tag, so they
        // have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.tvConsent, 5);
        sViewsWithIds.put(R.id.grpConsent, 6);
        sViewsWithIds.put(R.id.nsv_data_view, 7);
        sViewsWithIds.put(R.id.rv_container, 8);
        sViewsWithIds.put(R.id.ll_action, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFullscreenRecylerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the highest slot index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFullscreenRecylerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange never
        // has work. Each cast takes its view from the slot given above; for example, slot 10 is
        // btn_cancel and slot 1 is the checkbox.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[2]
            , (CheckBox) bindings[1]
            , (Group) bindings[6]
            , (LinearLayout) bindings[9]
            , (NestedScrollView) bindings[7]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[8]
            , (ScrollView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tags that were used to locate the bound views once mapBindings is done with
        // them.
        this.btnSubmit.setTag(null);
        this.cbAgree.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding lookup for the view can return it
        // later.
        setRootTag(root);
        // The first pass must set the initial checkbox and button state and install the checkbox
        // listener, and only a full invalidation does both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it replaces the all-ones initial value. The 0x3
                // mask in executeBindings still catches it, and the 0x2 test installs the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the isAgree variable
        if (15 == variableId) {
            // A non-null value that is not a Boolean makes this cast throw ClassCastException.
            setIsAgree((Boolean) variable);
        }
        else {
            // Returning false tells the caller that this layout does not declare the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAgree(@Nullable Boolean IsAgree) {
        // The value is stored before the dirty bit is set, so executeBindings, which reads
        // mIsAgree after taking the flags, sees it.
        this.mIsAgree = IsAgree;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the property with id 15 changed.
        notifyPropertyChanged(15);
        // Schedules executeBindings to run later instead of updating the views right now.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isAgree = mIsAgree;
        boolean ViewBindingisAgree_boolean0 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false. With isAgree null, the box is unchecked and
                // submit is disabled, just as with false.
                ViewBindingisAgree_boolean0 = ViewDataBinding.safeUnbox(isAgree);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Submit is enabled exactly when isAgree is true. For example, setIsAgree(true) sets
            // bit 0x1, and the next pass enables the button and checks the box.
            this.btnSubmit.setEnabled(ViewBindingisAgree_boolean0);
            BindingUtils.setChecked(this.cbAgree, ViewBindingisAgree_boolean0);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on a full pass after invalidateAll, not on every
            // isAgree change.
            BindingUtils.setCheckedListener(this.cbAgree, cbAgreecheckedAttrChanged);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so no change is ever reported as handled.
        return false;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAgreecheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of isAgree: pushes the checkbox state back into the variable
            boolean callbackArg_0 = BindingUtils.getChecked(cbAgree);
            Boolean isAgree = mIsAgree;
            FragmentFullscreenRecylerViewBindingImpl binding = FragmentFullscreenRecylerViewBindingImpl.this;
            boolean bindingNotNull = false;

            bindingNotNull = (binding) != (null);
            if (bindingNotNull) {
                // setIsAgree marks isAgree dirty and schedules a pass. That pass pushes the same
                // value back to the checkbox and updates the submit button.
                binding.setIsAgree(((boolean) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAgree
        flag 1 (0x2L): null
    flag mapping end*/
}
