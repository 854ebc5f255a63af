/*
 * Declares the abstract data binding for the row_timesheet layout, a task row bound to a
 * TimesheetTaskListDataItem variable. The row has a checkbox, an add button, an assignee image, a
 * View field named view1, and text views for task title, project, client, status, priority, due
 * date and time logged. The static factories pass the row_timesheet layout ID to ViewDataBinding
 * and default the component to DataBindingUtil.getDefaultComponent(). setData is left abstract for
 * a subclass to implement.
 */
package com.ixvator.timesheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.timesheet.R;
import com.ixvator.timesheet.pojo.TimesheetTaskListDataItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowTimesheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddWorlog;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CircleImageView ivAssigneName;

  @NonNull
  public final RobotoTextView tvClientName;

  @NonNull
  public final RobotoTextView tvDueDate;

  @NonNull
  public final RobotoTextView tvPriority;

  @NonNull
  public final RobotoTextView tvProjectName;

  @NonNull
  public final RobotoTextView tvStatus;

  @NonNull
  public final RobotoSemiboldTextView tvTaskTitle;

  @NonNull
  public final RobotoTextView tvTimeLogged;

  @NonNull
  public final View view1;

  /**
   * Stays null until a subclass's setData stores a value; getData returns it as is.
   */
  @Bindable
  protected TimesheetTaskListDataItem mData;

  /**
   * The view arguments map in order onto the public fields, so a subclass must pass them in
   * exactly this order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected RowTimesheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddWorlog, CheckBox cbCheck, CircleImageView ivAssigneName,
      RobotoTextView tvClientName, RobotoTextView tvDueDate, RobotoTextView tvPriority,
      RobotoTextView tvProjectName, RobotoTextView tvStatus, RobotoSemiboldTextView tvTaskTitle,
      RobotoTextView tvTimeLogged, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddWorlog = btnAddWorlog;
    this.cbCheck = cbCheck;
    this.ivAssigneName = ivAssigneName;
    this.tvClientName = tvClientName;
    this.tvDueDate = tvDueDate;
    this.tvPriority = tvPriority;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTimeLogged = tvTimeLogged;
    this.view1 = view1;
  }

  public abstract void setData(@Nullable TimesheetTaskListDataItem data);

  @Nullable
  public TimesheetTaskListDataItem getData() {
    return mData;
  }

  @NonNull
  public static RowTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload that takes an explicit component does
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root.
    return ViewDataBinding.<RowTimesheetBinding>inflateInternal(inflater, R.layout.row_timesheet, root, attachToRoot, component);
  }

  @NonNull
  public static RowTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the row is returned detached.
    return ViewDataBinding.<RowTimesheetBinding>inflateInternal(inflater, R.layout.row_timesheet, null, false, component);
  }

  public static RowTimesheetBinding bind(@NonNull View view) {
    // bind does not inflate; it wraps a view already inflated from row_timesheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTimesheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_timesheet.
    return (RowTimesheetBinding)bind(component, view, R.layout.row_timesheet);
  }
}
