/*
 * Declares the views of the newer work-from-home form as 26 final fields, set once by a subclass
 * constructor, along with static inflate and bind factories. One field, employeeView, is a binding
 * for an included layout rather than a view. Every factory ends in the ViewDataBinding helpers
 * with the activity_apply_work_from_home_new layout id; the overloads without a component argument
 * pass DataBindingUtil's default component.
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
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityApplyWorkFromHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * This is a nested binding, not a view: it has its own root and fields. Rebinding and the
   * lifecycle owner must be passed down to it from this binding, which the concrete subclass does.
   */
  @NonNull
  public final LayoutEmployeeDetailBinding employeeView;

  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final CircleImageView ivUserImage2;

  @NonNull
  public final CircleImageView ivUserImage3;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Typed RelativeLayout even though it shares the ll prefix with the LinearLayout fields, so it
   * must be used as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final LinearLayout llEmployeeDetails;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final RelativeLayout rlChooseFiles;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final AutoCompleteTextView spReason;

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
  public final RobotoTextView tvMembersOnLeave;

  @NonNull
  public final PoppinsTextView tvSelectDateLabel;

  /**
   * The arguments are positional, and many share a type: three CircleImageViews, three Buttons,
   * two ImageViews, two IxvatorTextInputLayouts, several LinearLayouts and TextViews. A swap
   * compiles silently but binds the wrong view. Order must match the subclass's super call.
   */
  protected ActivityApplyWorkFromHomeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button btnAdd, ImageView btnAddProof,
      Button btnCancel, Button btnSubmit, LayoutEmployeeDetailBinding employeeView,
      IxvatorTextInputLayout etReason, ImageView ivClose, CircleImageView ivUserImage,
      CircleImageView ivUserImage2, CircleImageView ivUserImage3, LinearLayout llAction,
      RelativeLayout llChooseFile, LinearLayout llEmployeeDetails, LinearLayout llFiles,
      LinearLayout llMembers, RelativeLayout rlChooseFiles, RecyclerView rvDates,
      AutoCompleteTextView spReason, IxvatorTextInputLayout tiReason, TextView tvFileErrorMessage,
      PoppinsTextView tvFileUploadLabel, TextView tvFilename, PoppinsBoldTextView tvHeading,
      RobotoTextView tvMembersOnLeave, PoppinsTextView tvSelectDateLabel) {
    // The concrete subclass passes 1 here, the one slot used to watch employeeView.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.employeeView = employeeView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.ivUserImage = ivUserImage;
    this.ivUserImage2 = ivUserImage2;
    this.ivUserImage3 = ivUserImage3;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.llEmployeeDetails = llEmployeeDetails;
    this.llFiles = llFiles;
    this.llMembers = llMembers;
    this.rlChooseFiles = rlChooseFiles;
    this.rvDates = rvDates;
    this.spReason = spReason;
    this.tiReason = tiReason;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvHeading = tvHeading;
    this.tvMembersOnLeave = tvMembersOnLeave;
    this.tvSelectDateLabel = tvSelectDateLabel;
  }

  @NonNull
  public static ActivityApplyWorkFromHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyWorkFromHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_apply_work_from_home_new, attaching to root only when attachToRoot is
    // true, and casts the returned binding to this type.
    return ViewDataBinding.<ActivityApplyWorkFromHomeNewBinding>inflateInternal(inflater, R.layout.activity_apply_work_from_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyWorkFromHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the next overload then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyWorkFromHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the views come back detached, and the root's layout parameters
    // are not resolved against a container.
    return ViewDataBinding.<ActivityApplyWorkFromHomeNewBinding>inflateInternal(inflater, R.layout.activity_apply_work_from_home_new, null, false, component);
  }

  public static ActivityApplyWorkFromHomeNewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyWorkFromHomeNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_apply_work_from_home_new, since the binding is
    // looked up by that layout id.
    return (ActivityApplyWorkFromHomeNewBinding)bind(component, view, R.layout.activity_apply_work_from_home_new);
  }
}
