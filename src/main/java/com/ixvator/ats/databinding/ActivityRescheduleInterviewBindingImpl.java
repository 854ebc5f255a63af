/*
 * Looks up every view of the reschedule layout once and hands the views to the parent constructor.
 * It copies fields of the response and interview objects into text views whenever they change.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears the flags under the object's lock and updates only the views whose source
 * bit is set. invalidateAll sets a third bit that both update checks include, so the first pass
 * after construction fills every bound view.
 */
package com.ixvator.ats.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvator.ats.BR;
import com.ixvator.ats.R;

public class ActivityRescheduleInterviewBindingImpl extends ActivityRescheduleInterviewBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views with no binding expression; slots 0
     * to 6 are absent here and are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example R.id.appBar maps to slot 7, so bindings[7] is cast to AppBarLayout in the
        // constructor.
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.fbDetails, 9);
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.ti_date, 11);
        sViewsWithIds.put(R.id.ti_duration, 12);
        sViewsWithIds.put(R.id.ti_time, 13);
        sViewsWithIds.put(R.id.ti_place, 14);
        sViewsWithIds.put(R.id.ti_location, 15);
        sViewsWithIds.put(R.id.ll_action, 16);
        sViewsWithIds.put(R.id.btn_cancel, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;

    public ActivityRescheduleInterviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slots 0 to 18, the seven bound views plus the
        // twelve id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRescheduleInterviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot numbers: tiLocation takes
        // bindings[15] and tiTime takes bindings[13], so a change to the id map needs the matching
        // change here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[11]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[12]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[15]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[14]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[13]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[1]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            );
        // The tags on the views in slots 0 to 6 served mapBindings to find them; clearing them
        // leaves the tags free for other code.
        this.etDate.setTag(null);
        // mboundView0 is the root ConstraintLayout; mboundView5 and mboundView6 receive bound text
        // but have no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.tvEmail.setTag(null);
        this.tvJobTile.setTag(null);
        this.tvMemberName.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Marks all views dirty so the first executeBindings fills them even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2 bits; 0x4 alone
                // passes both checks in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a set or invalidate has not been applied yet; the initial
            // all-ones value also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.response == variableId) {
            setResponse((com.ixvator.base.pojo.ats.InterviewlistItem) variable);
        }
        else if (BR.interview == variableId) {
            setInterview((com.ixvator.ats.pojo.InterviewDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass redoes the four candidate text views and leaves the date
     * fields alone; notifyPropertyChanged alerts observers of BR.response.
     */
    public void setResponse(@Nullable com.ixvator.base.pojo.ats.InterviewlistItem Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which limits the next pass to the date and start time fields.
     */
    public void setInterview(@Nullable com.ixvator.ats.pojo.InterviewDetailsItem Interview) {
        this.mInterview = Interview;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.interview);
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
            // Copies and clears the flags in one locked step so that a setter running during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.base.pojo.ats.InterviewlistItem response = mResponse;
        com.ixvator.ats.pojo.InterviewDetailsItem interview = mInterview;
        java.lang.String responseADDRESS = null;
        java.lang.String responseCANDIDATENAME = null;
        java.lang.String responseCANDIDATEEMAIL = null;
        java.lang.String responseJOBTITLE = null;
        java.lang.String interviewDATE = null;
        java.lang.String interviewTIMEFROM = null;

        // 0x5 is the response bit or the invalidate bit. For example, after setResponse alone the
        // flags are 0x1: 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only this block and the
        // one at the end run.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null response leaves all four strings null, and that null text is then set on the
            // views.
            if (response != null) {
                responseADDRESS = response.getADDRESS();
                responseCANDIDATENAME = response.getCANDIDATENAME();
                responseCANDIDATEEMAIL = response.getCANDIDATEEMAIL();
                responseJOBTITLE = response.getJOBTITLE();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (interview != null) {
                interviewDATE = interview.getDATE();
                interviewTIMEFROM = interview.getTIMEFROM();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each call passes the stored pattern and then the display pattern: yyyy-MM-dd to
            // dd/MM/yyyy for the date, and 24-hour HH:mm to 12-hour hh:mm aa for the start time.
            com.ixvator.ats.utils.CommonUtils.setDate(this.etDate, interviewDATE, "yyyy-MM-dd", "dd/MM/yyyy");
            com.ixvator.ats.utils.CommonUtils.setDate(this.mboundView5, interviewTIMEFROM, "HH:mm", "hh:mm aa");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The address comes from the response, not the interview, so a call to setInterview
            // alone leaves this field as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, responseADDRESS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, responseCANDIDATEEMAIL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobTile, responseJOBTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, responseCANDIDATENAME);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): interview
        flag 2 (0x4L): null
    flag mapping end*/
}
