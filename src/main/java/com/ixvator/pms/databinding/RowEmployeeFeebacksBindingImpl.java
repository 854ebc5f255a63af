/*
 * Fills a feedback row from one EmployeeFeedbackItems: two profile pictures with names and
 * designations, the title, remarks and date, an expand arrow, and a "given by" section that is
 * visible only while the item is open. setResponse or invalidateAll set dirty bits and request a
 * rebind. executeBindings takes those bits under the lock, reads every field of the item once, and
 * writes all the views in a single pass. The two lists and the tvGivenBy view are only mapped
 * here; no expression writes to them.
 */
package com.ixvator.pms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvator.pms.BR;
import com.ixvator.pms.R;

public class RowEmployeeFeebacksBindingImpl extends RowEmployeeFeebacksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views carry ids but no binding expression, so mapBindings finds them by id
        // and puts them in slots 12 to 14 after the twelve tagged slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvFiles, 12);
        sViewsWithIds.put(R.id.rvRatings, 13);
        sViewsWithIds.put(R.id.tvGivenBy, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowEmployeeFeebacksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: twelve tagged views, counting the root in slot 0, plus the three views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowEmployeeFeebacksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked in the order the base constructor expects; for example slot 1 is the
        // "for" profile picture and slot 7 the "by" picture.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[8]
            , (com.ixvator.base.utils.RobotoTextView) bindings[2]
            , (com.ixvator.base.utils.RobotoTextView) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[9]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (com.ixvator.base.utils.RobotoTextView) bindings[14]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            );
        // Only views found by tag have their tags cleared; the three id-only views keep their
        // tags.
        this.clGivenBy.setTag(null);
        this.downArrow.setTag(null);
        this.ivCreatedBy.setTag(null);
        this.ivCreatedFor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBadgeTitle.setTag(null);
        this.tvCreatedBy.setTag(null);
        this.tvCreatedFor.setTag(null);
        this.tvCreatedOn.setTag(null);
        this.tvDesignation.setTag(null);
        this.tvDesignationFor.setTag(null);
        this.tvRemarks.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the full-rebind bit, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other variable id so the caller knows this layout does not declare
        // it.
        if (BR.response == variableId) {
            setResponse((com.ixvator.pms.pojo.engage.EmployeeFeedbackItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponse(@Nullable com.ixvator.pms.pojo.engage.EmployeeFeedbackItems Response) {
        this.mResponse = Response;
        synchronized(this) {
            // The item is stored before the bit is set under the lock, so any pass that sees the
            // bit also reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.response);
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
            // The bits are snapshotted and cleared together, so a change that arrives during this
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvator.pms.pojo.engage.EmployeeFeedbackItems response = mResponse;
        java.lang.String responseFEEDBACKFORDEPARTMENT = null;
        int clGivenByAndroidVisibilityResponseIsOpenVisibleGone = 0;
        java.lang.String responseFEEDBACKCONTENT = null;
        java.lang.String responseFEEDBACKBYEMPLOYEEDESIGNATION = null;
        java.lang.String responseFEEDBACKFORDESIGNATION = null;
        java.lang.Integer responseID = null;
        boolean responseIsOpen = false;
        java.lang.String responseFEEDBACKFOREMPLOYEE = null;
        java.lang.String responseFEEDBACKBYEMPLOYEE = null;
        java.lang.String responseFEEDBACKFORPROFILEIMAGE = null;
        java.lang.String responseFEEDBACKBYEMPLOYEEDEPARTMENT = null;
        java.lang.String responseFEEDBACKBYEMPLOYEEPROFILEIMAGE = null;
        java.lang.String responseFEEDBACKTITLE = null;

        // With a null item every string and the ID stay null and isOpen stays false.
        if ((dirtyFlags & 0x3L) != 0) {


            if (response != null) {
                // read response.FEEDBACKFORDEPARTMENT
                responseFEEDBACKFORDEPARTMENT = response.getFEEDBACKFORDEPARTMENT();
                // read response.FEEDBACKCONTENT
                responseFEEDBACKCONTENT = response.getFEEDBACKCONTENT();
                // read response.FEEDBACKBYEMPLOYEEDESIGNATION
                responseFEEDBACKBYEMPLOYEEDESIGNATION = response.getFEEDBACKBYEMPLOYEEDESIGNATION();
                // read response.FEEDBACKFORDESIGNATION
                responseFEEDBACKFORDESIGNATION = response.getFEEDBACKFORDESIGNATION();
                // read response.ID
                responseID = response.getID();
                // read response.FEEDBACKFOREMPLOYEE
                responseFEEDBACKFOREMPLOYEE = response.getFEEDBACKFOREMPLOYEE();
                // read response.FEEDBACKBYEMPLOYEE
                responseFEEDBACKBYEMPLOYEE = response.getFEEDBACKBYEMPLOYEE();
                // read response.isOpen
                responseIsOpen = response.isOpen();
                // read response.FEEDBACKFORPROFILEIMAGE
                responseFEEDBACKFORPROFILEIMAGE = response.getFEEDBACKFORPROFILEIMAGE();
                // read response.FEEDBACKBYEMPLOYEEDEPARTMENT
                responseFEEDBACKBYEMPLOYEEDEPARTMENT = response.getFEEDBACKBYEMPLOYEEDEPARTMENT();
                // read response.FEEDBACKBYEMPLOYEEPROFILEIMAGE
                responseFEEDBACKBYEMPLOYEEPROFILEIMAGE = response.getFEEDBACKBYEMPLOYEEPROFILEIMAGE();
                // read response.FEEDBACKTITLE
                responseFEEDBACKTITLE = response.getFEEDBACKTITLE();
            }


            // Bit 0x8 marks the open branch and bit 0x4 the closed branch of the visibility
            // ternary.
            if((dirtyFlags & 0x3L) != 0) {
                if(responseIsOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read response.isOpen ? View.VISIBLE : View.GONE
                clGivenByAndroidVisibilityResponseIsOpenVisibleGone = ((responseIsOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The section uses GONE rather than INVISIBLE, so when the item is closed or absent it
            // takes no space in the layout.
            this.clGivenBy.setVisibility(clGivenByAndroidVisibilityResponseIsOpenVisibleGone);
            // expand receives the whole item, which may be null, rather than a single field.
            com.ixvator.pms.adapters.engage.EmployeeFeedbackAdapter.expand(this.downArrow, response);
            // Both pictures receive the same item ID, together with the name and image of the
            // giver and of the receiver respectively.
            com.ixvator.base.utils.image.ImageBindingUtils.setProfilePicture(this.ivCreatedBy, responseFEEDBACKBYEMPLOYEE, responseID, responseFEEDBACKBYEMPLOYEEPROFILEIMAGE);
            com.ixvator.base.utils.image.ImageBindingUtils.setProfilePicture(this.ivCreatedFor, responseFEEDBACKFOREMPLOYEE, responseID, responseFEEDBACKFORPROFILEIMAGE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadgeTitle, responseFEEDBACKTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedBy, responseFEEDBACKBYEMPLOYEE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedFor, responseFEEDBACKFOREMPLOYEE);
            // The date line is produced by time from the whole item, which may be null.
            com.ixvator.pms.adapters.engage.EmployeeFeedbackAdapter.time(this.tvCreatedOn, response);
            // Department is passed before designation for both the giver's and the receiver's
            // lines.
            com.ixvator.pms.adapters.engage.EmployeeFeedbackAdapter.designationAndDept(this.tvDesignation, responseFEEDBACKBYEMPLOYEEDEPARTMENT, responseFEEDBACKBYEMPLOYEEDESIGNATION);
            com.ixvator.pms.adapters.engage.EmployeeFeedbackAdapter.designationAndDept(this.tvDesignationFor, responseFEEDBACKFORDEPARTMENT, responseFEEDBACKFORDESIGNATION);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarks, responseFEEDBACKCONTENT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
        flag 2 (0x4L): response.isOpen ? View.VISIBLE : View.GONE
        flag 3 (0x8L): response.isOpen ? View.VISIBLE : View.GONE
    flag mapping end*/
}
