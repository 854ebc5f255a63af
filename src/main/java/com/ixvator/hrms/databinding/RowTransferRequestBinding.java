/*
 * Wraps an inflated row_transfer_request layout in an object whose final fields point straight at
 * its child views, so callers reach each widget without searching the tree again. The two inflate
 * methods build the view tree and pass it to bind. bind looks up every required child by id in a
 * fixed order, binds the nested employee-detail layout through its own binding class, and only
 * then calls the private constructor. If any lookup fails, bind throws instead of returning a
 * partly filled object, so every field of a returned binding is non-null. Instances hold no other
 * state and are only read after construction.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvator.base.databinding.CommonEmployeeDetailViewBinding;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

/**
 * Implements ViewBinding so code that works with any binding can still reach the row's root view
 * through getRoot.
 */
public final class RowTransferRequestBinding implements ViewBinding {
 /**
  * Kept private and returned through getRoot; bind fills it by casting the view it was given to
  * ConstraintLayout.
  */
 @NonNull
 private final ConstraintLayout rootView;

 /**
  * Holds a binding for the included employee-detail layout rather than a View; the views inside
  * that include are reached through its own fields and getRoot.
  */
 @NonNull
 public final CommonEmployeeDetailViewBinding commonEmployeeLayout;

 @NonNull
 public final FlexboxLayout fbImpacts;

 /**
  * A Guideline draws nothing; it is an anchor that other views in the layout constrain against,
  * yet bind still requires it to be present.
  */
 @NonNull
 public final Guideline guideline;

 @NonNull
 public final LinearLayout llEmployeeDetails;

 /**
  * No adapter is set on this RecyclerView in this class, so whoever uses the binding must attach
  * one before any approver rows appear.
  */
 @NonNull
 public final RecyclerView rvApprovers;

 @NonNull
 public final RobotoSemiboldTextView tvApprover;

 @NonNull
 public final RobotoSemiboldTextView tvDetailsLabel;

 @NonNull
 public final RobotoTextView tvJoiningDate;

 @NonNull
 public final RobotoTextView tvJoiningDateLabel;

 @NonNull
 public final RobotoTextView tvNewEmployeeCode;

 @NonNull
 public final RobotoTextView tvNewEmployeeCodeLabel;

 @NonNull
 public final RobotoTextView tvNewEntity;

 @NonNull
 public final RobotoTextView tvNewEntityLabel;

 @NonNull
 public final RobotoTextView tvOffboardFromPreviousEntity;

 @NonNull
 public final RobotoTextView tvRaisedOn;

 @NonNull
 public final RobotoTextView tvReason;

 @NonNull
 public final RobotoTextView tvReasonLabel;

 @NonNull
 public final RobotoTextView tvRelievingDate;

 @NonNull
 public final RobotoTextView tvRelievingDateLabel;

 /**
  * Typed as PoppinsTextView, unlike the Roboto text views around it; the lookup in bind assigns to
  * this type, so the view in the layout must be one.
  */
 @NonNull
 public final PoppinsTextView tvRequestName;

 @NonNull
 public final RobotoTextView tvStatus;

 @NonNull
 public final RobotoTextView tvTimesheetsandTimelogs;

 @NonNull
 public final RobotoSemiboldTextView tvTransferImpactLabel;

 @NonNull
 public final RobotoTextView tvTransferLeaveBalance;

 @NonNull
 public final RobotoTextView tvTransferReportings;

 @NonNull
 public final RobotoTextView tvTransferRequests;

 @NonNull
 public final RobotoTextView tvTransferType;

 @NonNull
 public final RobotoTextView tvTransferTypeLabel;

