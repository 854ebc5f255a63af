/*
 * Declares the typed view holder for the activity_apply_on_duty_range layout, with one final field
 * per view ID and each field set once by the constructor. The static inflate and bind methods are
 * the entry points. Each one passes R.layout.activity_apply_on_duty_range to the ViewDataBinding
 * helpers, which build the generated subclass that supplies the views in constructor order. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated ones.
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
 * Abstract so that only a generated subclass, which knows where each view sits in the inflated
 * tree, can supply the view references.
 */
public abstract class ActivityApplyOnDutyRangeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnAddDate;

  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final IxvatorTextInputLayout etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final LinearLayout llFiles;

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
  public final PoppinsTextView tvSelectDateLabel;

  /**
   * The parameter order must match the subclass's super call. btnCancel and btnSubmit are both
   * Button, and etReason and tiReason are both IxvatorTextInputLayout, so swapping either pair still
   * compiles but wires the wrong view.
   */
  protected ActivityApplyOnDutyRangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView btnAddDate, ImageView btnAddProof,
      Button btnCancel, Button btnSubmit, IxvatorTextInputLayout etReason, ImageView ivClose,
      LinearLayout llAction, RelativeLayout llChooseFile, LinearLayout llFiles,
      RelativeLayout rlChooseFiles, RecyclerView rvDates, AutoCompleteTextView spReason,
      IxvatorTextInputLayout tiReason, TextView tvFileErrorMessage, PoppinsTextView tvFileUploadLabel,
      TextView tvFilename, PoppinsBoldTextView tvHeading, PoppinsTextView tvSelectDateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAddDate = btnAddDate;
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.llChooseFile = llChooseFile;
    this.llFiles = llFiles;
    this.rlChooseFiles = rlChooseFiles;
    this.rvDates = rvDates;
    this.spReason = spReason;
    this.tiReason = tiReason;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvFilename = tvFilename;
    this.tvHeading = tvHeading;
    this.tvSelectDateLabel = tvSelectDateLabel;
  }

  /**
   * Inflates with no parent: the forwarded call passes null and false, so the root's XML layout
   * params are not resolved against a parent, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityApplyOnDutyRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the root view's layout params are built for that parent, and
   * attachToRoot decides whether the inflated layout is also added to it.
   */
  @NonNull
  public static ActivityApplyOnDutyRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOnDutyRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, builds the binding for this layout ID and returns it as
    // this type.
    return ViewDataBinding.<ActivityApplyOnDutyRangeBinding>inflateInternal(inflater, R.layout.activity_apply_on_duty_range, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityApplyOnDutyRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above with a null parent and no attachment.
    return ViewDataBinding.<ActivityApplyOnDutyRangeBinding>inflateInternal(inflater, R.layout.activity_apply_on_duty_range, null, false, component);
  }

  public static ActivityApplyOnDutyRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyOnDutyRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base bind which generated class to build, and the cast narrows its
    // ViewDataBinding result.
    return (ActivityApplyOnDutyRangeBinding)bind(component, view, R.layout.activity_apply_on_duty_range);
  }
}
