/*
 * Declares the row_interviews binding. It holds ten final view references (two buttons, a flexbox,
 * an action container and six text views) and four bindable inputs: an interview item, two integer
 * lists and a previous-date flag. The setters are abstract, so a concrete subclass decides how the
 * inputs reach the views. The getters return the stored fields, which are null until set.
 * Instances come from inflate and bind factories that pass R.layout.row_interviews to
 * ViewDataBinding, and the default-component overloads forward to the deprecated ones.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvator.ats.R;
import com.ixvator.base.pojo.ats.InterviewlistItem;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;

import java.util.List;

public abstract class RowInterviewsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FlexboxLayout fbDetails;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final RobotoTextView tvEmail;

  @NonNull
  public final RobotoTextView tvJobId;

  @NonNull
  public final RobotoTextView tvLocation;

  @NonNull
  public final RobotoTextView tvMemberName;

  @NonNull
  public final RobotoSemiboldTextView tvStatus;

  @NonNull
  public final RobotoSemiboldTextView tvTime;

  /**
   * Holds the interview item the row displays; it is null until setResponse runs.
   */
  @Bindable
  protected InterviewlistItem mResponse;

  /**
   * Declared as a raw List while the setter takes List<Integer>, so getOnlineMeetings callers must
   * cast elements themselves.
   */
  @Bindable
  protected List mOnlineMeetings;

  /**
   * Raw List as well, filled through setCompletedStatuses with Integer elements.
   */
  @Bindable
  protected List mCompletedStatuses;

  /**
   * Boxed, so null means the flag was never set, which is distinct from false.
   */
  @Bindable
  protected Boolean mIsPreviousDate;

  /**
   * Each of the ten views is assigned once; _localFieldCount is the number of observable fields
   * the subclass watches.
   */
  protected RowInterviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSubmit, FlexboxLayout fbDetails, ConstraintLayout llAction,
      RobotoTextView tvEmail, RobotoTextView tvJobId, RobotoTextView tvLocation,
      RobotoTextView tvMemberName, RobotoSemiboldTextView tvStatus, RobotoSemiboldTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.fbDetails = fbDetails;
    this.llAction = llAction;
    this.tvEmail = tvEmail;
    this.tvJobId = tvJobId;
    this.tvLocation = tvLocation;
    this.tvMemberName = tvMemberName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Abstract; the subclass stores the item and decides how its fields reach the views.
   */
  public abstract void setResponse(@Nullable InterviewlistItem response);

  @Nullable
  public InterviewlistItem getResponse() {
    return mResponse;
  }

  /**
   * Takes List<Integer>, but the value is held in a raw List field.
   */
  public abstract void setOnlineMeetings(@Nullable List<Integer> onlineMeetings);

  @Nullable
  public List getOnlineMeetings() {
    return mOnlineMeetings;
  }

  /**
   * Same typing as setOnlineMeetings, and null is accepted.
   */
  public abstract void setCompletedStatuses(@Nullable List<Integer> completedStatuses);

  @Nullable
  public List getCompletedStatuses() {
    return mCompletedStatuses;
  }

  /**
   * A Boolean object, so callers may pass null as well as true or false.
   */
  public abstract void setIsPreviousDate(@Nullable Boolean isPreviousDate);

  @Nullable
  public Boolean getIsPreviousDate() {
    return mIsPreviousDate;
  }

  @NonNull
  public static RowInterviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set globally is applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInterviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the row's root is not added
    // to it.
    return ViewDataBinding.<RowInterviewsBinding>inflateInternal(inflater, R.layout.row_interviews, root, attachToRoot, component);
  }

  @NonNull
  public static RowInterviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInterviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent-derived layout params.
    return ViewDataBinding.<RowInterviewsBinding>inflateInternal(inflater, R.layout.row_interviews, null, false, component);
  }

  public static RowInterviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInterviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this binding; view is expected to come from row_interviews.
    return (RowInterviewsBinding)bind(component, view, R.layout.row_interviews);
  }
}
