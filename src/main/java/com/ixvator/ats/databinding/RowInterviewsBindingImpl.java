/*
 * Binds one interview row. Four variables are stored by setters: the interview item, two lists of
 * status codes and a past-date flag. Each setter sets a dirty bit and asks for a rebind.
 * executeBindings then reads and clears those bits under the object lock and pushes only the
 * affected values into the views. The submit button's enabled state and visibility come from three
 * checks: whether the item's status is in the completed list, whether its type is in the
 * online-meeting list, and the past-date flag.
 */
package com.ixvator.ats.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.ixvator.ats.BR;
import com.ixvator.ats.R;

public class RowInterviewsBindingImpl extends RowInterviewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Bits are 0x1 online meetings, 0x2 response, 0x4 completed statuses, 0x8 previous date and
     * 0x10 invalidate-all. Starting at -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final androidx.cardview.widget.CardView cardView;

    static {
        // These views have ids but no binding expression, so they sit after the bound views, at
        // indices 8 to 10 of the bindings array.
        sViewsWithIds.put(R.id.fbDetails, 8);

        sViewsWithIds.put(R.id.ll_action, 9);

        sViewsWithIds.put(R.id.btn_cancel, 10);
    }

    public RowInterviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 11 covers the root card at 0, the bound views at 1 to 7 and the
        // id-only views at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RowInterviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable objects are tracked. Views are passed in
        // the order the base constructor declares them, not in index order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[7]
                , (com.google.android.flexbox.FlexboxLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.ixvator.base.utils.RobotoTextView) bindings[4]
                , (com.ixvator.base.utils.RobotoTextView) bindings[6]
                , (com.ixvator.base.utils.RobotoTextView) bindings[5]
                , (com.ixvator.base.utils.RobotoTextView) bindings[1]
                , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[3]
                , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[2]
        );
        this.btnSubmit.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvEmail.setTag(null);
        this.tvJobId.setTag(null);
        this.tvLocation.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside every mask used in executeBindings (0x1f, 0x16 and 0x12), so it
            // forces every block to run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable belongs elsewhere. A value
        // of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.onlineMeetings == variableId) {
            setOnlineMeetings((java.util.List<java.lang.Integer>) variable);
        } else if (BR.response == variableId) {
            setResponse((com.ixvator.base.pojo.ats.InterviewlistItem) variable);
        } else if (BR.completedStatuses == variableId) {
            setCompletedStatuses((java.util.List<java.lang.Integer>) variable);
        } else if (BR.isPreviousDate == variableId) {
            setIsPreviousDate((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnlineMeetings(@Nullable java.util.List<java.lang.Integer> OnlineMeetings) {
        this.mOnlineMeetings = OnlineMeetings;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses. A change that races a pass
            // is either seen by that pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onlineMeetings);
        super.requestRebind();
    }

    @Override
    public void setResponse(@Nullable com.ixvator.base.pojo.ats.InterviewlistItem Response) {
        this.mResponse = Response;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    @Override
    public void setCompletedStatuses(@Nullable java.util.List<java.lang.Integer> CompletedStatuses) {
        this.mCompletedStatuses = CompletedStatuses;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.completedStatuses);
        super.requestRebind();
    }

    @Override
    public void setIsPreviousDate(@Nullable java.lang.Boolean IsPreviousDate) {
        this.mIsPreviousDate = IsPreviousDate;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPreviousDate);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means any setter after this point
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Integer> OnlineMeetings = mOnlineMeetings;
        com.ixvator.base.pojo.ats.InterviewlistItem Response = mResponse;
        java.util.List<java.lang.Integer> CompletedStatuses = mCompletedStatuses;
        java.lang.Boolean IsPreviousDate = mIsPreviousDate;

        java.lang.String responseCANDIDATENAME = null;
        java.lang.String responseCANDIDATEEMAIL = null;
        boolean btnSubmitEnabled = false;
        // 0 equals View.VISIBLE, so the button stays visible unless the completed check switches
        // it to GONE.
        int btnSubmitVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            java.lang.Integer responseINTERVIEWSTATUS = null;
            java.lang.Integer responseINTERVIEWSTYPES = null;
            if (Response != null) {
                responseINTERVIEWSTATUS = Response.getINTERVIEWSTATUS();
                responseINTERVIEWSTYPES = Response.getINTERVIEWSTYPES();
            }
            // A null flag unboxes to false, so an unset previous-date flag counts as not past.
            boolean safeUnboxIsPreviousDate = androidx.databinding.ViewDataBinding.safeUnbox(IsPreviousDate);
            boolean CompletedStatusesContainsResponseINTERVIEWSTATUS = false;
            if (CompletedStatuses != null) {
                // With a null response the lookup is contains(null), which is false unless the
                // list itself holds a null.
                CompletedStatusesContainsResponseINTERVIEWSTATUS = CompletedStatuses.contains(responseINTERVIEWSTATUS);
            }
            boolean ContainsOnlineMeetings = false;
            if (OnlineMeetings != null) {
                ContainsOnlineMeetings = OnlineMeetings.contains(responseINTERVIEWSTYPES);
            }
            // completed interviews hide the submit button
            if ((dirtyFlags & 0x16L) != 0 && CompletedStatusesContainsResponseINTERVIEWSTATUS) {
                btnSubmitVisibility = View.GONE;
            }
            // enabled only for pending online meetings that are not in the past
            btnSubmitEnabled = ContainsOnlineMeetings & !CompletedStatusesContainsResponseINTERVIEWSTATUS & !safeUnboxIsPreviousDate;
            // Name and email are read only when the response bit or the invalidate-all bit is
            // dirty. Otherwise they stay null and are never applied.
            if ((dirtyFlags & 0x12L) != 0 && Response != null) {
                responseCANDIDATENAME = Response.getCANDIDATENAME();
                responseCANDIDATEEMAIL = Response.getCANDIDATEEMAIL();
            }
        }
        // Any dirty bit reapplies enabled. For example, if only setIsPreviousDate ran, the flags
        // are 0x8. 0x8 & 0x1f is nonzero, so enabled is reapplied. 0x8 & 0x16 and 0x8 & 0x12 are
        // both 0, so visibility and the texts are left untouched.
        if ((dirtyFlags & 0x1fL) != 0) {
            this.btnSubmit.setEnabled(btnSubmitEnabled);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.btnSubmit.setVisibility(btnSubmitVisibility);
        }
        // The texts depend only on the response. The adapter helpers receive the whole item even
        // when it is null.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, responseCANDIDATEEMAIL);
            com.ixvator.ats.adapters.InterviewMembersAdapter.jobID(this.tvJobId, Response);
            com.ixvator.ats.adapters.InterviewMembersAdapter.designationAndDept(this.tvLocation, Response);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, responseCANDIDATENAME);
            com.ixvator.ats.adapters.InterviewMembersAdapter.setInterviewStatus(this.tvStatus, Response);
            com.ixvator.ats.adapters.InterviewMembersAdapter.time(this.tvTime, Response);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
