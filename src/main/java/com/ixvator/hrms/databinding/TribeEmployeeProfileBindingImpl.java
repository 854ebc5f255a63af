/*
 * Concrete employee profile binding that looks up its twenty views once and tracks a single dirty
 * flag, with no variables and no observed fields. The public constructor has mapBindings fill a
 * 20-slot array from sViewsWithIds. The private constructor casts each slot into the parent's
 * fields. The constructor then schedules a rebind through invalidateAll. executeBindings only
 * clears the flag, so all view content must be set by whatever code holds this binding.
 */
package com.ixvator.hrms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.hrms.R;

public class TribeEmployeeProfileBindingImpl extends TribeEmployeeProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 through 19, leaving slot 0 for the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.profileCard, 4);
        sViewsWithIds.put(R.id.ivProfile, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvDesignation, 7);
        sViewsWithIds.put(R.id.tvEmpCode, 8);
        sViewsWithIds.put(R.id.reportsToCard, 9);
        sViewsWithIds.put(R.id.ivManager, 10);
        sViewsWithIds.put(R.id.tvManagerName, 11);
        sViewsWithIds.put(R.id.tvLocationLabel, 12);
        sViewsWithIds.put(R.id.tvLocationValue, 13);
        sViewsWithIds.put(R.id.tvEmailLabel, 14);
        sViewsWithIds.put(R.id.tvEmailValue, 15);
        sViewsWithIds.put(R.id.btnEmail, 16);
        sViewsWithIds.put(R.id.tvPhoneLabel, 17);
        sViewsWithIds.put(R.id.tvPhoneValue, 18);
        sViewsWithIds.put(R.id.btnPhone, 19);
    }

    public TribeEmployeeProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 20 must be one more than the highest slot in sViewsWithIds, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private TribeEmployeeProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so slots jump around. For
        // example, slot 2 comes first for appBarLayout, then 16 and 19 for the two button
        // ImageViews, then 0 for the root.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[15]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[12]
            , (com.ixvator.base.utils.RobotoTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[11]
            , (com.ixvator.base.utils.RobotoBoldTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[17]
            , (com.ixvator.base.utils.RobotoTextView) bindings[18]
            );
        // Clears the root's own tag before setRootTag records this binding on it.
        this.fragmentHistoryMenuBottom.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, so setting it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, because nothing here reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind, because no view properties are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
