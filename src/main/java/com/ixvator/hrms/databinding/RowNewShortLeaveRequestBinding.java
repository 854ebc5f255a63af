/*
 * Holds typed references to the views of the row_new_short_leave_request layout: a
 * ConstraintLayout root with an included employee-detail block, two guidelines, a delete icon, an
 * approvers RecyclerView and a set of label and value text views. inflate creates the view tree
 * and passes its root to bind, which finds each required child by id in a fixed order. bind either
 * builds the holder or stops at the first absent id and throws a NullPointerException naming it.
 * The included block is exposed as its own CommonEmployeeDetailViewBinding rather than as a raw
 * view.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

public final class RowNewShortLeaveRequestBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the included layout's root in its own binding type, so its children are reached
     * through this field rather than through a lookup on rootView.
     */
    @NonNull
    public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

    /**
     * Guidelines are looked up and required like any other child; a layout missing either id makes
     * bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llEmployeeDetails;

    /**
     * Only the reference is kept here; this class sets no adapter on the list.
     */
    @NonNull
    public final RecyclerView rvApprovers;

    @NonNull
    public final RobotoTextView tvAppliedFor;

    @NonNull
    public final RobotoTextView tvAppliedForLabel;

    @NonNull
    public final RobotoSemiboldTextView tvApprover;

    @NonNull
    public final RobotoSemiboldTextView tvDetailsLabel;

    @NonNull
    public final RobotoTextView tvRaisedOn;

    @NonNull
    public final RobotoTextView tvReason;

    @NonNull
    public final RobotoTextView tvReasonLabel;

    @NonNull
    public final PoppinsTextView tvShortLeaveType;

    @NonNull
    public final RobotoTextView tvStatus;

    @NonNull
    public final RobotoTextView tvTotalHours;

    @NonNull
    public final RobotoTextView tvTotalHoursLabel;

    /**
     * The constructor is private, so instances come only from bind, which passes it only views it
     * actually found.
     */
    private RowNewShortLeaveRequestBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
            @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView ivDelete,
            @NonNull LinearLayout llEmployeeDetails, @NonNull RecyclerView rvApprovers,
            @NonNull RobotoTextView tvAppliedFor, @NonNull RobotoTextView tvAppliedForLabel,
            @NonNull RobotoSemiboldTextView tvApprover,
            @NonNull RobotoSemiboldTextView tvDetailsLabel, @NonNull RobotoTextView tvRaisedOn,
            @NonNull RobotoTextView tvReason, @NonNull RobotoTextView tvReasonLabel,
            @NonNull PoppinsTextView tvShortLeaveType, @NonNull RobotoTextView tvStatus,
            @NonNull RobotoTextView tvTotalHours, @NonNull RobotoTextView tvTotalHoursLabel) {
        this.rootView = rootView;
        this.commonEmployeeLayout = commonEmployeeLayout;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.ivDelete = ivDelete;
        this.llEmployeeDetails = llEmployeeDetails;
        this.rvApprovers = rvApprovers;
        this.tvAppliedFor = tvAppliedFor;
        this.tvAppliedForLabel = tvAppliedForLabel;
        this.tvApprover = tvApprover;
        this.tvDetailsLabel = tvDetailsLabel;
        this.tvRaisedOn = tvRaisedOn;
        this.tvReason = tvReason;
        this.tvReasonLabel = tvReasonLabel;
        this.tvShortLeaveType = tvShortLeaveType;
        this.tvStatus = tvStatus;
        this.tvTotalHours = tvTotalHours;
        this.tvTotalHoursLabel = tvTotalHoursLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowNewShortLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowNewShortLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent only supplies layout params; the view is attached on the
        // next line instead.
        View root = inflater.inflate(R.layout.row_new_short_leave_request, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowNewShortLeaveRequestBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the throw below, with id holding the
        // id that was not found.
        missingId: {
            // The included block is found first, and its own binding is built at once, before any
            // later id in this layout is checked.
            id = R.id.commonEmployeeLayout;
            View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonEmployeeLayout == null) {
                break missingId;
            }
            CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

            // The remaining lookups follow the constructor's parameter order; if several ids are
            // absent, only the first one in this order is reported.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.llEmployeeDetails;
            LinearLayout llEmployeeDetails = ViewBindings.findChildViewById(rootView, id);
            if (llEmployeeDetails == null) {
                break missingId;
            }

            id = R.id.rvApprovers;
            RecyclerView rvApprovers = ViewBindings.findChildViewById(rootView, id);
            if (rvApprovers == null) {
                break missingId;
            }

            id = R.id.tvAppliedFor;
            RobotoTextView tvAppliedFor = ViewBindings.findChildViewById(rootView, id);
            if (tvAppliedFor == null) {
                break missingId;
            }

            id = R.id.tvAppliedForLabel;
            RobotoTextView tvAppliedForLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAppliedForLabel == null) {
                break missingId;
            }

            id = R.id.tvApprover;
            RobotoSemiboldTextView tvApprover = ViewBindings.findChildViewById(rootView, id);
            if (tvApprover == null) {
                break missingId;
            }

            id = R.id.tvDetailsLabel;
            RobotoSemiboldTextView tvDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailsLabel == null) {
                break missingId;
            }

            id = R.id.tvRaisedOn;
            RobotoTextView tvRaisedOn = ViewBindings.findChildViewById(rootView, id);
            if (tvRaisedOn == null) {
                break missingId;
            }

            id = R.id.tvReason;
            RobotoTextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tvReasonLabel;
            RobotoTextView tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvReasonLabel == null) {
                break missingId;
            }

            id = R.id.tvShortLeaveType;
            PoppinsTextView tvShortLeaveType = ViewBindings.findChildViewById(rootView, id);
            if (tvShortLeaveType == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTotalHours;
            RobotoTextView tvTotalHours = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalHours == null) {
                break missingId;
            }

            id = R.id.tvTotalHoursLabel;
            RobotoTextView tvTotalHoursLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalHoursLabel == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type fails with a
            // ClassCastException instead of the missing-view error.
            return new RowNewShortLeaveRequestBinding((ConstraintLayout) rootView,
                    binding_commonEmployeeLayout, guideline, guideline2, ivDelete, llEmployeeDetails,
                    rvApprovers, tvAppliedFor, tvAppliedForLabel, tvApprover, tvDetailsLabel,
                    tvRaisedOn, tvReason, tvReasonLabel, tvShortLeaveType, tvStatus, tvTotalHours,
                    tvTotalHoursLabel);
        }
        // Reached only through a break, so id holds the missing view's id; getResourceName turns
        // it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