 /**
  * Private, so bind is the only way an instance is made, and every argument has already been
  * found. Arguments must follow the field order exactly; many share the type RobotoTextView, so a
  * swapped pair would still compile.
  */
 private RowTransferRequestBinding(@NonNull ConstraintLayout rootView,
     @NonNull CommonEmployeeDetailViewBinding commonEmployeeLayout,
     @NonNull FlexboxLayout fbImpacts, @NonNull Guideline guideline,
     @NonNull LinearLayout llEmployeeDetails, @NonNull RecyclerView rvApprovers,
     @NonNull RobotoSemiboldTextView tvApprover, @NonNull RobotoSemiboldTextView tvDetailsLabel,
     @NonNull RobotoTextView tvJoiningDate, @NonNull RobotoTextView tvJoiningDateLabel,
     @NonNull RobotoTextView tvNewEmployeeCode, @NonNull RobotoTextView tvNewEmployeeCodeLabel,
     @NonNull RobotoTextView tvNewEntity, @NonNull RobotoTextView tvNewEntityLabel,
     @NonNull RobotoTextView tvOffboardFromPreviousEntity, @NonNull RobotoTextView tvRaisedOn,
     @NonNull RobotoTextView tvReason, @NonNull RobotoTextView tvReasonLabel,
     @NonNull RobotoTextView tvRelievingDate, @NonNull RobotoTextView tvRelievingDateLabel,
     @NonNull PoppinsTextView tvRequestName, @NonNull RobotoTextView tvStatus,
     @NonNull RobotoTextView tvTimesheetsandTimelogs,
     @NonNull RobotoSemiboldTextView tvTransferImpactLabel,
     @NonNull RobotoTextView tvTransferLeaveBalance, @NonNull RobotoTextView tvTransferReportings,
     @NonNull RobotoTextView tvTransferRequests, @NonNull RobotoTextView tvTransferType,
     @NonNull RobotoTextView tvTransferTypeLabel) {
   this.rootView = rootView;
   this.commonEmployeeLayout = commonEmployeeLayout;
   this.fbImpacts = fbImpacts;
   this.guideline = guideline;
   this.llEmployeeDetails = llEmployeeDetails;
   this.rvApprovers = rvApprovers;
   this.tvApprover = tvApprover;
   this.tvDetailsLabel = tvDetailsLabel;
   this.tvJoiningDate = tvJoiningDate;
   this.tvJoiningDateLabel = tvJoiningDateLabel;
   this.tvNewEmployeeCode = tvNewEmployeeCode;
   this.tvNewEmployeeCodeLabel = tvNewEmployeeCodeLabel;
   this.tvNewEntity = tvNewEntity;
   this.tvNewEntityLabel = tvNewEntityLabel;
   this.tvOffboardFromPreviousEntity = tvOffboardFromPreviousEntity;
   this.tvRaisedOn = tvRaisedOn;
   this.tvReason = tvReason;
   this.tvReasonLabel = tvReasonLabel;
   this.tvRelievingDate = tvRelievingDate;
   this.tvRelievingDateLabel = tvRelievingDateLabel;
   this.tvRequestName = tvRequestName;
   this.tvStatus = tvStatus;
   this.tvTimesheetsandTimelogs = tvTimesheetsandTimelogs;
   this.tvTransferImpactLabel = tvTransferImpactLabel;
   this.tvTransferLeaveBalance = tvTransferLeaveBalance;
   this.tvTransferReportings = tvTransferReportings;
   this.tvTransferRequests = tvTransferRequests;
   this.tvTransferType = tvTransferType;
   this.tvTransferTypeLabel = tvTransferTypeLabel;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   // Returns the same view that was passed to bind, already cast, so callers need no cast of their
   // own.
   return rootView;
 }

 @NonNull
 public static RowTransferRequestBinding inflate(@NonNull LayoutInflater inflater) {
   // Inflates with no parent and no attachment; the caller must add the returned root to a
   // container itself, and the root's layout_ attributes get no parent-specific LayoutParams.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static RowTransferRequestBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Passes parent but always false for attaching, so the inflater can still build LayoutParams
   // that fit parent while the attach step is done separately below.
   View root = inflater.inflate(R.layout.row_transfer_request, parent, false);
   // With attachToParent true, parent must be non-null, because addView is called on it directly.
   if (attachToParent) {
     parent.addView(root);
   }
   // Binding runs after any attachment, so if bind throws for a missing view, the root has already
   // been added to parent.
   return bind(root);
 }

