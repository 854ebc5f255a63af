/*
 * Exposes the views of the timesheet task detail layout as final fields and holds three bindable
 * layout variables: the task detail response, a TimeLog, and a file error string. The setters are
 * abstract, so the concrete binding decides how a new value reaches the views. Each getter only
 * returns its protected field. The static factories inflate or bind
 * R.layout.fragment_timesheet_task_detail, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.utils.PoppinsTextView;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.timesheet.R;
import com.ixvator.timesheet.pojo.TimeLog;
import com.ixvator.timesheet.pojo.TimesheetTaskDetailBaseResponse;

public abstract class FragmentTimesheetTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RobotoTextView btnRemoveWorklog;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RobotoTextView btnTaskDetailAddWorklog;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final TextInputEditText etTaskName;

  @NonNull
  public final TextInputEditText etWorklogDate;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayoutCompat llFileAttachment;

  @NonNull
  public final RelativeLayout rlFileLabel;

  @NonNull
  public final RecyclerView rvDynamicFields;

  @NonNull
  public final RecyclerView rvFilesAttachments;

  @NonNull
  public final AutoCompleteTextView spIssueType;

  @NonNull
  public final AutoCompleteTextView spPriority;

  @NonNull
  public final AutoCompleteTextView spStatus;

  @NonNull
  public final ScrollView svTimesheetTaskDetail;

  @NonNull
  public final IxvatorTextInputLayout tiDescription;

  @NonNull
  public final IxvatorTextInputLayout tiEndTime;

  @NonNull
  public final IxvatorTextInputLayout tiIssueType;

  @NonNull
  public final IxvatorTextInputLayout tiPriority;

  @NonNull
  public final IxvatorTextInputLayout tiStartTime;

  @NonNull
  public final IxvatorTextInputLayout tiStatus;

  @NonNull
  public final IxvatorTextInputLayout tiTaskName;

  @NonNull
  public final IxvatorTextInputLayout tiWorklogDate;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final PoppinsTextView tvProofLabel;

  @NonNull
  public final RobotoSemiboldTextView tvWorklogLabel;

  /**
   * Backing value for the data variable, read by getData. It is null until something assigns it.
   */
  @Bindable
  protected TimesheetTaskDetailBaseResponse mData;

  /**
   * Backing value for the logs variable, read by getLogs.
   */
  @Bindable
  protected TimeLog mLogs;

  /**
   * Backing value for the fileError variable, read by getFileError. It is a plain nullable string
   * with no default.
   */
  @Bindable
  protected String mFileError;

  /**
   * Views are assigned positionally, so every caller must pass all thirty in this exact order.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentTimesheetTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAddProof, Button btnCancel,
      RobotoTextView btnRemoveWorklog, Button btnSubmit, RobotoTextView btnTaskDetailAddWorklog,
      TextInputEditText etDescription, TextInputEditText etEndTime, TextInputEditText etStartTime,
      TextInputEditText etTaskName, TextInputEditText etWorklogDate, LinearLayout llAction,
      LinearLayoutCompat llFileAttachment, RelativeLayout rlFileLabel,
      RecyclerView rvDynamicFields, RecyclerView rvFilesAttachments,
      AutoCompleteTextView spIssueType, AutoCompleteTextView spPriority,
      AutoCompleteTextView spStatus, ScrollView svTimesheetTaskDetail,
      IxvatorTextInputLayout tiDescription, IxvatorTextInputLayout tiEndTime,
      IxvatorTextInputLayout tiIssueType, IxvatorTextInputLayout tiPriority,
      IxvatorTextInputLayout tiStartTime, IxvatorTextInputLayout tiStatus,
      IxvatorTextInputLayout tiTaskName, IxvatorTextInputLayout tiWorklogDate,
      TextView tvFileErrorMessage, PoppinsTextView tvProofLabel,
      RobotoSemiboldTextView tvWorklogLabel) {
    // The base class receives the component, root and field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnRemoveWorklog = btnRemoveWorklog;
    this.btnSubmit = btnSubmit;
    this.btnTaskDetailAddWorklog = btnTaskDetailAddWorklog;
    this.etDescription = etDescription;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.etTaskName = etTaskName;
    this.etWorklogDate = etWorklogDate;
    this.llAction = llAction;
    this.llFileAttachment = llFileAttachment;
    this.rlFileLabel = rlFileLabel;
    this.rvDynamicFields = rvDynamicFields;
    this.rvFilesAttachments = rvFilesAttachments;
    this.spIssueType = spIssueType;
    this.spPriority = spPriority;
    this.spStatus = spStatus;
    this.svTimesheetTaskDetail = svTimesheetTaskDetail;
    this.tiDescription = tiDescription;
    this.tiEndTime = tiEndTime;
    this.tiIssueType = tiIssueType;
    this.tiPriority = tiPriority;
    this.tiStartTime = tiStartTime;
    this.tiStatus = tiStatus;
    this.tiTaskName = tiTaskName;
    this.tiWorklogDate = tiWorklogDate;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvProofLabel = tvProofLabel;
    this.tvWorklogLabel = tvWorklogLabel;
  }

  /**
   * Implemented by the concrete binding. It accepts null, and how the value is applied to the
   * views is left to that implementation.
   */
  public abstract void setData(@Nullable TimesheetTaskDetailBaseResponse data);

  @Nullable
  public TimesheetTaskDetailBaseResponse getData() {
    // Returns whatever was last stored in mData, or null if nothing has been stored.
    return mData;
  }

  /**
   * Implemented by the concrete binding, and null is accepted.
   */
  public abstract void setLogs(@Nullable TimeLog logs);

  @Nullable
  public TimeLog getLogs() {
    // Returns the stored TimeLog, or null if none has been stored.
    return mLogs;
  }

  /**
   * Implemented by the concrete binding. Null is allowed, so callers can clear a previous error by
   * passing it.
   */
  public abstract void setFileError(@Nullable String fileError);

  @Nullable
  public String getFileError() {
    // Returns the stored error text, or null if none is set.
    return mFileError;
  }

  @NonNull
  public static FragmentTimesheetTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimesheetTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates the task detail layout under root, attaching only when attachToRoot is true, and
    // returns it typed as this binding.
    return ViewDataBinding.<FragmentTimesheetTaskDetailBinding>inflateInternal(inflater, R.layout.fragment_timesheet_task_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With a null parent and no attach, the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentTimesheetTaskDetailBinding>inflateInternal(inflater, R.layout.fragment_timesheet_task_detail, null, false, component);
  }

  public static FragmentTimesheetTaskDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimesheetTaskDetailBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_timesheet_task_detail, because
    // the layout id selects the binding class.
    return (FragmentTimesheetTaskDetailBinding)bind(component, view, R.layout.fragment_timesheet_task_detail);
  }
}
