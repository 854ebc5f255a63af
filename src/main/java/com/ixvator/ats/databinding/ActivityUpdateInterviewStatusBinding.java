/*
 * Exposes the views of the activity_update_interview_status layout as public final fields. It
 * holds three bindable variables: an InterviewlistItem response, a RatingScaleBaseResponse rating
 * and a Boolean sendEmail. Each has an abstract setter and a getter that returns the stored field.
 * A subclass fills the view fields through the protected constructor and decides how the variables
 * reach the views. The static inflate and bind methods create or attach an instance for this
 * layout through ViewDataBinding; the overloads that take a component are marked deprecated, and
 * the others pass DataBindingUtil's default component.
 */
package com.ixvator.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixvator.ats.R;
import com.ixvator.ats.pojo.RatingScaleBaseResponse;
import com.ixvator.base.pojo.ats.InterviewlistItem;
import com.ixvator.base.utils.RobotoSemiboldTextView;
import com.ixvator.base.utils.RobotoTextView;
import com.ixvator.base.utils.IxvatorTextInputLayout;
import com.ixvator.base.utils.components.TagInputView;

public abstract class ActivityUpdateInterviewStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddProof;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FlexboxLayout fbDetails;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayoutCompat llEmailNotification;

  @NonNull
  public final LinearLayout llEmployeeRateSkills;

  @NonNull
  public final SwitchMaterial rateSkillSwitch;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlFileView;

  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final AppCompatSpinner spRating;

  /**
   * Despite the ti prefix this is a TagInputView, not an IxvatorTextInputLayout, so code that
   * treats every ti field as a text input layout must leave it out.
   */
  @NonNull
  public final TagInputView tiCc;

  @NonNull
  public final IxvatorTextInputLayout tiFeedback;

  @NonNull
  public final IxvatorTextInputLayout tiNotificationFeedback;

  @NonNull
  public final IxvatorTextInputLayout tiRemarks;

  @NonNull
  public final IxvatorTextInputLayout tiStatus;

  @NonNull
  public final IxvatorTextInputLayout tiSubject;

  @NonNull
  public final IxvatorTextInputLayout tiTemplete;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RobotoTextView tvEmail;

  @NonNull
  public final TextView tvFileErrorMessage;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final RobotoTextView tvJobId;

  @NonNull
  public final RobotoTextView tvLocation;

  @NonNull
  public final RobotoTextView tvMemberName;

  @NonNull
  public final RobotoSemiboldTextView tvSkillName;

  @NonNull
  public final RobotoSemiboldTextView tvTime;

  /**
   * Candidate list item for this screen; getResponse returns whatever the subclass last stored,
   * null until then.
   */
  @Bindable
  protected InterviewlistItem mResponse;

  /**
   * Rating scale data; getRating returns the stored value, which is null until setRating is
   * called.
   */
  @Bindable
  protected RatingScaleBaseResponse mRating;

  /**
   * A boxed Boolean, so null, meaning not yet set, is distinct from false.
   */
  @Bindable
  protected Boolean mSendEmail;

  /**
   * Arguments are positional, and many share a type: six IxvatorTextInputLayout fields plus several
   * RobotoTextView and TextView fields. A subclass that passes two of them in the wrong order
   * still compiles but wires the wrong view.
   */
  protected ActivityUpdateInterviewStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddProof, Button btnCancel, Button btnSubmit,
      FlexboxLayout fbDetails, Guideline guideline, ImageView ivClose, LinearLayout llAction,
      LinearLayoutCompat llEmailNotification, LinearLayout llEmployeeRateSkills,
      SwitchMaterial rateSkillSwitch, AppCompatRatingBar ratingBar, RelativeLayout rlFileView,
      RecyclerView rvReview, AppCompatSpinner spRating, TagInputView tiCc, IxvatorTextInputLayout tiFeedback,
      IxvatorTextInputLayout tiNotificationFeedback, IxvatorTextInputLayout tiRemarks,
      IxvatorTextInputLayout tiStatus, IxvatorTextInputLayout tiSubject, IxvatorTextInputLayout tiTemplete,
      MaterialToolbar toolbar, RobotoTextView tvEmail, TextView tvFileErrorMessage, TextView tvFilename,
      RobotoTextView tvJobId, RobotoTextView tvLocation, RobotoTextView tvMemberName,
      RobotoSemiboldTextView tvSkillName, RobotoSemiboldTextView tvTime) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for the subclass;
    // the view fields below are only assigned, so they keep whatever the subclass passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProof = btnAddProof;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.fbDetails = fbDetails;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.llAction = llAction;
    this.llEmailNotification = llEmailNotification;
    this.llEmployeeRateSkills = llEmployeeRateSkills;
    this.rateSkillSwitch = rateSkillSwitch;
    this.ratingBar = ratingBar;
    this.rlFileView = rlFileView;
    this.rvReview = rvReview;
    this.spRating = spRating;
    this.tiCc = tiCc;
    this.tiFeedback = tiFeedback;
    this.tiNotificationFeedback = tiNotificationFeedback;
    this.tiRemarks = tiRemarks;
    this.tiStatus = tiStatus;
    this.tiSubject = tiSubject;
    this.tiTemplete = tiTemplete;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvFileErrorMessage = tvFileErrorMessage;
    this.tvFilename = tvFilename;
    this.tvJobId = tvJobId;
    this.tvLocation = tvLocation;
    this.tvMemberName = tvMemberName;
    this.tvSkillName = tvSkillName;
    this.tvTime = tvTime;
  }

  /**
   * Abstract: the subclass decides which views the value feeds and when they update; null is
   * accepted.
   */
  public abstract void setResponse(@Nullable InterviewlistItem response);

  @Nullable
  public InterviewlistItem getResponse() {
    return mResponse;
  }

  /**
   * Same contract as setResponse, for the rating scale data.
   */
  public abstract void setRating(@Nullable RatingScaleBaseResponse Rating);

  @Nullable
  public RatingScaleBaseResponse getRating() {
    return mRating;
  }

  /**
   * Same contract again; passing null leaves the send-email choice unset instead of false.
   */
  public abstract void setSendEmail(@Nullable Boolean sendEmail);

  /**
   * May return null, and unboxing null into a boolean throws NullPointerException, so callers that
   * need a boolean must handle null first.
   */
  @Nullable
  public Boolean getSendEmail() {
    return mSendEmail;
  }

  @NonNull
  public static ActivityUpdateInterviewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateInterviewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding type the library maps to this layout id.
    return ViewDataBinding.<ActivityUpdateInterviewStatusBinding>inflateInternal(inflater, R.layout.activity_update_interview_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateInterviewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateInterviewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the root view's layout_ attributes are not resolved against any parent at
    // inflate time.
    return ViewDataBinding.<ActivityUpdateInterviewStatusBinding>inflateInternal(inflater, R.layout.activity_update_interview_status, null, false, component);
  }

  public static ActivityUpdateInterviewStatusBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateInterviewStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout; the cast relies on the
    // library returning this type for that layout id.
    return (ActivityUpdateInterviewStatusBinding)bind(component, view, R.layout.activity_update_interview_status);
  }
}
