/*
 * Declares the abstract data-binding type for the activity_apply_leave layout, with one public
 * final field per view that has an id. The four inflate overloads and two bind overloads all pass
 * R.layout.activity_apply_leave to ViewDataBinding and cast the result back to this type. The ones
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). Instances are built
 * only through the protected constructor. It stores the views it is given and hands the binding
 * component, root and local field count to the superclass.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvator.base.utils.PoppinsBoldTextView;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

/**
 * etReason is typed as a IxvatorTextInputLayout, not an edit text, despite its prefix.
 */
public abstract class ActivityApplyLeaveBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A TextView, not a Button, despite its prefix. btnAddProof and btnInsigits below are
   * ImageViews.
   */
  @NonNull
  public final TextView btnAddNew;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnInsigits;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same type as tiLeaveType and tiReason, so it cannot be told apart from them by type alone.
   */
  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RelativeLayout llChooseFile;

  /**
   * This binding sets no adapter or layout manager on it; callers must.
   */
  @NonNull
  public final RecyclerView rvLeaves;

  @NonNull
  public final AutoCompleteTextView spLeaveType;

  @NonNull
  public final AutoCompleteTextView spReason;

  @NonNull
  public final IxvatorTextInputLayout tiLeaveType;

  @NonNull
  public final IxvatorTextInputLayout tiReason;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvFileUploadLabel;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsBoldTextView tvHeading;

  @NonNull
  public final PoppinsTextView tvSelectDateLabel;

  /**
   * Arguments must arrive in exactly this order. Several neighbours share a type (two Buttons,
   * three ImageViews, two AutoCompleteTextViews, two IxvatorTextInputLayouts), so a swap still
   * compiles and binds the wrong view.
   */
  protected ActivityApplyLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView btnAddNew, ImageView btnAddProof, Button btnCancel,
      ImageView btnInsigits, Button btnSubmit, IxvatorTextInputLayout etReason, ImageView ivClose,
      LinearLayout llAction, RelativeLayout llChooseFile, RecyclerView rvLeaves,
      AutoCompleteTextView spLeaveType, AutoCompleteTextView spReason,
      IxvatorTextInputLayout tiLeaveType, IxvatorTextInputLayout tiReason,
      TextView tvFileErrorMessage, PoppinsTextView tvFileUploadLabel, TextView tvFilename,
      PoppinsBoldTextView tvHeading, PoppinsTextView tvSelectDateLabel) {
    // Passes the three bookkeeping values straight to ViewDataBinding before any field is
    // assigned, as Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAddNew = btnAddNew;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnInsigits = btnInsigits;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.rvLeaves = rvLeaves;
    this.spLeaveType = spLeaveType;
    this.spReason = spReason;
    this.tiLeaveType = tiLeaveType;
    this.tiReason = tiReason;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvHeading = tvHeading;
    this.tvSelectDateLabel = tvSelectDateLabel;
  }

  @NonNull
  public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflateInternal receives attachToParent unchanged and does any attaching
    // itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityApplyLeaveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_leave, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent path delegates to the deprecated two-argument overload, which passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent, the root is inflated on its own and attached to nothing.
    return (ActivityApplyLeaveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_leave, null, false, component);
  }

  public static ActivityApplyLeaveBinding bind(@NonNull View view) {
    // Expects a view tree inflated from activity_apply_leave, since the layout id passed on is
    // fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyLeaveBinding bind(@NonNull View view, Object component) {
    // The cast relies on the binding that ViewDataBinding.bind creates for this layout id being a
    // subclass of this type.
    return (ActivityApplyLeaveBinding)bind(component, view, R.layout.activity_apply_leave);
  }
}
