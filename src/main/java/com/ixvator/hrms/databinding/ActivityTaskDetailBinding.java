/*
 * Declares the typed view references of the activity_task_detail data binding layout. These are
 * views for a task's name, status, category, assignees, dates and remarks, a comments list with a
 * message box and send controls, a files list with a file chooser, and pending and completed
 * buttons. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those give the layout
 * id to ViewDataBinding so the library builds the concrete subclass, which sets every field once
 * through the protected constructor.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvator.base.utils.PoppinsSemiBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityTaskDetailBinding extends ViewDataBinding {
  /**
   * btnAtRate, btnAttachment, btnChart, btnSend and btnSmiley are typed as ImageView; only
   * btnCompleted and btnPending are Buttons.
   */
  @NonNull
  public final ImageView btnAtRate;

  @NonNull
  public final ImageView btnAttachment;

  @NonNull
  public final ImageView btnChart;

  @NonNull
  public final Button btnCompleted;

  @NonNull
  public final Button btnPending;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSmiley;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final CardView commentLayout;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivMyLogo;

  @NonNull
  public final RelativeLayout llChooseFile;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoTextView tvAssignedByLabel;

  @NonNull
  public final RobotoTextView tvAssignedByName;

  @NonNull
  public final RobotoTextView tvAssignedTo;

  @NonNull
  public final RobotoTextView tvAssignedToLabel;

  @NonNull
  public final RobotoTextView tvCategory;

  @NonNull
  public final RobotoTextView tvCategoryLabel;

  @NonNull
  public final RobotoTextView tvChangeStatus;

  @NonNull
  public final PoppinsSemiBoldTextView tvCommentsLabel;

  /**
   * tvFileErrorMessage, tvFilename, tvNoDataFound and tvNoDataFoundComments are plain TextViews,
   * unlike the Roboto and Poppins text views around them.
   */
  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final PoppinsSemiBoldTextView tvFilesLabel;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvNoDataFoundComments;

  @NonNull
  public final RobotoTextView tvRemarks;

  @NonNull
  public final RobotoTextView tvRemarksLabel;

  @NonNull
  public final RobotoTextView tvStartEndDate;

  @NonNull
  public final RobotoTextView tvStartEndDateLabel;

  @NonNull
  public final PoppinsSemiBoldTextView tvTaskName;

  @NonNull
  public final RobotoTextView tvTaskStatus;

  /**
   * vw1 and vw2 are typed only as View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View vw1;

  @NonNull
  public final View vw2;

  /**
   * Parameters follow the field order and are assigned one to one. Twelve RobotoTextView
   * parameters share one type, so swapping two arguments in a subclass call still compiles but
   * wires, say, tvCategory to the view meant for tvRemarks.
   */
  protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAtRate, ImageView btnAttachment, ImageView btnChart, Button btnCompleted,
      Button btnPending, ImageView btnSend, ImageView btnSmiley, ConstraintLayout clButtons,
      CardView commentLayout, EditText etMessage, Guideline guideline, ImageView ivClose,
      CircleImageView ivMyLogo, RelativeLayout llChooseFile, RecyclerView rvComments,
      RecyclerView rvFiles, Toolbar toolbar, RobotoTextView tvAssignedByLabel,
      RobotoTextView tvAssignedByName, RobotoTextView tvAssignedTo,
      RobotoTextView tvAssignedToLabel, RobotoTextView tvCategory, RobotoTextView tvCategoryLabel,
      RobotoTextView tvChangeStatus, PoppinsSemiBoldTextView tvCommentsLabel,
      TextView tvFileErrorMessage, TextView tvFilename, PoppinsSemiBoldTextView tvFilesLabel,
      TextView tvNoDataFound, TextView tvNoDataFoundComments, RobotoTextView tvRemarks,
      RobotoTextView tvRemarksLabel, RobotoTextView tvStartEndDate,
      RobotoTextView tvStartEndDateLabel, PoppinsSemiBoldTextView tvTaskName,
      RobotoTextView tvTaskStatus, View vw1, View vw2) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAtRate = btnAtRate;
    this.btnAttachment = btnAttachment;
    this.btnChart = btnChart;
    this.btnCompleted = btnCompleted;
    this.btnPending = btnPending;
    this.btnSend = btnSend;
    this.btnSmiley = btnSmiley;
    this.clButtons = clButtons;
    this.commentLayout = commentLayout;
    this.etMessage = etMessage;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivMyLogo = ivMyLogo;
    this.llChooseFile = llChooseFile;
    this.rvComments = rvComments;
    this.rvFiles = rvFiles;
    this.toolbar = toolbar;
    this.tvAssignedByLabel = tvAssignedByLabel;
    this.tvAssignedByName = tvAssignedByName;
    this.tvAssignedTo = tvAssignedTo;
    this.tvAssignedToLabel = tvAssignedToLabel;
    this.tvCategory = tvCategory;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvChangeStatus = tvChangeStatus;
    this.tvCommentsLabel = tvCommentsLabel;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFilename = tvFilename;
    this.tvFilesLabel = tvFilesLabel;
    this.tvNoDataFound = tvNoDataFound;
    this.tvNoDataFoundComments = tvNoDataFoundComments;
    this.tvRemarks = tvRemarks;
    this.tvRemarksLabel = tvRemarksLabel;
    this.tvStartEndDate = tvStartEndDate;
    this.tvStartEndDateLabel = tvStartEndDateLabel;
    this.tvTaskName = tvTaskName;
    this.tvTaskStatus = tvTaskStatus;
    this.vw1 = vw1;
    this.vw2 = vw2;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding holders, attachToRoot is passed to the inflater as given, so with
    // true the layout is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is typed Object and handed on unchanged; the annotation allows it to
    // be null.
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, null, false, component);
  }

  public static ActivityTaskDetailBinding bind(@NonNull View view) {
    // Uses the default component, matching what the component-free inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the layout id and narrows the returned
    // ViewDataBinding to this type.
    return (ActivityTaskDetailBinding)bind(component, view, R.layout.activity_task_detail);
  }
}
