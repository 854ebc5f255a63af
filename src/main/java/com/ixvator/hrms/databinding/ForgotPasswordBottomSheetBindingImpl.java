/*
 * Binds the forgot-password bottom sheet layout to typed view fields and tracks whether a rebind
 * is pending. The static table gives each of fourteen view ids a slot from 1 to 14 in the array
 * that mapBindings fills, with slot 0 holding the root. The private constructor casts each slot to
 * its widget type and passes them to the superclass in its parameter order. The layout declares no
 * variables, so executeBindings only clears the dirty flag.
 */
package com.ixvator.hrms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.hrms.R;

public class ForgotPasswordBottomSheetBindingImpl extends ForgotPasswordBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot where mapBindings stores the view with that id; for example
        // R.id.btn_forgot_password goes to 12, and bindings[12] becomes the first Button passed to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_notch, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.ti_password, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.ti_confirm_password, 8);
        sViewsWithIds.put(R.id.et_confirm_password, 9);
        sViewsWithIds.put(R.id.otpTextView, 10);
        sViewsWithIds.put(R.id.btn_resend, 11);
        sViewsWithIds.put(R.id.btn_forgot_password, 12);
        sViewsWithIds.put(R.id.grp_forgot, 13);
        sViewsWithIds.put(R.id.grp_otp, 14);
    }

    public ForgotPasswordBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 must be one more than the largest slot in sViewsWithIds, because slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields, which is why onFieldChange always returns
        // false; a view whose layout type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (in.aabhasjindal.otptextview.OtpTextView) bindings[10]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[8]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[6]
            , (com.ixvator.base.utils.PoppinsTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            );
        this.fragmentHistoryMenuBottom.setTag(null);
        // Stores this binding on the root so a later lookup on the same view returns it instead of
        // mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits, which is enough because
                // executeBindings never tests individual bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
            // Returns true for any variable id and stores nothing.
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
