/*
 * Concrete binding for a one-to-one meeting row. It writes the meeting title, the "By:" and
 * "With:" lines, the status and the time into the card's views. It shows the cancel button only
 * when the meeting status is 0 and empId equals the record's scheduler id. setResponse and
 * setEmpId each set their own dirty bit (0x1 and 0x2) and request a rebind; invalidateAll sets
 * 0x4. executeBindings snapshots and clears the bits, recomputes text only on the response or
 * full-invalidate bit, and recomputes the button's visibility on any bit.
 */
package com.ixvator.pms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;

public class RowOneToOneBindingImpl extends RowOneToOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // fbDetails is the only view with no bound expression, so it is found by id into slot 7.
        sViewsWithIds.put(R.id.fbDetails, 7);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RowOneToOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: the root card in slot 0, the bound views in slots 1 to 6 and
        // fbDetails in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RowOneToOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (com.google.android.flexbox.FlexboxLayout) bindings[7]
                , (com.ixvator.base.utils.RobotoTextView) bindings[1]
                , (com.ixvator.base.utils.RobotoTextView) bindings[3]
                , (com.ixvator.base.utils.RobotoTextView) bindings[4]
                , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[2]
                , (com.ixvator.base.utils.RobotoTextView) bindings[5]
        );
        // Clears the tags on the bound views and the root once each has been resolved into a
        // field.
        this.btnCancel.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvScheduledBy.setTag(null);
        this.tvScheduledWith.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces a first pass so the text and button visibility are set before any variable is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x7 and 0x5 masks, so a full invalidate rebinds the text as well
            // as the button.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false, and a value of the wrong type
        // fails its cast.
        if (BR.response == variableId) {
            setResponse((com.ixvator.pms.pojo.engage.OneToOneItems) variable);
        } else if (BR.empId == variableId) {
            setEmpId((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResponse(@Nullable com.ixvator.pms.pojo.engage.OneToOneItems Response) {
        this.mResponse = Response;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
        super.requestRebind();
    }

    public void setEmpId(@Nullable java.lang.Integer EmpId) {
        this.mEmpId = EmpId;
        synchronized (this) {
            // empId feeds only the button, so it sets bit 0x2 alone and the 0x5-guarded text block
            // is skipped when only empId changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.empId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock so a setter arriving mid-pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.pms.pojo.engage.OneToOneItems response = mResponse;
        java.lang.String responseSCHEDULEBYResponseGetSCHEDULEBY = null;
        java.lang.String responseSCHEDULEWITHResponseGetSCHEDULEWITH = null;
        java.lang.String responseDISPLAYMEETINGSTATUS = null;
        boolean responseMEETINGSTATUSInt0 = false;
        java.lang.Integer responseSCHEDULEBYID = null;
        java.lang.String responseMEETINGTITLE = null;
        boolean empIdResponseGetSCHEDULEBYId = false;
        java.lang.String responseSCHEDULEBY = null;
        java.lang.String responseSCHEDULEWITH = null;
        int boolToInt = 0;
        java.lang.Integer empId = mEmpId;

        if ((dirtyFlags & 0x7L) != 0) {

            // Text is re-read only on a response change or full invalidate; a null response yields
            // "By: null" and "With: null" and null title and status.
            if ((dirtyFlags & 0x5L) != 0) {

                if (response != null) {
                    // read response.SCHEDULEBY
                    responseSCHEDULEBY = response.getSCHEDULEBY();
                    // read response.SCHEDULEWITH
                    responseSCHEDULEWITH = response.getSCHEDULEWITH();
                    // read response.DISPLAYMEETINGSTATUS
                    responseDISPLAYMEETINGSTATUS = response.getDISPLAYMEETINGSTATUS();
                    // read response.MEETINGTITLE
                    responseMEETINGTITLE = response.getMEETINGTITLE();
                }
                // read ("By: ") + (response.SCHEDULEBY)
                responseSCHEDULEBYResponseGetSCHEDULEBY = ("By: ") + (responseSCHEDULEBY);
                // read ("With: ") + (response.SCHEDULEWITH)
                responseSCHEDULEWITHResponseGetSCHEDULEWITH = ("With: ") + (responseSCHEDULEWITH);
            }

            // read response.MEETINGSTATUS == 0 (a missing status counts as 0)
            responseMEETINGSTATUSInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(response != null ? response.getMEETINGSTATUS() : null)) == (0);
        }

        // Reached only when the status is 0; otherwise the match flag stays false. A null status
        // unboxes to 0, so a null response also enters here, reads no id and compares empId with
        // null, which is false.
        if (responseMEETINGSTATUSInt0) {

                if (response != null) {
                    // read response.SCHEDULEBYID
                    responseSCHEDULEBYID = response.getSCHEDULEBYID();
                }
                // read (null == empId) ? (false) : (empId.equals((response.SCHEDULEBYID)))
                empIdResponseGetSCHEDULEBYId = ((null == empId) ? (false) : (empId.equals((responseSCHEDULEBYID))));
        }
        // Example: status 0, empId 15 and SCHEDULEBYID 15 give VISIBLE; status 1, or SCHEDULEBYID
        // 16, gives GONE. Integer.equals compares values, not references.
        if ((dirtyFlags & 0x7L) != 0) {

                // read ((response.MEETINGSTATUS) == (0)) ? (empIdResponseGetSCHEDULEBYId) : (false)
                boolToInt = ((responseMEETINGSTATUSInt0) ? (empIdResponseGetSCHEDULEBYId) : (false)) ? (View.VISIBLE) : (View.GONE);
        }
        // Visibility is written on every pass, since either variable or a full invalidate can
        // change it.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnCancel.setVisibility(boolToInt);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, responseMEETINGTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScheduledBy, responseSCHEDULEBYResponseGetSCHEDULEBY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScheduledWith, responseSCHEDULEWITHResponseGetSCHEDULEWITH);
            // setMeetingStatus receives only the display status string, while time receives the
            // whole record, which may be null.
            com.ixvator.pms.adapters.engage.OneToOneAdapter.setMeetingStatus(this.tvStatus, responseDISPLAYMEETINGSTATUS);
            com.ixvator.pms.adapters.engage.OneToOneAdapter.time(this.tvTime, response);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): empId
        flag 2 (0x4L): null
    flag mapping end*/
}
