/*
 * Concrete binding for the meeting details screen. It unpacks the inflated views from numbered
 * slots and tracks, in a bit mask, which of the four variables changed. Each setter stores its
 * value, sets its bit and requests a pass. executeBindings then snapshots and clears the mask,
 * derives text, visibility and checked state from the meeting, employee map, remarks and employee
 * id, and writes only the values whose bits are set. Two inverse listeners carry user edits back:
 * typed remarks go through setRemarks and so cause another pass, while the switch state is written
 * straight into the meeting without marking anything dirty.
 */
package com.ixvator.pms.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvator.base.pojo.tribe.TribeEmployeesItem;
import com.ixvator.pms.BR;
import com.ixvator.pms.R;
import com.ixvator.pms.activities.engage.BindingUtils;
import com.ixvator.pms.adapters.engage.OneToOneAdapter;
import com.ixvator.pms.pojo.engage.MeetingDetails;

public class ActivityMeetingDetailsBindingImpl extends ActivityMeetingDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views without binding tags the slot numbers 16 to 23 in the bindings array, after
     * slots 0 to 15, which the tagged views use.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.ti_remarks, 18);
        sViewsWithIds.put(R.id.btn_add_proof, 19);
        sViewsWithIds.put(R.id.rvFiles, 20);
        sViewsWithIds.put(R.id.rvRemarks, 21);
        sViewsWithIds.put(R.id.btn_reschedule, 22);
        sViewsWithIds.put(R.id.btn_submit, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView14;
    // Inverse Binding Event Handlers
    private InverseBindingListener etRemarksandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of etRemarks back into remarks
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemarks);
            setRemarks(callbackArg_0);
        }
    };
    private InverseBindingListener switchShowToEmployeeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state of switchShowToEmployee back into meeting.shareWithEmployee
            boolean callbackArg_0 = switchShowToEmployee.isChecked();
            // Reads the field once into a local; if no meeting is set, the toggle change is
            // dropped.
            MeetingDetails meeting = mMeeting;
            if (meeting != null) {
                meeting.setShareWithEmployee(callbackArg_0);
            }
        }
    };

    public ActivityMeetingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-slot array, one slot per tagged or id-listed view, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked; each cast index
        // must match its slot, e.g. slot 13 is btnSend, slot 12 the switch and slot 10 the remarks
        // field.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[18]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[17]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[7]
            , (com.ixvator.base.utils.RobotoTextView) bindings[6]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[1]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            );
        // Clears the tags the layout assigned to the bound views, so those tags are not left
        // behind on the views.
        this.btnSend.setTag(null);
        this.etRemarks.setTag(null);
        this.llAction.setTag(null);
        this.llToggle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.Group) bindings[14];
        this.mboundView14.setTag(null);
        this.switchShowToEmployee.setTag(null);
        this.tvConductedWith.setTag(null);
        this.tvCreatedBy.setTag(null);
        this.tvCreatedOn.setTag(null);
        this.tvDate.setTag(null);
        this.tvLocation.setTag(null);
        this.tvMedium.setTag(null);
        this.tvMeetingTitle.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which computes every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone is included in every mask test in
                // executeBindings and so selects every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means some setter or invalidateAll call has not yet been applied to
            // the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type raises
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.employeesHash == variableId) {
            setEmployeesHash((java.util.Map<java.lang.Integer, com.ixvator.base.pojo.tribe.TribeEmployeesItem>) variable);
        }
        else if (BR.remarks == variableId) {
            setRemarks((java.lang.String) variable);
        }
        else if (BR.meeting == variableId) {
            setMeeting((com.ixvator.pms.pojo.engage.MeetingDetails) variable);
        }
        else if (BR.empId == variableId) {
            setEmpId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmployeesHash(@Nullable java.util.Map<Integer, TribeEmployeesItem> EmployeesHash) {
        // Each setter follows the same pattern: store the value, set its own bit under the lock
        // shared with executeBindings, notify observers of the BR id, then schedule a pass.
        // Setting an unchanged value still triggers a pass.
        this.mEmployeesHash = EmployeesHash;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.employeesHash);
        super.requestRebind();
    }
    @Override
    public void setRemarks(@Nullable String Remarks) {
        this.mRemarks = Remarks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.remarks);
        super.requestRebind();
    }
    @Override
    public void setMeeting(@Nullable com.ixvator.pms.pojo.engage.MeetingDetails Meeting) {
        this.mMeeting = Meeting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.meeting);
        super.requestRebind();
    }
    @Override
    public void setEmpId(@Nullable java.lang.Integer EmpId) {
        this.mEmpId = EmpId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.empId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered here, so there is nothing to
        // mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so a setter that runs during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.Integer, com.ixvator.base.pojo.tribe.TribeEmployeesItem> employeesHash = mEmployeesHash;
        java.lang.String remarks = mRemarks;
        com.ixvator.pms.pojo.engage.MeetingDetails meeting = mMeeting;
        java.lang.Integer empId = mEmpId;
        boolean textUtilsIsEmptyRemarks = false;
        boolean meetingShareWithEmployee = false;
        java.lang.String meetingLOCATION = null;
        java.lang.String meetingDISPLAYMEETINGSTATUS = null;
        java.lang.String meetingSTARTTIME = null;
        java.lang.String meetingTITLE = null;
        java.lang.String meetingDATE = null;
        java.lang.String meetingMEDIUM = null;
        boolean meetingLOCATIONJavaLangObjectNull = false;
        boolean meetingTITLEJavaLangObjectNull = false;
        boolean meetingMEDIUMJavaLangObjectNull = false;
        java.lang.String meetingDateCreatedOnMeetingStartTimeCreatedOn = null;
        java.lang.Integer meetingSCHEDULEWITHID = null;
        java.lang.String meetingSCHEDULEBY = null;
        java.lang.Integer meetingSCHEDULEBYID = null;
        java.lang.String meetingSCHEDULEWITH = null;
        TribeEmployeesItem employeesHashMeetingSCHEDULEWITHID = null;
        TribeEmployeesItem employeesHashMeetingSCHEDULEBYID = null;
        java.lang.String employeesHashMeetingSCHEDULEWITHIDEMPLOYEECODE = null;
        java.lang.String employeesHashMeetingSCHEDULEBYIDEMPLOYEECODE = null;
        java.lang.String meetingConductedWith = null;
        java.lang.String meetingCreatedBy = null;
        java.lang.Integer meetingMEETINGSTATUS = null;
        boolean meetingMEETINGSTATUSInt0 = false;
        int meetingMEETINGSTATUSInt0ViewVISIBLEViewGONE = 0;
        boolean empIdJavaLangObjectNull = false;
        boolean meetingMEETINGSTATUSInt0EmpIdJavaLangObjectNull = false;
        boolean empIdEqualsMeetingSCHEDULEBYID = false;
        boolean showToggle = false;
        int llToggleViewVISIBLEViewGONE = 0;
        java.lang.String meetingTITLEJavaLangObjectNullmeetingTITLE = null;
        java.lang.String meetingLOCATIONJavaLangObjectNulllocation = null;
        java.lang.String meetingMEDIUMJavaLangObjectNullmedium = null;

        // 0x12 is remarks or a full pass; the flag holds true when remarks has text, e.g. "ok"
        // enables btnSend, while null or "" disables it.
        if ((dirtyFlags & 0x12L) != 0) {
                // read !TextUtils.isEmpty(remarks)
                textUtilsIsEmptyRemarks = !TextUtils.isEmpty(remarks);
        }
        // The inner masks are 0x14 for meeting, 0x15 for meeting or employee map, and 0x1c for
        // meeting or employee id, each also including 0x10; the outer 0x1d gate covers any of
        // them.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                // With a null meeting, these locals stay null or false, so the views later show
                // dashes, an unchecked switch and the date and time built from nulls.
                if (meeting != null) {
                    // read meeting.shareWithEmployee
                    meetingShareWithEmployee = meeting.getShareWithEmployee();
                    // read meeting.LOCATION
                    meetingLOCATION = meeting.getLOCATION();
                    // read meeting.DISPLAYMEETINGSTATUS
                    meetingDISPLAYMEETINGSTATUS = meeting.getDISPLAYMEETINGSTATUS();
                    // read meeting.STARTTIME
                    meetingSTARTTIME = meeting.getSTARTTIME();
                    // read meeting.TITLE
                    meetingTITLE = meeting.getTITLE();
                    // read meeting.DATE
                    meetingDATE = meeting.getDATE();
                    // read meeting.MEDIUM
                    meetingMEDIUM = meeting.getMEDIUM();
                }
                meetingLOCATIONJavaLangObjectNull = meetingLOCATION != null;
                meetingTITLEJavaLangObjectNull = meetingTITLE != null;
                meetingMEDIUMJavaLangObjectNull = meetingMEDIUM != null;
                // read BindingUtils.formatCreatedOn(meeting.DATE, meeting.STARTTIME)
                meetingDateCreatedOnMeetingStartTimeCreatedOn = BindingUtils.formatCreatedOn(meetingDATE, meetingSTARTTIME);
                // Bits above 0x10 only record which branch a condition took; they live in the
                // local copy for this pass and are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x14L) != 0) {
                    if(meetingLOCATIONJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(meetingTITLEJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(meetingMEDIUMJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (meeting != null) {
                    // read meeting.SCHEDULEWITHID
                    meetingSCHEDULEWITHID = meeting.getSCHEDULEWITHID();
                    // read meeting.SCHEDULEBY
                    meetingSCHEDULEBY = meeting.getSCHEDULEBY();
                    // read meeting.SCHEDULEBYID
                    meetingSCHEDULEBYID = meeting.getSCHEDULEBYID();
                    // read meeting.SCHEDULEWITH
                    meetingSCHEDULEWITH = meeting.getSCHEDULEWITH();
                }
                // A null map, or an id that is absent from it, leaves the employee code null, and
                // the formatter then receives null for it.
                if (employeesHash != null) {
                    // read employeesHash[meeting.SCHEDULEWITHID]
                    employeesHashMeetingSCHEDULEWITHID = employeesHash.get(meetingSCHEDULEWITHID);
                    // read employeesHash[meeting.SCHEDULEBYID]
                    employeesHashMeetingSCHEDULEBYID = employeesHash.get(meetingSCHEDULEBYID);
                }
                if (employeesHashMeetingSCHEDULEWITHID != null) {
                    employeesHashMeetingSCHEDULEWITHIDEMPLOYEECODE = employeesHashMeetingSCHEDULEWITHID.getEMPLOYEECODE();
                }
                if (employeesHashMeetingSCHEDULEBYID != null) {
                    employeesHashMeetingSCHEDULEBYIDEMPLOYEECODE = employeesHashMeetingSCHEDULEBYID.getEMPLOYEECODE();
                }
                meetingConductedWith = BindingUtils.formatConductedWith(meetingSCHEDULEWITH, employeesHashMeetingSCHEDULEWITHIDEMPLOYEECODE);
                meetingCreatedBy = BindingUtils.formatCreatedBy(meetingSCHEDULEBY, employeesHashMeetingSCHEDULEBYIDEMPLOYEECODE);
            }
            // The status block runs when either the meeting or empId changes, because the toggle's
            // visibility depends on both.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (meeting != null) {
                    // read meeting.MEETINGSTATUS
                    meetingMEETINGSTATUS = meeting.getMEETINGSTATUS();
                }
                // read meeting.MEETINGSTATUS == 0
                meetingMEETINGSTATUSInt0 = ViewDataBinding.safeUnbox(meetingMEETINGSTATUS) == 0;
                if((dirtyFlags & 0x14L) != 0) {
                    if(meetingMEETINGSTATUSInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // 0x400 marks status 0, the only case in which empId's nullness needs to be read
                // below.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(meetingMEETINGSTATUSInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    meetingMEETINGSTATUSInt0ViewVISIBLEViewGONE = meetingMEETINGSTATUSInt0 ? View.VISIBLE : View.GONE;
                }
            }
        }
        // For example, status 1 sets 0x200 instead, this block is skipped, and
        // empIdJavaLangObjectNull stays false.
        if ((dirtyFlags & 0x400L) != 0) {
                // read empId != null
                empIdJavaLangObjectNull = empId != null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // A null medium or location is replaced by the dash string before being inserted
                // into its format resource; a null title shows the dash string alone.
                meetingMEDIUMJavaLangObjectNullmedium = String.format(tvMedium.getResources().getString(R.string.medium_dynamic), meetingMEDIUMJavaLangObjectNull ? meetingMEDIUM : tvMedium.getResources().getString(R.string.dash));
                meetingLOCATIONJavaLangObjectNulllocation = String.format(tvLocation.getResources().getString(R.string.location_dynamic), meetingLOCATIONJavaLangObjectNull ? meetingLOCATION : tvLocation.getResources().getString(R.string.dash));
                meetingTITLEJavaLangObjectNullmeetingTITLE = meetingTITLEJavaLangObjectNull ? meetingTITLE : tvMeetingTitle.getResources().getString(R.string.dash);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // Short-circuits to false unless the status is 0; 0x100 then marks status 0 with a
                // non-null empId, the only case that needs the creator comparison.
                meetingMEETINGSTATUSInt0EmpIdJavaLangObjectNull = meetingMEETINGSTATUSInt0 ? empIdJavaLangObjectNull : false;
                if(meetingMEETINGSTATUSInt0EmpIdJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // SCHEDULEBYID is read again here because, when only empId changed (bit 0x8), the
                // 0x15 block did not run and the local would still be null.
                if (meeting != null) {
                    // read meeting.SCHEDULEBYID
                    meetingSCHEDULEBYID = meeting.getSCHEDULEBYID();
                }
                // read empId.equals(meeting.SCHEDULEBYID)
                empIdEqualsMeetingSCHEDULEBYID = empId != null ? empId.equals(meetingSCHEDULEBYID) : false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // the toggle is shown only for a meeting with status 0 created by the current employee
                showToggle = meetingMEETINGSTATUSInt0EmpIdJavaLangObjectNull ? empIdEqualsMeetingSCHEDULEBYID : false;
                if(showToggle) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // Example: status 0, empId 5 and SCHEDULEBYID 5 give VISIBLE; SCHEDULEBYID 7, a
                // null empId or status 1 give GONE.
                llToggleViewVISIBLEViewGONE = showToggle ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.btnSend.setEnabled(textUtilsIsEmptyRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemarks, remarks);
        }
        // The listeners never change, so they are attached only on a full pass; the null callbacks
        // mean only the inverse listener is installed.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemarks, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarksandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchShowToEmployee, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchShowToEmployeeandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // llAction and the group in slot 14 share one visibility, shown only when the status
            // unboxes to 0.
            this.llAction.setVisibility(meetingMEETINGSTATUSInt0ViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(meetingMEETINGSTATUSInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchShowToEmployee, meetingShareWithEmployee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedOn, meetingDateCreatedOnMeetingStartTimeCreatedOn);
            // Date and time arrive as strings in the first pattern and are handed to
            // DateBindingUtils with the pattern to display them in.
            com.ixvator.base.utils.common.DateBindingUtils.setDate(this.tvDate, meetingDATE, "yyyy-MM-dd", "dd/MM/yyyy");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, meetingLOCATIONJavaLangObjectNulllocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMedium, meetingMEDIUMJavaLangObjectNullmedium);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeetingTitle, meetingTITLEJavaLangObjectNullmeetingTITLE);
            // The status text goes through OneToOneAdapter.setMeetingStatus rather than being set
            // directly on tvStatus.
            OneToOneAdapter.setMeetingStatus(this.tvStatus, meetingDISPLAYMEETINGSTATUS);
            com.ixvator.base.utils.common.DateBindingUtils.setDate(this.tvTime, meetingSTARTTIME, "HH:mm", "hh:mm aa");
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.llToggle.setVisibility(llToggleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Both lines are refreshed together whenever the meeting or the employee map changes,
            // since each combines a meeting name with a code looked up in the map.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConductedWith, meetingConductedWith);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedBy, meetingCreatedBy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employeesHash
        flag 1 (0x2L): remarks
        flag 2 (0x3L): meeting
        flag 3 (0x4L): empId
        flag 4 (0x5L): null
    flag mapping end*/
}
