/*
 * Concrete binding for fragment_apply_short_leave. A single mapBindings pass fills a 20-slot array
 * from view tags and ids, and the private constructor hands those slots to the parent's fields.
 * The view declares no variables, so rebinding only marks dirty bits and forwards the work to the
 * included row binding. invalidateAll, onFieldChange and executeBindings share mDirtyFlags under
 * the instance lock: the first two set bits, and the last clears them before running the row's
 * pending bindings.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.BR;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentApplyShortLeaveBindingImpl extends FragmentApplyShortLeaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A slot count of 20 covers indexes 0 to 19: the root at 0, the LinearLayoutCompat at 1,
        // the included row at 2, and the id-bearing views at 3 through 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // States that the view in slot 1 includes row_short_leave once and that its binding goes
        // in slot 2. The three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"row_short_leave"},
            new int[] {2},
            new int[] {R.layout.row_short_leave});
        // Maps each view id to its slot index, so mapBindings can place views that carry an id but
        // no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHeading, 3);
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.ivInfoRounded, 5);
        sViewsWithIds.put(R.id.tvAvailableBalance, 6);
        sViewsWithIds.put(R.id.nsv_data_view, 7);
        sViewsWithIds.put(R.id.tvSelectDateLabel, 8);
        sViewsWithIds.put(R.id.ll_members, 9);
        sViewsWithIds.put(R.id.ivUserImage, 10);
        sViewsWithIds.put(R.id.ivUserImage2, 11);
        sViewsWithIds.put(R.id.ivUserImage3, 12);
        sViewsWithIds.put(R.id.tvMembersOnLeave, 13);
        sViewsWithIds.put(R.id.ti_reason, 14);
        sViewsWithIds.put(R.id.sp_reason, 15);
        sViewsWithIds.put(R.id.et_reason, 16);
        sViewsWithIds.put(R.id.ll_action, 17);
        sViewsWithIds.put(R.id.btn_cancel, 18);
        sViewsWithIds.put(R.id.btn_submit, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;

    public FragmentApplyShortLeaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once, using sIncludes and sViewsWithIds to fill all 20
        // slots before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentApplyShortLeaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching local field 0, selectDateLayout,
        // in onFieldChange. Each cast must match the view type in its slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (ConstraintLayout) bindings[3]
            , (IxvatorTextInputLayout) bindings[16]
            , (ImageView) bindings[5]
            , (CircleImageView) bindings[10]
            , (CircleImageView) bindings[11]
            , (CircleImageView) bindings[12]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[9]
            , (NestedScrollView) bindings[7]
            , (RowShortLeaveBinding) bindings[2]
            , (AutoCompleteTextView) bindings[15]
            , (IxvatorTextInputLayout) bindings[14]
            , (RobotoTextView) bindings[6]
            , (PoppinsBoldTextView) bindings[4]
            , (RobotoTextView) bindings[13]
            , (PoppinsTextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag only served to locate this view during mapping, so it is cleared once the view
        // is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Links the row binding to this one, so rebind requests raised by the row are routed
        // through this binding.
        setContainedBinding(this.selectDateLayout);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the whole-binding flag. executeBindings never inspects individual bits,
                // so assigning instead of OR-ing loses nothing.
                mDirtyFlags = 0x2L;
        }
        // The row is invalidated too, because executeBindings only forwards to it.
        selectDateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, whether it is 0x1 from a row change or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included row can have pending work of its own even when this binding's flags are
        // zero.
        if (selectDateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist in this binding, so every id is reported as set and nothing is
        // stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the included row observe with the same lifecycle owner as
        // this binding.
        selectDateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id returns false, meaning no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectDateLayout((RowShortLeaveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectDateLayout(RowShortLeaveBinding SelectDateLayout, int fieldId) {
        // Only a change of all properties (BR._all) of the row sets bit 0. Changes to specific
        // properties return false and leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change arriving while the row binds sets a
            // fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; the pass only runs the included row's
        // pending bindings.
        executeBindingsOn(selectDateLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectDateLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