 @NonNull
 public static RowTransferRequestBinding bind(@NonNull View rootView) {
   // Each lookup leaves the block with id set to the first missing view.
   int id;
   missingId: {
     // The included layout is the first lookup; once found, that view is handed straight to the
     // nested binding class's bind, before any later lookup runs.
     id = R.id.commonEmployeeLayout;
     View commonEmployeeLayout = ViewBindings.findChildViewById(rootView, id);
     if (commonEmployeeLayout == null) {
       break missingId;
     }
     CommonEmployeeDetailViewBinding binding_commonEmployeeLayout = CommonEmployeeDetailViewBinding.bind(commonEmployeeLayout);

     id = R.id.fbImpacts;
     // Each lookup's result type comes from the variable it is assigned to, so a view of another
     // class under this id fails with ClassCastException here rather than giving null.
     FlexboxLayout fbImpacts = ViewBindings.findChildViewById(rootView, id);
     if (fbImpacts == null) {
       break missingId;
     }

     id = R.id.guideline;
     Guideline guideline = ViewBindings.findChildViewById(rootView, id);
     if (guideline == null) {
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

     id = R.id.tvJoiningDate;
     RobotoTextView tvJoiningDate = ViewBindings.findChildViewById(rootView, id);
     if (tvJoiningDate == null) {
       break missingId;
     }

     id = R.id.tvJoiningDateLabel;
     RobotoTextView tvJoiningDateLabel = ViewBindings.findChildViewById(rootView, id);
     if (tvJoiningDateLabel == null) {
       break missingId;
     }

     id = R.id.tvNewEmployeeCode;
     RobotoTextView tvNewEmployeeCode = ViewBindings.findChildViewById(rootView, id);
     if (tvNewEmployeeCode == null) {
       break missingId;
     }

     id = R.id.tvNewEmployeeCodeLabel;
     RobotoTextView tvNewEmployeeCodeLabel = ViewBindings.findChildViewById(rootView, id);
     if (tvNewEmployeeCodeLabel == null) {
       break missingId;
     }

     id = R.id.tvNewEntity;
     RobotoTextView tvNewEntity = ViewBindings.findChildViewById(rootView, id);
     if (tvNewEntity == null) {
       break missingId;
     }

     id = R.id.tvNewEntityLabel;
     RobotoTextView tvNewEntityLabel = ViewBindings.findChildViewById(rootView, id);
     if (tvNewEntityLabel == null) {
       break missingId;
     }

     id = R.id.tvOffboardFromPreviousEntity;
     RobotoTextView tvOffboardFromPreviousEntity = ViewBindings.findChildViewById(rootView, id);
     if (tvOffboardFromPreviousEntity == null) {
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

     id = R.id.tvRelievingDate;
     RobotoTextView tvRelievingDate = ViewBindings.findChildViewById(rootView, id);
     if (tvRelievingDate == null) {
       break missingId;
     }

     id = R.id.tvRelievingDateLabel;
     RobotoTextView tvRelievingDateLabel = ViewBindings.findChildViewById(rootView, id);
     if (tvRelievingDateLabel == null) {
       break missingId;
     }

     id = R.id.tvRequestName;
     PoppinsTextView tvRequestName = ViewBindings.findChildViewById(rootView, id);
     if (tvRequestName == null) {
       break missingId;
     }

     // The lookups run in field order: if every view up to tvRequestName is present but tvStatus
     // is not, the block exits with id equal to R.id.tvStatus, and the views after it are never
     // looked up.
     id = R.id.tvStatus;
     RobotoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
     if (tvStatus == null) {
       break missingId;
     }

     id = R.id.tvTimesheetsandTimelogs;
     RobotoTextView tvTimesheetsandTimelogs = ViewBindings.findChildViewById(rootView, id);
     if (tvTimesheetsandTimelogs == null) {
       break missingId;
     }

     id = R.id.tvTransferImpactLabel;
     RobotoSemiboldTextView tvTransferImpactLabel = ViewBindings.findChildViewById(rootView, id);
     if (tvTransferImpactLabel == null) {
       break missingId;
     }

     id = R.id.tvTransferLeaveBalance;
     RobotoTextView tvTransferLeaveBalance = ViewBindings.findChildViewById(rootView, id);
     if (tvTransferLeaveBalance == null) {
       break missingId;
     }

     id = R.id.tvTransferReportings;
     RobotoTextView tvTransferReportings = ViewBindings.findChildViewById(rootView, id);
     if (tvTransferReportings == null) {
       break missingId;
     }

     id = R.id.tvTransferRequests;
     RobotoTextView tvTransferRequests = ViewBindings.findChildViewById(rootView, id);
     if (tvTransferRequests == null) {
       break missingId;
     }

     id = R.id.tvTransferType;
     RobotoTextView tvTransferType = ViewBindings.findChildViewById(rootView, id);
     if (tvTransferType == null) {
       break missingId;
     }

     id = R.id.tvTransferTypeLabel;
     RobotoTextView tvTransferTypeLabel = ViewBindings.findChildViewById(rootView, id);
     if (tvTransferTypeLabel == null) {
       break missingId;
     }

     // Reached only when all lookups succeeded; the cast requires the root passed to bind to be a
     // ConstraintLayout, otherwise a ClassCastException is thrown here.
     return new RowTransferRequestBinding((ConstraintLayout) rootView, binding_commonEmployeeLayout,
         fbImpacts, guideline, llEmployeeDetails, rvApprovers, tvApprover, tvDetailsLabel,
         tvJoiningDate, tvJoiningDateLabel, tvNewEmployeeCode, tvNewEmployeeCodeLabel, tvNewEntity,
         tvNewEntityLabel, tvOffboardFromPreviousEntity, tvRaisedOn, tvReason, tvReasonLabel,
         tvRelievingDate, tvRelievingDateLabel, tvRequestName, tvStatus, tvTimesheetsandTimelogs,
         tvTransferImpactLabel, tvTransferLeaveBalance, tvTransferReportings, tvTransferRequests,
         tvTransferType, tvTransferTypeLabel);
   }
   // Turns the saved id into its full resource name for the message; for a missing tvReason it
   // reads Missing required view with ID: followed by the package name, :id/ and tvReason.
   String missingId = rootView.getResources().getResourceName(id);
   // A NullPointerException is thrown rather than null returned, so callers never receive a
   // binding with absent views.
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
