/*
 * Exposes the views of the activity_reschedule_interview layout as public final fields and holds
 * two bindable variables, an InterviewlistItem response and an InterviewDetailsItem interview,
 * whose setters are abstract. The static inflate and bind methods create or attach an instance for
 * that layout through ViewDataBinding. The overloads that take a component are marked deprecated;
 * the others pass DataBindingUtil's default component. A subclass such as
 * ActivityRescheduleInterviewBindingImpl fills the view fields through the protected constructor
 * and pushes the two variables into the views when bindings run.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.ixvator.ats.R;
import com.ixvator.ats.pojo.InterviewDetailsItem;
import com.ixvator.base.pojo.ats.InterviewlistItem;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;

public abstract class ActivityRescheduleInterviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final FlexboxLayout fbDetails;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final IxvatorTextInputLayout tiDate;

  @NonNull
  public final IxvatorTextInputLayout tiDuration;

  @NonNull
  public final IxvatorTextInputLayout tiLocation;

  @NonNull
  public final IxvatorTextInputLayout tiPlace;

  @NonNull
  public final IxvatorTextInputLayout tiTime;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RobotoTextView tvEmail;

  @NonNull
  public final RobotoSemiboldTextView tvJobTile;

  @NonNull
  public final RobotoTextView tvMemberName;

  /**
   * Last value passed to setResponse in the subclass; getResponse returns it as stored, and it is
   * null until a value is set.
   */
  @Bindable
  protected InterviewlistItem mResponse;

  /**
   * Last value passed to setInterview; like mResponse it stays null until set.
   */
  @Bindable
  protected InterviewDetailsItem mInterview;

  /**
   * Arguments are positional. A subclass must pass each view in exactly this order, because
   * swapping two views of the same type, such as the IxvatorTextInputLayout fields, still compiles
   * but wires the wrong view.
   */
  protected ActivityRescheduleInterviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnCancel, Button btnSubmit, TextInputEditText etDate,
      FlexboxLayout fbDetails, LinearLayout llAction, NestedScrollView nestedScrollView,
      IxvatorTextInputLayout tiDate, IxvatorTextInputLayout tiDuration, IxvatorTextInputLayout tiLocation,
      IxvatorTextInputLayout tiPlace, IxvatorTextInputLayout tiTime, MaterialToolbar toolbar,
      RobotoTextView tvEmail, RobotoSemiboldTextView tvJobTile, RobotoTextView tvMemberName) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding;
    // the subclass in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etDate = etDate;
    this.fbDetails = fbDetails;
    this.llAction = llAction;
    this.nestedScrollView = nestedScrollView;
    this.tiDate = tiDate;
    this.tiDuration = tiDuration;
    this.tiLocation = tiLocation;
    this.tiPlace = tiPlace;
    this.tiTime = tiTime;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvJobTile = tvJobTile;
    this.tvMemberName = tvMemberName;
  }

  /**
   * Abstract so the subclass can store the value and also mark its views for rebinding; null is
   * accepted and yields null text in the views it feeds.
   */
  public abstract void setResponse(@Nullable InterviewlistItem response);

  @Nullable
  public InterviewlistItem getResponse() {
    return mResponse;
  }

  /**
   * Same contract as setResponse, for the interview whose date and start time the subclass shows.
   */
  public abstract void setInterview(@Nullable InterviewDetailsItem interview);

  @Nullable
  public InterviewDetailsItem getInterview() {
    return mInterview;
  }

  @NonNull
  public static ActivityRescheduleInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding the library maps to this layout id.
    return ViewDataBinding.<ActivityRescheduleInterviewBinding>inflateInternal(inflater, R.layout.activity_reschedule_interview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRescheduleInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRescheduleInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not resolved at inflate time, and the
    // caller must add the view to a hierarchy itself.
    return ViewDataBinding.<ActivityRescheduleInterviewBinding>inflateInternal(inflater, R.layout.activity_reschedule_interview, null, false, component);
  }

  public static ActivityRescheduleInterviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRescheduleInterviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from activity_reschedule_interview; the cast relies on the
    // library returning this type for that layout id.
    return (ActivityRescheduleInterviewBinding)bind(component, view, R.layout.activity_reschedule_interview);
  }
}
