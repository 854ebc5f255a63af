/*
 * Holds typed references to the views of the meeting details layout, plus four bindable variables:
 * an employee map, remark text, the meeting and an employee id. Static factories either inflate
 * that layout or attach to a view that is already inflated. The setters are abstract, so a caller
 * inflates or binds first, then sets the variables and lets the subclass refresh the views. Each
 * getter returns only what the last setter call stored, and each is null until its setter has run.
 */
package com.ixvator.pms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.base.pojo.tribe.TribeEmployeesItem;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.pms.R;
import com.ixvator.pms.pojo.engage.MeetingDetails;

import java.util.Map;

public abstract class ActivityMeetingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAddProof;

  @NonNull
  public final Button btnReschedule;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvRemarks;

  @NonNull
  public final SwitchCompat switchShowToEmployee;

  @NonNull
  public final IxvatorTextInputLayout tiRemarks;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RobotoTextView tvConductedWith;

  @NonNull
  public final RobotoTextView tvCreatedBy;

  @NonNull
  public final RobotoTextView tvCreatedOn;

  @NonNull
  public final RobotoTextView tvDate;

  @NonNull
  public final RobotoTextView tvLocation;

  @NonNull
  public final RobotoTextView tvMedium;

  @NonNull
  public final RobotoSemiboldTextView tvMeetingTitle;

  @NonNull
  public final RobotoSemiboldTextView tvStatus;

  @NonNull
  public final RobotoTextView tvTime;

  /**
   * Keyed by an Integer employee id; written only through the abstract setter and read back
   * unchanged by getEmployeesHash.
   */
  @Bindable
  protected Map<Integer, TribeEmployeesItem> mEmployeesHash;

  @Bindable
  protected String mRemarks;

  @Bindable
  protected MeetingDetails mMeeting;

  @Bindable
  protected Integer mEmpId;

  /**
   * The views arrive in a fixed positional order, and several parameters share a type (four
   * Buttons, seven RobotoTextViews), so a caller that swaps two of them still compiles but fills
   * the wrong fields.
   */
  protected ActivityMeetingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnAddProof, Button btnReschedule, Button btnSend, Button btnSubmit,
      TextInputEditText etRemarks, LinearLayout llAction, LinearLayout llToggle, RecyclerView rvFiles,
      RecyclerView rvRemarks, SwitchCompat switchShowToEmployee, IxvatorTextInputLayout tiRemarks,
      MaterialToolbar toolbar, RobotoTextView tvConductedWith, RobotoTextView tvCreatedBy,
      RobotoTextView tvCreatedOn, RobotoTextView tvDate, RobotoTextView tvLocation, RobotoTextView tvMedium,
      RobotoSemiboldTextView tvMeetingTitle, RobotoSemiboldTextView tvStatus, RobotoTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnAddProof = btnAddProof;
    this.btnReschedule = btnReschedule;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.etRemarks = etRemarks;
    this.llAction = llAction;
    this.llToggle = llToggle;
    this.rvFiles = rvFiles;
    this.rvRemarks = rvRemarks;
    this.switchShowToEmployee = switchShowToEmployee;
    this.tiRemarks = tiRemarks;
    this.toolbar = toolbar;
    this.tvConductedWith = tvConductedWith;
    this.tvCreatedBy = tvCreatedBy;
    this.tvCreatedOn = tvCreatedOn;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvMedium = tvMedium;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Abstract so the implementation can store the value and also schedule a refresh; assigning
   * mEmployeesHash directly would leave the views showing old data.
   */
  public abstract void setEmployeesHash(@Nullable Map<Integer, TribeEmployeesItem> employeesHash);

  @Nullable
  public Map<Integer, TribeEmployeesItem> getEmployeesHash() {
    return mEmployeesHash;
  }

  public abstract void setRemarks(@Nullable String remarks);

  @Nullable
  public String getRemarks() {
    return mRemarks;
  }

  public abstract void setMeeting(@Nullable MeetingDetails meeting);

  @Nullable
  public MeetingDetails getMeeting() {
    return mMeeting;
  }

  public abstract void setEmpId(@Nullable Integer empId);

  @Nullable
  public Integer getEmpId() {
    return mEmpId;
  }

  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_meeting_details under root, attaching only when attachToRoot is
    // true, and returns the binding typed for this layout.
    return ViewDataBinding.<ActivityMeetingDetailsBinding>inflateInternal(inflater, R.layout.activity_meeting_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityMeetingDetailsBinding>inflateInternal(inflater, R.layout.activity_meeting_details, null, false, component);
  }

  public static ActivityMeetingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of R.layout.activity_meeting_details, because the result
    // of bind for that layout id is cast to this type.
    return (ActivityMeetingDetailsBinding)bind(component, view, R.layout.activity_meeting_details);
  }
}
