/*
 * Gives typed access to the views of R.layout.row_team_members_attendance_details: a Guideline, a
 * CircleImageView, a RobotoTextView, a RobotoBoldTextView and a plain TextView. The static inflate
 * overloads create the tree from that layout, and the bind overloads wrap a tree that was already
 * inflated. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * bind with this layout id. The binding declares no data variables, so it only exposes views.
 */
package com.ixvator.hrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvator.base.utils.RobotoBoldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.hrms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowTeamMembersAttendanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RobotoTextView tvContent;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters come in a fixed order (guideline, ivProfile, tvContent, tvHeading, tvStatus).
   * Subclasses must pass the views in that same order, or the casts in the subclass would put the
   * wrong view in each field.
   */
  protected RowTeamMembersAttendanceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, CircleImageView ivProfile,
      RobotoTextView tvContent, RobotoBoldTextView tvHeading, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.ivProfile = ivProfile;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RowTeamMembersAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to compute layout parameters. The caller, such as
    // a list adapter, then adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTeamMembersAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTeamMembersAttendanceDetailsBinding>inflateInternal(inflater, R.layout.row_team_members_attendance_details, root, attachToRoot, component);
  }

  @NonNull
  public static RowTeamMembersAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTeamMembersAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters from a container.
    return ViewDataBinding.<RowTeamMembersAttendanceDetailsBinding>inflateInternal(inflater, R.layout.row_team_members_attendance_details, null, false, component);
  }

  public static RowTeamMembersAttendanceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTeamMembersAttendanceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This only works on a view inflated from R.layout.row_team_members_attendance_details. The
    // cast narrows the generic result to this type.
    return (RowTeamMembersAttendanceDetailsBinding)bind(component, view, R.layout.row_team_members_attendance_details);
  }
}
