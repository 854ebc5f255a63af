/*
 * Shows one interview's candidate details on the update-interview-status layout and keeps a rating
 * widget and an email-notification switch in step with three bound variables: a rating scale, a
 * send-email flag and the interview item. Each setter stores its value, sets one dirty bit and
 * asks for a rebind. executeBindings later takes the bits and clears them under the instance lock,
 * then updates only the views whose inputs changed. The switch binds both ways: sendEmail sets its
 * checked state, and a listener sends the user's toggles back through setSendEmail. The dirty bits
 * are the only state shared between setters and the binding pass, and every access to them
 * synchronizes on this instance.
 */
package com.ixvator.ats.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvator.ats.BR;
import com.ixvator.ats.R;

public class ActivityUpdateInterviewStatusBindingImpl extends ActivityUpdateInterviewStatusBinding {

    /**
     * A null value means the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression, which puts them at slots 10 to 31. Slot 0 is the root, and slots 1 to 9 are the
     * views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.fbDetails, 11);
        sViewsWithIds.put(R.id.ti_status, 12);
        sViewsWithIds.put(R.id.tvSkillName, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.spRating, 15);
        sViewsWithIds.put(R.id.ti_feedback, 16);
        sViewsWithIds.put(R.id.rv_review, 17);
        sViewsWithIds.put(R.id.tiRemarks, 18);
        sViewsWithIds.put(R.id.btn_add_proof, 19);
        sViewsWithIds.put(R.id.rl_file_view, 20);
        sViewsWithIds.put(R.id.tvFilename, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
        sViewsWithIds.put(R.id.tv_file_error_message, 23);
        sViewsWithIds.put(R.id.llEmployeeRateSkills, 24);
        sViewsWithIds.put(R.id.ti_templete, 25);
        sViewsWithIds.put(R.id.ti_cc, 26);
        sViewsWithIds.put(R.id.ti_subject, 27);
        sViewsWithIds.put(R.id.ti_notification_feedback, 28);
        sViewsWithIds.put(R.id.ll_action, 29);
        sViewsWithIds.put(R.id.btn_cancel, 30);
        sViewsWithIds.put(R.id.btn_submit, 31);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The frame at slot 6 is shown only when the rating type is not 0. It is the opposite of the
     * rating bar, so only one of the two is ever visible.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // listeners
    private InverseBindingListener rateSkillSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sendEmail
            //         is setSendEmail((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = rateSkillSwitch.isChecked();
            setSendEmail(callbackArg_0);
        }
    };

    public ActivityUpdateInterviewStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count, one for each index from 0 to 31 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateInterviewStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its parameter order, not slot order. The local field
        // count is 0 because no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
            , (com.ixvator.base.utils.components.TagInputView) bindings[26]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[16]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[28]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[18]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[12]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[27]
            , (com.ixvator.base.utils.IxvatorTextInputLayout) bindings[25]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            , (com.ixvator.base.utils.RobotoTextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (com.ixvator.base.utils.RobotoTextView) bindings[5]
            , (com.ixvator.base.utils.RobotoTextView) bindings[4]
            , (com.ixvator.base.utils.RobotoTextView) bindings[1]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[13]
            , (com.ixvator.base.utils.RobotoSemiboldTextView) bindings[2]
            );
        // Clears the binding tags on views that had expressions, once their slots have been read,
        // so the tags no longer sit on the views.
        this.llEmailNotification.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rateSkillSwitch.setTag(null);
        this.ratingBar.setTag(null);
        this.tvEmail.setTag(null);
        this.tvJobId.setTag(null);
        this.tvLocation.setTag(null);
        this.tvMemberName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view and installs the switch
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 (flag 3) has no variable behind it. It is part of every mask tested in
                // executeBindings (0x9, 0xa, 0xc, 0x8), so it forces all groups to run, and it
                // alone installs the inverse listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored. A value of the wrong type fails the cast with ClassCastException.
        if (BR.rating == variableId) {
            setRating((com.ixvator.ats.pojo.RatingScaleBaseResponse) variable);
        }
        else if (BR.sendEmail == variableId) {
            setSendEmail((java.lang.Boolean) variable);
        }
        else if (BR.response == variableId) {
            setResponse((com.ixvator.base.pojo.ats.InterviewlistItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRating(@Nullable com.ixvator.ats.pojo.RatingScaleBaseResponse Rating) {
        this.mRating = Rating;
        synchronized(this) {
            // Bit 0x1 selects the rating group (mask 0x9) on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property observers first, then schedules executeBindings instead of
        // updating views at once.
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }
    public void setSendEmail(@Nullable java.lang.Boolean SendEmail) {
        this.mSendEmail = SendEmail;
        synchronized(this) {
            // Bit 0x2 selects the sendEmail group (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sendEmail);
        super.requestRebind();
    }
    public void setResponse(@Nullable com.ixvator.base.pojo.ats.InterviewlistItem Response) {
        this.mResponse = Response;
        synchronized(this) {
            // Bit 0x4 selects the candidate-details group (mask 0xc).
            mDirtyFlags |= 0x4L;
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
            // Takes a snapshot of the bits and resets them while holding the lock. A setter
            // running during this pass then marks its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field once so a whole pass works from consistent values even if a setter
        // runs on another thread.
        com.ixvator.ats.pojo.RatingScaleBaseResponse rating = mRating;
        java.lang.Boolean sendEmail = mSendEmail;
        com.ixvator.base.pojo.ats.InterviewlistItem response = mResponse;
        int ratingRATINGSCALE = 0;
        java.lang.Integer ratingRATINGTYPE = null;
        boolean ratingRATINGTYPE0 = false;
        boolean ratingRATINGTYPENot0 = false;
        boolean sendEmailBooleanValue = false;
        int sendEmailViewVISIBLEViewGONE = 0;
        int ratingRATINGTYPE0ViewVISIBLEViewGONE = 0;
        int ratingRATINGTYPENot0ViewVISIBLEViewGONE = 0;
        java.lang.String responseCANDIDATENAME = null;
        java.lang.String responseCANDIDATEEMAIL = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // With a null rating, RATINGSCALE stays 0 and RATINGTYPE stays null. safeUnbox
                // turns null into 0, so a null rating counts as type 0.
                if (rating != null) {
                    // read rating.RATINGSCALE
                    ratingRATINGSCALE = rating.getRATINGSCALE();
                    // read rating.RATINGTYPE
                    ratingRATINGTYPE = rating.getRATINGTYPE();
                }

                // read rating.RATINGTYPE == 0
                ratingRATINGTYPE0 = (androidx.databinding.ViewDataBinding.safeUnbox(ratingRATINGTYPE)) == (0);
                // read rating.RATINGTYPE != 0
                ratingRATINGTYPENot0 = !ratingRATINGTYPE0;
            if((dirtyFlags & 0x9L) != 0) {
                if(ratingRATINGTYPE0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(ratingRATINGTYPENot0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read rating.RATINGTYPE == 0 ? View.VISIBLE : View.GONE
                ratingRATINGTYPE0ViewVISIBLEViewGONE = ((ratingRATINGTYPE0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read rating.RATINGTYPE != 0 ? View.VISIBLE : View.GONE
                ratingRATINGTYPENot0ViewVISIBLEViewGONE = ((ratingRATINGTYPENot0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null sendEmail unboxes to false, which hides the email-notification section and
        // unchecks the switch.
        if ((dirtyFlags & 0xaL) != 0) {
                // read sendEmail
                sendEmailBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(sendEmail);
            if((dirtyFlags & 0xaL) != 0) {
                if(sendEmailBooleanValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read sendEmail ? View.VISIBLE : View.GONE
                sendEmailViewVISIBLEViewGONE = ((sendEmailBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null response leaves the name and email null. The null response is still
                // passed on to the InterviewMembersAdapter methods.
                if (response != null) {
                    // read response.CANDIDATENAME
                    responseCANDIDATENAME = response.getCANDIDATENAME();
                    // read response.CANDIDATEEMAIL
                    responseCANDIDATEEMAIL = response.getCANDIDATEEMAIL();
                }
        }
        // View writes come after all values are computed, and each is guarded by the same mask as
        // its inputs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.llEmailNotification.setVisibility(sendEmailViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rateSkillSwitch, sendEmailBooleanValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the initial pass. It attaches the inverse listener with no plain
            // OnCheckedChanged callback, so it is not re-added on later rebinds.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rateSkillSwitch, (androidx.databinding.adapters.CompoundButtonBindingAdapter.OnCheckedChanged)null, rateSkillSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView6.setVisibility(ratingRATINGTYPENot0ViewVISIBLEViewGONE);
            // The star count comes straight from RATINGSCALE. A scale of 5 shows five stars, and a
            // null rating shows 0.
            this.ratingBar.setNumStars(ratingRATINGSCALE);
            this.ratingBar.setVisibility(ratingRATINGTYPE0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, responseCANDIDATEEMAIL);
            // These three helpers take the whole interview item and fill their text views
            // themselves, while name and email are set directly.
            com.ixvator.ats.adapters.InterviewMembersAdapter.jobID(this.tvJobId, response);
            com.ixvator.ats.adapters.InterviewMembersAdapter.designationAndDept(this.tvLocation, response);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, responseCANDIDATENAME);
            com.ixvator.ats.adapters.InterviewMembersAdapter.time(this.tvTime, response);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rating
        flag 1 (0x2L): sendEmail
        flag 2 (0x4L): response
        flag 3 (0x8L): null
        flag 4 (0x10L): rating.RATINGTYPE != 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): rating.RATINGTYPE != 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): rating.RATINGTYPE == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): rating.RATINGTYPE == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): sendEmail ? View.VISIBLE : View.GONE
        flag 9 (0x200L): sendEmail ? View.VISIBLE : View.GONE
    flag mapping end*/
}
