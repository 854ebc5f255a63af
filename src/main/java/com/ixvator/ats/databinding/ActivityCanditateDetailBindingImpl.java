/*
 * Concrete binding for activity_canditate_detail that maps the layout's views into the base-class
 * fields and writes candidate data into them. setResponse and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock. If either bit was set, it copies the candidate's name and email into two text views
 * and hands the whole item to InterviewMembersAdapter for the job ID, location and time views.
 */
package com.ixvator.ats.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvator.ats.BR;
import com.ixvator.ats.R;
import com.ixvator.base.pojo.ats.InterviewlistItem;

public class ActivityCanditateDetailBindingImpl extends ActivityCanditateDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each ID-only view to its slot in the bindings array; slots 0 to 5, used for the
        // root and the five bound text views, are absent from this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout2, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.fbDetails, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCanditateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, one slot for each index 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCanditateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with sViewsWithIds; for example, btnSubmit comes from slot 11 because
        // R.id.btn_submit maps to 11.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.Button) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[1]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmail.setTag(null);
        this.tvJobId.setTag(null);
        this.tvLocation.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views even if setResponse is never
        // called; Response is then null and the name and email get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit not tied to a variable; it falls inside the 0x3L test in
                // executeBindings, so a full invalidate still runs the text updates.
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
        // Only BR.response is accepted; any other ID returns false and changes nothing, and a
        // value that is not an InterviewlistItem throws ClassCastException on the cast.
        if (BR.response == variableId) {
            setResponse((InterviewlistItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponse(@Nullable InterviewlistItem Response) {
        this.mResponse = Response;
        synchronized(this) {
            // ORs in bit 0x1L so that a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable response property, then schedules executeBindings
        // through requestRebind.
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so changes inside the
        // item never trigger a rebind; only a new setResponse call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags set while views are being updated
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // response
        InterviewlistItem Response = mResponse;
        // response != null
        boolean responseJavaLangObjectNull = false;
        // response.CANDIDATENAME
        String responseCANDIDATENAME = null;
        // response.CANDIDATEEMAIL
        String responseCANDIDATEEMAIL = null;

        // 0x3L covers both bits, so either a new response or invalidateAll reaches the updates;
        // with Response null, name and email stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            responseJavaLangObjectNull = (Response) != (null);
            if (responseJavaLangObjectNull) {


                responseCANDIDATENAME = Response.getCANDIDATENAME();
                responseCANDIDATEEMAIL = Response.getCANDIDATEEMAIL();
            }
        }

        // The InterviewMembersAdapter calls receive Response even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, responseCANDIDATEEMAIL);
            com.ixvator.ats.adapters.InterviewMembersAdapter.jobID(this.tvJobId, Response);
            com.ixvator.ats.adapters.InterviewMembersAdapter.designationAndDept(this.tvLocation, Response);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, responseCANDIDATENAME);
            com.ixvator.ats.adapters.InterviewMembersAdapter.time(this.tvTime, Response);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
    flag mapping end*/
}
